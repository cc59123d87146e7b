package soft.eac.appmvptemplate.tools

/**
 * Common action for throttling actions.
 */
open class ThrottlingAction
/**
 * Constructs the action
 * @param timeout - minimal time between two executed calls
 * @param block - executed by [invoke] when the timeout has passed since the last executed call
 */
    (
    private val timeout: Long,
    private val block: (() -> Unit)?,
) {
    // Zero, so the first call runs.
    private var lastTimeOfCall: Long = 0L

    /**
     * Provides the function for calling.
     * If constructed with function for [block], it will be used.
     * In other case empty function will be returned
     */
    open fun actionProvider(): () -> Unit = block ?: {}

    /**
     * Handle the action
     * If the timeout since the last executed call has passed, [block] will be invoked,
     * or, if there is no [block], the function provided by [actionProvider]
     */
    fun invoke() {
        val time = System.currentTimeMillis()
        // The check is strict: with timeout 1000 and the last run at 5000, a call at 6000 is
        // ignored and one at 6001 runs. Ignored calls do not move the timer.
        if ((timeout) < (time - lastTimeOfCall)) {
            lastTimeOfCall = time
            val action = block ?: actionProvider()
            action.invoke()
        }
    }
}
