// Stand-in for androidx.compose.runtime.Composer (its implementation, ComposerImpl), with no slot table,
// applier or renderer: composable bodies run once, in order; remembered values are kept per call site (the
// calling frame and its occurrence count in this pass); emitted nodes form a tree of
// androidx.compose.ui.node.LayoutNode that can be printed. Writing a state created in this
// composition composes the content again.
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.node.LayoutNode

open class Composer(@JvmField val context: Context?) {
    /** Composer.inserting: true during the first composition. */
    var inserting: Boolean = true
        private set
    /** Composer.compositeKeyHashCode. */
    var compositeKeyHashCode: Long = 0L
        private set

    @JvmField val root = LayoutNode("Root")
    private val parents = ArrayList<LayoutNode>()
    private val slots = HashMap<String, Any?>()
    private val occurrences = HashMap<String, Int>()
    private var pendingKey: String? = null
    private var content: ((Composer) -> Unit)? = null
    private val locals = ArrayList<Pair<CompositionLocal<*>, Any?>>()
    private val groupKeys = ArrayList<Int>()
    var isComposing = false
        private set
    private var invalid = false

    // ---- composition ------------------------------------------------------------------------------

    /** Sets the content and composes it at once. */
    fun setContent(content: (Composer) -> Unit) {
        this.content = content
        recompose()
    }

    /** Composes the content again; the tree is rebuilt, remembered values stay. */
    fun recompose() {
        if (isComposing) {
            invalid = true
            return
        }
        var rounds = 0
        do {
            invalid = false
            root.children.clear()
            parents.clear()
            parents.add(root)
            occurrences.clear()
            locals.clear()
            groupKeys.clear()
            compositeKeyHashCode = 0L
            isComposing = true
            val previous = current
            current = this
            try {
                content?.invoke(this)
            } finally {
                isComposing = false
                current = previous
                inserting = false
            }
        } while (invalid && ++rounds < 10)
    }

    /** A state read here changed: compose again (after the running pass, if one runs). */
    fun invalidate() {
        if (isComposing) invalid = true else recompose()
    }

    // ---- nodes ------------------------------------------------------------------------------------

    val currentNode: LayoutNode get() = parents[parents.size - 1]

    /** Adds [node] under the current node and makes it the current one until [endNode]. */
    fun startNode(node: LayoutNode) {
        val parent = currentNode
        node.parent = parent
        parent.children.add(node)
        parents.add(node)
    }

    fun endNode() {
        check(parents.size > 1) { "endNode without a started node" }
        parents.removeAt(parents.size - 1)
    }

    /** Adds a leaf node. */
    fun emit(node: LayoutNode) {
        startNode(node)
        endNode()
    }

    // ---- remembered values ------------------------------------------------------------------------

    private fun callSite(kind: String): String {
        val frame = Throwable().stackTrace.firstOrNull { f -> STANDIN_PREFIXES.none { f.className.startsWith(it) } }
        val site = kind + (frame?.let { it.className + "." + it.methodName + ":" + it.lineNumber } ?: "?") + "/" + groupKeys.lastOrNull()
        val n = occurrences[site] ?: 0
        occurrences[site] = n + 1
        return "$site#$n"
    }

    /** Composer.rememberedValue: the value stored at this call site, or [Empty] when none is. */
    fun rememberedValue(): Any? {
        val key = callSite("r:")
        pendingKey = key
        return if (slots.containsKey(key)) slots[key] else Empty
    }

    /** Composer.updateRememberedValue: stores [value] at the call site of the last [rememberedValue]. */
    fun updateRememberedValue(value: Any?) {
        val key = pendingKey ?: error("updateRememberedValue without rememberedValue")
        slots[key] = value
        pendingKey = null
    }

    /** Composer.changed: true when [value] differs from the one given at this call site last time. */
    fun changed(value: Any?): Boolean {
        val key = callSite("c:")
        val had = slots.containsKey(key)
        val old = slots[key]
        slots[key] = value
        return !had || old != value
    }

    /** The remember { } of the Kotlin API: computes once per call site, or again when a key changed. */
    fun <T> cache(keys: Array<out Any?>, calculation: () -> T): T {
        val key = callSite("m:")
        val stored = slots[key] as? Array<*>
        if (stored != null && stored.size == 2 && (stored[0] as Array<*>).contentEquals(keys)) {
            @Suppress("UNCHECKED_CAST")
            return stored[1] as T
        }
        val value = calculation()
        slots[key] = arrayOf(keys.copyOf(), value)
        return value
    }

    // ---- groups -----------------------------------------------------------------------------------

    fun startReplaceGroup(key: Int) {
        groupKeys.add(key)
        compositeKeyHashCode = (compositeKeyHashCode * 31) + key
    }

    fun endReplaceGroup() {
        if (groupKeys.isNotEmpty()) {
            val key = groupKeys.removeAt(groupKeys.size - 1)
            compositeKeyHashCode = (compositeKeyHashCode - key) / 31
        }
    }

    // ---- composition locals -----------------------------------------------------------------------

    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in locals.indices.reversed()) {
            if (locals[i].first === local) {
                @Suppress("UNCHECKED_CAST")
                return locals[i].second as T
            }
        }
        return local.defaultValue(this)
    }

    fun <R> provide(values: Array<out Pair<CompositionLocal<*>, Any?>>, content: () -> R): R {
        val mark = locals.size
        locals.addAll(values)
        try {
            return content()
        } finally {
            while (locals.size > mark) locals.removeAt(locals.size - 1)
        }
    }

    val currentCompositionLocalMap: CompositionLocalMap
        get() = CompositionLocalMap(locals.associate { it.first to it.second })

    // ---- the compiled screens' node calls ----------------------------------------------------------

    /** Composer.skipping: this composer never skips. */
    val skipping: Boolean get() = false

    fun skipToGroupEnd() {}

    /** The node itself comes with [createNode] or [useNode]. */
    fun startReusableNode() {}

    fun createNode(factory: () -> LayoutNode) {
        startNode(factory())
    }

    /** Reuse is not kept apart from creation, so a new node is made. */
    fun useNode() {
        startNode(LayoutNode("Layout"))
    }

    /** The recorded tree, one node a line. */
    fun printTree(): String = root.printTree()

    companion object {
        /** Composer.Empty: the marker of a slot with no remembered value. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }

        private val STANDIN_PREFIXES = listOf(
            "F.", "androidx.compose.", "java.", "jdk.", "kotlin.", "sun.", "s.", "o.", "p.",
            "android.", "com.android.", "org.robolectric."
        )

        /** The composer running a composition on this thread (currentComposer). */
        @JvmStatic
        var current: Composer? = null
            internal set
    }
}
