// Stand-in for androidx.compose.ui.node.LayoutNode: a recorded node of the composed tree (kind, text,
// modifier and a few attributes), with no measuring or drawing. printTree() is how a run shows a screen.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

class LayoutNode(@JvmField var kind: String) {
    @JvmField var parent: LayoutNode? = null
    @JvmField val children: MutableList<LayoutNode> = ArrayList()
    @JvmField var text: String? = null
    @JvmField var modifier: Modifier = Modifier
    /** Attributes worth showing (color, fontSize, ...), in the order they were set. */
    @JvmField val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun withText(text: String?): LayoutNode = apply { this.text = text }

    /** This node and all below it, depth first. */
    fun all(): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        fun walk(n: LayoutNode) {
            out.add(n)
            n.children.forEach(::walk)
        }
        walk(this)
        return out
    }

    /** Every text below this node, in order. */
    fun texts(): List<String> = all().mapNotNull { it.text }

    /** The first node whose text is [text]. */
    fun findText(text: String): LayoutNode? = all().firstOrNull { it.text == text }

    /** The modifier elements of this node named [name]. */
    fun modifiers(name: String): List<ModifierElement> =
        modifier.foldIn(ArrayList<ModifierElement>()) { acc, e -> if (e is ModifierElement && e.name == name) acc.add(e); acc }

    /** Runs the onClick of this node's clickable modifier; false when it has none. */
    fun click(): Boolean {
        val click = modifiers("clickable").firstOrNull() ?: return false
        @Suppress("UNCHECKED_CAST")
        (click.value as () -> Any?).invoke()
        return true
    }

    fun describe(): String {
        val sb = StringBuilder(kind)
        text?.let { sb.append(" \"").append(it.replace("\n", "\\n")).append('"') }
        val mods = modifier.foldIn(ArrayList<String>()) { acc, e -> acc.add(e.toString()); acc }
        if (mods.isNotEmpty()) sb.append(" [").append(mods.joinToString(", ")).append(']')
        for ((k, v) in attributes) if (v != null && v !is Function<*>) sb.append(' ').append(k).append('=').append(v)
        return sb.toString()
    }

    fun printTree(): String {
        val sb = StringBuilder()
        fun walk(n: LayoutNode, depth: Int) {
            repeat(depth) { sb.append("  ") }
            sb.append(n.describe()).append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(this, 0)
        return sb.toString()
    }

    override fun toString(): String = describe()
}
