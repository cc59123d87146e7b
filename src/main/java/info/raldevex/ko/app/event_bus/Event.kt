package info.raldevex.ko.app.event_bus

/**
 * Sealed: every event type must be declared in this package and module.
 */
sealed interface Event {

    /**
     * Тег, используемый для распознания, что событие предназначено этому получателю, для всех применять null
     */
    val tag: String?

    data class EmptyEvent(override val tag: String): Event

}
