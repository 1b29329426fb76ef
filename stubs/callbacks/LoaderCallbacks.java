// Stand-in for the unidentified callback of ItemsLoader (callbacks.LoaderCallbacks): receives the loaded items.
package callbacks;

import java.util.List;

public interface LoaderCallbacks {
    void onLoaded(List<?> items);
}
