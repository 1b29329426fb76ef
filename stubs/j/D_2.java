// Stands in for androidx.collection.MutableScatterSet (R8 name j.D_2) as SwitchTask case 4 walks it:
// a = metadata words (one byte per slot: 0x80 empty, 0..0x7f full, 0xff the end sentinel), b = elements,
// b() = clear. add(x) fills the next slot.
package j;

import java.util.Arrays;

public final class D_2 {
    public long[] a;
    public Object[] b;
    private int size;

    public D_2(int capacity) {
        // capacity is rounded up to 8k - 1 slots; the byte after the last slot is the 0xFF sentinel.
        int slots = Math.max(1, (capacity + 8) / 8) * 8 - 1;
        this.b = new Object[slots];
        this.a = new long[(slots + 1) / 8 + 1];
        Arrays.fill(this.a, 0x8080808080808080L);
        this.a[slots >> 3] |= 0xffL << ((slots & 7) * 8);
    }

    public boolean add(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(b[i], element)) {
                return false;
            }
        }
        if (size == b.length) {
            throw new IllegalStateException("set is full");
        }
        int slot = size++;
        b[slot] = element;
        int shift = (slot & 7) * 8;
        a[slot >> 3] = (a[slot >> 3] & ~(0xffL << shift)) | ((long) (element == null ? 0 : element.hashCode() & 0x7f) << shift);
        return true;
    }

    public void b() {
        Arrays.fill(b, null);
        Arrays.fill(a, 0x8080808080808080L);
        a[b.length >> 3] |= 0xffL << ((b.length & 7) * 8);
        size = 0;
    }
}
