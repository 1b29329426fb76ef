// Stands in for the library id generator whose lazy UUID string SwitchTask case 11 supplies; the
// tree uses it only as the payload type.
package app.ids;

public final class IdGenerator {
}
