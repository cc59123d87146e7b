/*
 * Bundles a Runnable with optional lifecycle callbacks that Worker and Executor invoke.
 */
package eac.execute

data class Task (
    internal val runnable: Runnable,
    internal val onStart: (() -> Unit)? = null,
    internal val onSuccess: (() -> Unit)? = null,
    internal val onError: ((Throwable) -> Unit)? = null,
    internal val onComplete: (() -> Unit)? = null,
    internal val onWait: (() -> Boolean)? = null,
    internal val onCancel: (() -> Unit)? = null,
    internal val onInterrupt: (() -> Unit)? = null
) {
    /**
     * Goes from WAIT to PROCESSING, then to SUCCESS or ERROR, as a Worker runs the task.
     */
    var state = State.WAIT
        internal set(value) {
            field = value
        }

    enum class State {
        WAIT,
        PROCESSING,
        SUCCESS,
        ERROR
    }
}
