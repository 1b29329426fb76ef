// Stands in for androidx.lifecycle.viewmodel.CreationExtras (and MutableCreationExtras): keyed extra
// values handed to a ViewModelProvider.Factory.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    internal val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    class Key<T>

    object Empty : CreationExtras()
}

class MutableCreationExtras(initial: CreationExtras = Empty) : CreationExtras() {
    init {
        map.putAll(initial.map)
    }

    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
