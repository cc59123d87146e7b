/*
 * A full-screen dialog, 600 dp tall, that shows tips for composing a message. Both the OK and
 * close buttons dismiss it. A statistics event is logged each time its view is created, and
 * another each time it is dismissed, whichever way it closes.
 */
package info.raldevex.ko.presentation.main.proposals.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.stats.StatHelper

class HelpPopUpFragment @JvmOverloads constructor(
    layoutId: Int = R.layout.edit_help_popup
): FullScreenDialogFragment(layoutId) {

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager) {
            HelpPopUpFragment()
                    .show(manager, "HelpPopUp")
        }
    }

    init {
        // The height is set at construction, before any lifecycle callback runs.
        dialogHeight = dpToPx(600)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dismiss()
        }

        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }

        // This runs on every view creation, so a recreated view logs the showing event again.
        StatHelper.logStat("Отображение онбординга с советами по созданию сообщения (М)")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss covers both buttons and any other way of closing, so this event is logged once
        // for each close.
        StatHelper.logStat("Скрыл онбордин с советами по созданию сообщения (М)")
    }

}
