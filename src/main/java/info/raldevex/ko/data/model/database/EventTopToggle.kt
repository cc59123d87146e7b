/*
 * Plain form of a toggle with an id, an optional state and an optional title, and toRealm copies
 * all three into a new EventTopToggleRealm.
 */
package info.raldevex.ko.data.model.database

data class EventTopToggle(
    var id: Int,
    var state: Boolean? = null,
    var title: String? = null
) {

    fun toRealm(): EventTopToggleRealm {
        return EventTopToggleRealm().also {
            it.id = id
            it.state = state
            it.title = title
        }
    }
}
