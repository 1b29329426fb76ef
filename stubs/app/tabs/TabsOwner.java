// Stand-in for the unidentified owner of the tabs TabItemsLoader loads for (app.tabs.TabsOwner): its mode.
package app.tabs;

public class TabsOwner extends model.Characteristic {
    public Object mode;

    public TabsOwner(Object mode) {
        this.mode = mode;
    }
}
