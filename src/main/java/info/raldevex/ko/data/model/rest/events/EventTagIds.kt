/*
 * Carries a list of event tag ids, with no parcel support.
 */
package info.raldevex.ko.data.model.rest.events

data class EventTagIds(
        val ids: List<Int>
)
