// Stands in for the Compose default object that RegistryLocals.LOCAL provides when nothing else is
// provided (a stateless singleton).
package registry;

public final class RegistryDefault {
    public static final RegistryDefault INSTANCE = new RegistryDefault();

    private RegistryDefault() {
    }
}
