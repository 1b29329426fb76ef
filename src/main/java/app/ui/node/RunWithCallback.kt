/*
 * Runs the node through TaskRunner and passes results from its callback to source.
 */
package app.ui.node

import app.input.InputSource
import app.tasks.TaskRunner

public suspend fun runWithCallback(node: TaskExecutor, source: InputSource) {
    TaskRunner.execute(node) { result -> source(result) }
}
