package app.ui.node

/**
 * The state of the node that owns a task tree; the tree's root is asked with it whether an event
 * concerns the node at all.
 */
class NodeState(@JvmField var attached: Boolean = true)
