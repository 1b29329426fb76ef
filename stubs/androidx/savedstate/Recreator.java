// Stands in for androidx.savedstate's Recreator: the lifecycle
// observer SwitchTask case 1 attaches to a saved-state registry owner.
package androidx.savedstate;

public final class Recreator {
    public final SavedStateRegistryOwner owner;

    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }
}
