/*
 * Holds the texts and optional logo that PulseWidgetItemView binds.
 */
package info.raldevex.ko.presentation.main.feed.widgets.pulse

data class PulseWidgetModel(
    var name: String? = null,
    var title: String? = null,
    var content: String? = null,
    var footer: String? = null,
    var image: PulseLogo? = null
)
