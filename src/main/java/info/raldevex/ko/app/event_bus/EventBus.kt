/*
 * Delivers app-wide events to subscribers through one shared flow that replays the last event to
 * new collectors and buffers 64 more, dropping the oldest when full. send emits from a coroutine
 * started by App.launch and returns its Job; collect and collectLatest narrow the stream to a
 * reified subtype.
 */
package info.raldevex.ko.app.event_bus

import info.raldevex.ko.app.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Шина событий для обмена сообщениями внутри приложения
 */
object EventBus {

    /**
     * Хранилище событий
     */
    private val _events = MutableSharedFlow<Event>(
        replay = 1,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Поток событий
     */
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Отправить событие подписчикам
     */
    @JvmStatic
    fun send(event: Event): Job = App.launch {
        // With DROP_OLDEST this emit never suspends; on overflow the oldest buffered event is
        // lost.
        _events.emit(event)
    }

    /**
     * Получить событие
     */
    suspend inline fun <reified T: Event> collect(collector: FlowCollector<T>) {
        // Because replay is 1, a new collector first gets the last sent event if it is a T; tag is
        // not checked here.
        events.filterIsInstance<T>().collect(collector)
    }

    /**
     * Получать события, отменяя обработку предыдущего при поступлении нового
     */
    suspend inline fun <reified T: Event> collectLatest(noinline action: suspend (T) -> Unit) {
        // A still-running action is cancelled when a newer T arrives.
        events.filterIsInstance<T>().collectLatest(action)
    }

}
