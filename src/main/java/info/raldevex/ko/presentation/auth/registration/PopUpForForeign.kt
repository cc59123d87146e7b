package info.raldevex.ko.presentation.auth.registration

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shown when a foreign-language button is tapped on the registration form: the app works in
 * Russian only; the single action is the caller's onFinishClicked (it closes the app).
 */
class PopUpForForeign(private val lang: String = "") : DialogFragment() {

    var onFinishClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(lang.trim())
            .setMessage("Приложение доступно только на русском языке")
            .setPositiveButton("Завершить") { _, _ -> onFinishClicked?.invoke() }
            .create()
}
