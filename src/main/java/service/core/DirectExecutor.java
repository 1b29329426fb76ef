/*
 * Runs each submitted task on the calling thread before execute returns, so the task's exceptions
 * reach the caller directly.
 */
package service.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    /**
     * Shared instance of kind 0.
     */
    public static final DirectExecutor DIRECT = new DirectExecutor(0);

    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    // Every kind runs the task on the calling thread
    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
