// Stands in for kotlin.collections.ArrayDeque (R8 name i5.j_2), the deque of char arrays in the JSON
// char-array pool; the app only creates it.
package i5;

public final class j_2 {
}
