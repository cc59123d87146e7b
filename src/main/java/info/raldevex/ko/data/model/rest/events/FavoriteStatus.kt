package info.raldevex.ko.data.model.rest.events

/**
 * Whether the user has favourite event tags; the events screen shows its favourites icon by it.
 */
class FavoriteStatus(private val status: Boolean? = null) {
    fun getStatus() = status
}
