// Stands in for kotlin.collections.ArrayDeque (R8 name i5.j_2), the deque of char arrays in the JSON
// char-array pool, handing on to the real one.
package i5;

import kotlin.collections.ArrayDeque;

public final class j_2 {
    private final ArrayDeque<char[]> deque = new ArrayDeque<>();

    public char[] removeLastOrNull() {
        return deque.removeLastOrNull();
    }

    public void addLast(char[] array) {
        deque.addLast(array);
    }
}
