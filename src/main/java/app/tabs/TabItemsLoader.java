package app.tabs;

import callbacks.LoaderCallbacks;

import items.TabItems;

import loaders.ItemsLoader;

import model.Characteristic;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TabItemsLoader extends ItemsLoader {
    @Override
    public List loadItems() {
        // The tab list depends on the owner's mode. Primary and secondary differ only in the flag
        // passed to TabItems.create, and any other mode yields the empty list.
        TabsOwner owner = (TabsOwner)source;
        List result;
        if (Objects.equals(owner.mode, PrimaryMode.INSTANCE)) {
            result = Collections.singletonList(TabItems.create(owner, false));
        } else if (Objects.equals(owner.mode, SecondaryMode.INSTANCE)) {
            result = Collections.singletonList(TabItems.create(owner, true));
        } else {
            result = CollectionsKt.emptyList();
        }
        return result;
    }
    
    public TabItemsLoader(Characteristic characteristic, LoaderCallbacks callbacks) {
        super(characteristic, callbacks);
    }
}
