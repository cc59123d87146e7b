package info.raldevex.ko.presentation.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import info.raldevex.ko.databinding.PopupTrialBinding

/**
 * Shown once to a trial profile on the feed: "go on" closes it, "come back" runs the caller's
 * action (the feed logs out).
 */
class PopUpTrialVersion : DialogFragment() {

    private var onComeBackClicked: (() -> Unit)? = null

    fun setOnComeBackClicked(action: () -> Unit) {
        onComeBackClicked = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PopupTrialBinding.inflate(inflater, container, false).apply {
            tvTitle.text = "Пробная версия"
            tvMessage.text = "Вы вошли в пробном режиме: часть возможностей недоступна"
            tvAction.text = "Продолжить"
            tvComeBack.text = "Вернуться к входу"
            flGoOn.setOnClickListener { dismiss() }
            tvComeBack.setOnClickListener {
                dismiss()
                onComeBackClicked?.invoke()
            }
        }.root
}
