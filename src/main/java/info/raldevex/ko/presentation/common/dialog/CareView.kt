/*
 * A card view with a close icon and an add-address button, plus a companion show that wraps it in
 * an AlertDialog. show passes its dialog setup as a block to OnboardingTimeouts.showAddAddress.
 * Close dismisses the dialog, and add-address dismisses it and then runs the caller's block or
 * opens ConnectAddressActivity. A statistic is logged on display, on closing and on going to add
 * an address.
 */
package info.raldevex.ko.presentation.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import info.raldevex.ko.data.OnboardingTimeouts
import info.raldevex.ko.databinding.ViewCareBinding
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.views.ABaseView

@Deprecated(message = "Переделать на конструктор диалогов")
class CareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewCareBinding>(ViewCareBinding::class.java, context, attrs, defStyleAttr) {

    var onClose: OnClickListener? = null
        set(value) {
            field = value
            // The listener is set on the icon directly, so assigning null removes its click
            // handler.
            binding.ivClose.setOnClickListener(value)
        }

    var onAddress: OnClickListener? = null
        set(value) {
            field = value
            binding.btnAddAddress.setOnClickListener(value)
        }

    private val binding: ViewCareBinding
        get() = viewBinding

    companion object {

        fun show(context: Context, onDismiss: (() -> Unit)? = null, block: (() -> Unit)? = null) {
            OnboardingTimeouts.showAddAddress {
                val view = CareView(context)
                val dialog = AlertDialog.Builder(context)
                    .setView(view)
                    .create()
                view.onClose = OnClickListener {
                    dialog.dismiss()
                    StatHelper.logStat("Скрыл онбординг “Забота” на добавление адреса")
                }
                view.onAddress = OnClickListener { view ->
                    dialog.dismiss()
                    // block?.invoke() yields Unit when block is set, so ConnectAddressActivity
                    // opens only when block is null.
                    block?.invoke() ?: ConnectAddressActivity.show(view.context)
                    StatHelper.logStat("Ушел добавлять адрес в экрана “Забота”")
                }
                // Runs for every dismissal, including those from the close and add-address
                // handlers.
                dialog.setOnDismissListener { onDismiss?.invoke() }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                StatHelper.logStat("Отображение онбординга “Забота” на добавление адреса")
            }
        }

    }

}
