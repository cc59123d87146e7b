/*
 * Shows a one-button dialog whose text is read from the fragment arguments, so the text survives
 * recreation. create is what stores it there.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells the user the result of following (or unfollowing) an urban object.
 */
class PopUpFollowStatusFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(ARG_TEXT).orEmpty())
            .setPositiveButton("Понятно") { _, _ -> dismiss() }
            .create()

    companion object {
        private const val ARG_TEXT = "ARG_TEXT"

        @JvmStatic
        fun create(text: String) = PopUpFollowStatusFragment().apply {
            arguments = Bundle().apply { putString(ARG_TEXT, text) }
        }
    }
}
