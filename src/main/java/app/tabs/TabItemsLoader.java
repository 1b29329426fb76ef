package app.tabs;

import android.support.v4.media.session.b_2;

import callbacks.LoaderCallbacks;

import i5.u_2;

import items.TabItems;

import loaders.ItemsLoader;

import model.Characteristic;

import v5.l_2;

import java.util.List;

public final class TabItemsLoader extends ItemsLoader {
    @Override
    public List loadItems() {
        // The tab list depends on the owner's mode. Primary and secondary differ only in the flag
        // passed to TabItems.create, and any other mode yields u_2.s.
        TabsOwner owner = (TabsOwner)source;
        List result;
        if (l_2.a(owner.mode, PrimaryMode.INSTANCE)) {
            result = b_2.n(TabItems.create(owner, false));
        } else if (l_2.a(owner.mode, SecondaryMode.INSTANCE)) {
            result = b_2.n(TabItems.create(owner, true));
        } else {
            result = u_2.s;
        }
        return result;
    }
    
    public TabItemsLoader(Characteristic characteristic, LoaderCallbacks callbacks) {
        super(characteristic, callbacks);
    }
}
