package app.util.collection

/**
 * A growable list whose backing array is open to readers, so the task tree can walk
 * [items] up to [size] without an iterator.
 */
class ItemList {
    var items: Array<Any?> = arrayOfNulls(8)
        private set
    var size: Int = 0
        private set

    fun add(item: Any?) {
        if (size == items.size) {
            items = items.copyOf(size * 2)
        }
        items[size++] = item
    }

    operator fun get(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return items[index]
    }

    fun contains(item: Any?): Boolean = indexOf(item) >= 0

    /** Removes the first occurrence of [item]; later items move down by one. */
    fun remove(item: Any?): Boolean {
        val index = indexOf(item)
        if (index < 0) return false
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return true
    }

    fun clear() {
        items.fill(null, 0, size)
        size = 0
    }

    private fun indexOf(item: Any?): Int {
        for (i in 0 until size) {
            if (items[i] == item) return i
        }
        return -1
    }
}
