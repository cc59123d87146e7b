/*
 * Declares a bus event carrying an event id and its new favorite status.
 */
package info.raldevex.ko.app.event_bus

sealed interface EventEvent : Event {
  data class Favorite(
    override val tag: String,
    val eventId: Long,
    val newStatus: Boolean
  ) : EventEvent
}
