// Stand-in for the unidentified Compose helper TaskRunner that runWithCallback calls:
// execute(node, block) hands the node's enabled state to block.
package app.tasks

import app.ui.node.TaskExecutor

object TaskRunner {
    suspend fun execute(node: TaskExecutor, block: (Any?) -> Unit) {
        block(node.isEnabled)
    }
}
