package info.raldevex.ko.data.model.rest.widget

/**
 * Wraps a plain string as the single item, with no JSON key mapping.
 */
class HeaderFeed(
    private val value: String
) : Feed<String>() {
    override fun getData() = listOf(value)
}
