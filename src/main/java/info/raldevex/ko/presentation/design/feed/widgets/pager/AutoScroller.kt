package info.raldevex.ko.presentation.design.feed.widgets.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Вспомогательный класс для задачи скрола вьюпейджера.
 */
class AutoScroller() {

    companion object {
        const val DEFAULT_CHANGE_TIMEOUT: Long = 3000
    }

    /**
     * Not reset by start, so a restarted loop carries on from the last shown item instead of going
     * back to the first.
     */
    var currentItemIndex = 0

    /** Параметры для последнего автоскрола */
    private var lastParams: AutoScrollParams? = null

    /**
     * Main dispatcher, so onScroll always runs on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null

    /**
     * Запускает автоскрол.
     * @param itemCount количество айтемов
     * @param interval задержка между скролами
     * @param onScroll функция, которая будет вызвана после каждого скрола. Может быть использована для скрола вью.
     */
    fun start(itemCount: Int, interval: Long, onScroll: (Int) -> Unit) {
        // Cancels any running loop so only one loop moves the pager at a time.
        stop()

        lastParams = AutoScrollParams(itemCount, interval, onScroll)

        job = scope.launch {
            if (!isActive) return@launch
            // The first scroll comes one full interval after start, not right away.
            delay(interval)

            while (true) {
                // Wraps round after the last item: with 3 items, 2 becomes 0. itemCount must be
                // above zero for the modulo.
                currentItemIndex = (currentItemIndex + 1) % itemCount
                onScroll(currentItemIndex)

                if (!isActive) break
                delay(interval)
            }
        }
    }

    /**
     * Запускает скролл с данными последнего запуска автоскрола.
     */
    fun restart() {
        lastParams?.run { start(itemCount, interval, onScroll) }
    }

    /**
     * Останавливает автоскрол и сразу запускает его заново с параметрами последнего запуска,
     * так что отсчёт задержки начинается сначала.
     */
    fun pauseThenResume() {
        stop()
        restart()
    }

    fun stop() {
        job?.cancel()
    }

    data class AutoScrollParams(
        val itemCount: Int,
        val interval: Long,
        val onScroll: (Int) -> Unit
    )
}
