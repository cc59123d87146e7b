/*
 * Holds the nullable URL string a pulse widget shows as its logo.
 */
package info.raldevex.ko.presentation.main.feed.widgets.pulse

data class PulseLogo(var original: String? = null)
