// Stand-in for androidx.collection.MutableScatterSet under the name collection.FlatSet, with the same
// storage layout callers walk: elements[] and metadata[] (one byte a slot, low byte first; 0x80 = empty,
// 0xFF = the sentinel at index capacity, below 0x80 = occupied, holding 7 bits of the hash).
// Open addressing with linear probing; capacity is 2^k - 1.
package collection;

import java.util.Arrays;

public class FlatSet {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] elements;
    public long[] metadata;
    private int capacity;
    private int size;

    public FlatSet() {
        this(7);
    }

    public FlatSet(int capacity) {
        init(Math.max(7, Integer.highestOneBit(Math.max(capacity, 1)) * 2 - 1));
    }

    private void init(int newCapacity) {
        capacity = newCapacity;
        elements = new Object[newCapacity];
        metadata = new long[(newCapacity + 1 + 7 + 7) / 8];
        Arrays.fill(metadata, EMPTY_GROUP);
        writeByte(newCapacity, 0xFF);
        size = 0;
        onStorageChanged();
    }

    /** Called after the arrays were replaced. */
    protected void onStorageChanged() {
    }

    private int readByte(int index) {
        return (int) ((metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF);
    }

    private void writeByte(int index, int value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(Object element) {
        int h = element == null ? 0 : element.hashCode();
        return h * -862048943;
    }

    private int find(Object element) {
        int h = hash(element);
        int index = (h >>> 7) % capacity;
        for (int probes = 0; probes < capacity; probes++) {
            int b = readByte(index);
            if (b == 0x80) {
                return -1;
            }
            if (b < 0x80 && b == (h & 0x7F)) {
                Object e = elements[index];
                if (e == element || (e != null && e.equals(element))) {
                    return index;
                }
            }
            index = (index + 1) % capacity;
        }
        return -1;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    /** Adds element; false when it was there already. */
    public boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        if (size + 1 > capacity * 7 / 8) {
            Object[] old = elements;
            long[] oldMeta = metadata;
            int oldCapacity = capacity;
            init(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMeta[i >> 3] >> ((i & 7) << 3)) & 0xFF) < 0x80) {
                    place(old[i]);
                }
            }
        }
        place(element);
        return true;
    }

    private void place(Object element) {
        int h = hash(element);
        int index = (h >>> 7) % capacity;
        while (readByte(index) < 0x80) {
            index = (index + 1) % capacity;
        }
        elements[index] = element;
        writeByte(index, h & 0x7F);
        size++;
    }

    /** plusAssign. */
    public void insert(Object element) {
        add(element);
    }

    public void addAll(FlatSet other) {
        for (int i = 0; i < other.capacity; i++) {
            if (other.readByte(i) < 0x80) {
                add(other.elements[i]);
            }
        }
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        writeByte(capacity, 0xFF);
        size = 0;
    }
}
