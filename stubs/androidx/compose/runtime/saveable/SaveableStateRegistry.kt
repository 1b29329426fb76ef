// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry: restored values by key, each handed out once.
package androidx.compose.runtime.saveable

class SaveableStateRegistry(restored: Map<String, List<Any?>> = emptyMap()) {
    private val values = restored.mapValues { it.value.toMutableList() }.toMutableMap()

    fun consumeRestored(key: String): Any? {
        val list = values[key] ?: return null
        val value = list.removeAt(0)
        if (list.isEmpty()) values.remove(key)
        return value
    }
}
