package executor

import java.util.concurrent.Executor

/**
 * Runs each task inline on the calling thread.
 */
internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}
