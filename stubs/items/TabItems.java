// Stand-in for the unidentified tab item factory of TabItemsLoader (items.TabItems.create): one item
// for the owner, primary or secondary.
package items;

public final class TabItems {
    public final Object owner;
    public final boolean secondary;

    private TabItems(Object owner, boolean secondary) {
        this.owner = owner;
        this.secondary = secondary;
    }

    public static TabItems create(Object owner, boolean secondary) {
        return new TabItems(owner, secondary);
    }
}
