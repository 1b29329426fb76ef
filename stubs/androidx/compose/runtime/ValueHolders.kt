// Stand-in for Compose runtime's CompositionLocal value holders and snapshot policy: ValueHolder,
// LazyValueHolder (its factory is called on each read), ComputedValueHolder, SnapshotMutationPolicy
// and StructuralEqualityPolicy (what structuralEqualityPolicy() gives).
package androidx.compose.runtime

interface ValueHolder {
    fun readValue(composer: Composer): Any?
}

class LazyValueHolder(private val factory: () -> Any?) : ValueHolder {
    override fun readValue(composer: Composer): Any? = factory()
}

/** The value computed from the composition's locals, as seen by [compute] (given the composer). */
class ComputedValueHolder(private val compute: (Any?) -> Any?) : ValueHolder {
    override fun readValue(composer: Composer): Any? = compute.invoke(composer)
}

interface SnapshotMutationPolicy

object StructuralEqualityPolicy : SnapshotMutationPolicy {
    override fun toString() = "StructuralEqualityPolicy"
}
