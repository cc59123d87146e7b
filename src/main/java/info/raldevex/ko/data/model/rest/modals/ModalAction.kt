package info.raldevex.ko.data.model.rest.modals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A button of a modal form: point is its caption, name the action reported to the server
 * (accept, click, close), url a page to open instead.
 */
@Parcelize
data class ModalAction(
    val point: String,
    val name: String,
    val url: String? = null,
) : Parcelable {
    val title: String get() = point
}
