/*
 * Builds a dialog from a work, one of its services and an address, and its positive button runs a
 * callback supplied by the screen. The setters must be called before the dialog is created,
 * because onCreateDialog reads the fields once to build the message. These fields are not saved in
 * arguments, so a fragment recreated by the system starts with them empty.
 */
package info.raldevex.ko.presentation.main.feed.widgets.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work

/**
 * Suggests sharing a work (its service at the given position and the address) with neighbours; the
 * action button runs the callback set by the screen.
 */
class OnboardingPopUpWorkShare : DialogFragment() {

    private var onAction: (() -> Unit)? = null
    private var work: Work? = null
    private var positionService = 0
    private var address: Address? = null

    fun setOnBtnActionClicked(action: () -> Unit) {
        onAction = action
    }

    fun setWorkServiceItem(work: Work, positionService: Int) {
        this.work = work
        this.positionService = positionService
    }

    fun setAddress(address: Address?) {
        this.address = address
    }

    private fun message(): String {
        // Falls back to the work type's title when the position is out of range, the service list
        // is null, or that service has no title. For example, position 3 with two services uses
        // the type title.
        val service = work?.services?.getOrNull(positionService)?.title ?: work?.type?.title
        // listOfNotNull drops the missing parts, and takeIf turns an empty address into null
        // first, so no blank line appears. The closing prompt is always the last line.
        val lines = listOfNotNull(
            service,
            work?.getFormattedDateRange(),
            address?.addressFormat()?.takeIf { it.isNotEmpty() },
            "Поделитесь информацией с соседями"
        )
        return lines.joinToString("\n")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Работы на вашем адресе")
            .setMessage(message())
            .setPositiveButton("Поделиться") { _, _ -> onAction?.invoke() }
            .setNegativeButton("Закрыть") { _, _ -> dismiss() }
            .create()
}
