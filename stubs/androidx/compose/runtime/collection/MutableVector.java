// Stand-in for androidx.compose.runtime.collection.MutableVector: content holds the items in
// [0, size); the array grows as items are added.
package androidx.compose.runtime.collection;

import java.util.Arrays;

public final class MutableVector {
    public Object[] content;
    public int size;

    public MutableVector() {
        this(new Object[16], 0);
    }

    public MutableVector(Object[] content, int size) {
        this.content = content;
        this.size = size;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public boolean contains(Object item) {
        for (int i = 0; i < size; i++) {
            if (content[i] == item || (item != null && item.equals(content[i]))) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
