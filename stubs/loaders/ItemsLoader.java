// Stand-in for the unidentified loader base class of TabItemsLoader (loaders.ItemsLoader): keeps the
// source it loads for; load() hands loadItems() to the callbacks.
package loaders;

import callbacks.LoaderCallbacks;

import java.util.List;

import model.Characteristic;

public abstract class ItemsLoader {
    protected final Object source;
    protected final LoaderCallbacks callbacks;

    protected ItemsLoader(Characteristic source, LoaderCallbacks callbacks) {
        this.source = source;
        this.callbacks = callbacks;
    }

    public abstract List loadItems();

    public void load() {
        callbacks.onLoaded(loadItems());
    }
}
