package info.raldevex.ko.data.model.rest.modals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A form the server asks the main screen to show as a dialog; a required one can't be cancelled.
 */
@Parcelize
data class ModalForm(
    val id: Int,
    val title: String = "",
    val content: String = "",
    val required: Boolean = false,
    val actions: List<ModalAction> = emptyList(),
) : Parcelable {
    /** Read as `isRequired` by ModalDialogFragment and as `isRequired()` by MainActivity. */
    val isRequired: Boolean get() = required

    /** The form's message, HTML, as ModalDialogFragment shows it. */
    val html: String get() = content
}
