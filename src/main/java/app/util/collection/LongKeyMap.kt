package app.util.collection

/**
 * An open-addressing map from Long keys to values. The slot table is laid out the way its
 * readers walk it: [metadata] holds one byte per slot, eight slots a word; a byte below 0x80 marks
 * a full slot, 0x80 an empty one and 0xFF closes the table after its last slot.
 */
class LongKeyMap(private val initialCapacity: Int) {
    var keys: LongArray = LongArray(0)
        private set
    var values: Array<Any?> = arrayOfNulls(0)
        private set
    var metadata: LongArray = LongArray(0)
        private set
    var size: Int = 0
        private set
    private var capacity: Int = 0

    init {
        allocate(tableCapacity(initialCapacity))
    }

    operator fun get(key: Long): Any? {
        val index = find(key)
        return if (index >= 0) values[index] else null
    }

    fun put(key: Long, value: Any?) {
        var index = find(key)
        if (index < 0) {
            if ((size + 1) * 8 > capacity * 7) {
                rehash(tableCapacity((size + 1) * 2))
            }
            index = freeSlot(key)
            setSlot(index, (hash(key) and 0x7F).toLong())
            keys[index] = key
            size++
        }
        values[index] = value
    }

    /**
     * Drops every entry and goes back to the starting capacity, so the next round of
     * registrations starts from an empty table.
     */
    fun compact() {
        allocate(tableCapacity(initialCapacity))
    }

    private fun find(key: Long): Int {
        var index = Math.floorMod(hash(key), capacity)
        for (probe in 0 until capacity) {
            val slot = slot(index)
            if (slot == EMPTY) return -1
            if (keys[index] == key) return index
            index = (index + 1) % capacity
        }
        return -1
    }

    private fun freeSlot(key: Long): Int {
        var index = Math.floorMod(hash(key), capacity)
        while (slot(index) != EMPTY) {
            index = (index + 1) % capacity
        }
        return index
    }

    private fun rehash(newCapacity: Int) {
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity
        val oldMetadata = metadata
        allocate(newCapacity)
        for (i in 0 until oldCapacity) {
            val byte = (oldMetadata[i shr 3] ushr ((i and 7) shl 3)) and 0xFF
            if (byte < 0x80) put(oldKeys[i], oldValues[i])
        }
    }

    private fun allocate(newCapacity: Int) {
        capacity = newCapacity
        keys = LongArray(newCapacity)
        values = arrayOfNulls(newCapacity)
        metadata = LongArray((newCapacity + 1) / 8 + 1)
        metadata.fill(ALL_EMPTY)
        setSlot(newCapacity, 0xFF)
        size = 0
    }

    private fun slot(index: Int): Long = (metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xFF

    private fun setSlot(index: Int, value: Long) {
        val shift = (index and 7) shl 3
        val word = index shr 3
        metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    private fun hash(key: Long): Int {
        val h = (key xor (key ushr 32)).toInt() * -0x3361d2af
        return h xor (h ushr 16)
    }

    private companion object {
        const val EMPTY = 0x80L
        const val ALL_EMPTY = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080

        /** 2^k - 1 slots, at least 7, with room for [entries] at 7/8 load. */
        fun tableCapacity(entries: Int): Int {
            var capacity = 7
            while (capacity * 7 < entries * 8) capacity = capacity * 2 + 1
            return capacity
        }
    }
}
