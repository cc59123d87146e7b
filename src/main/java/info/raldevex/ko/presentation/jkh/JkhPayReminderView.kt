/*
 * Shows a pay reminder dialog for a debt label, with a message, the sum and skip or pay buttons.
 * Each property setter writes straight into the binding, so show fills the view after constructing
 * it. The click listeners need the dialog, so they are set after it is created. Paying calls
 * onPay, or, when none is given, opens the root JKH screen for the label's addressId.
 */
package info.raldevex.ko.presentation.jkh

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AlertDialog

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.ViewJkhPayReminderBinding
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class JkhPayReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewJkhPayReminderBinding>(
    ViewJkhPayReminderBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding: ViewJkhPayReminderBinding
        get() = viewBinding

    var message: String? = null
        set(value) {
            field = value
            binding.tvMessage.text = value
        }
    var paymentSum: Float = 0f
        set(value) {
            field = value
            // The Float is printed with its default string form. For example, 1250.5 gives "1250.5
            // ₽" and 0 gives "0.0 ₽".
            binding.tvSum.text = "$value ₽"
        }
    var skipAction: View.OnClickListener? = null
        set(value) {
            field = value
            binding.tvSkip.setOnClickListener(value)
        }
    var payAction: View.OnClickListener? = null
        set(value) {
            field = value
            binding.tvPay.setOnClickListener(value)
        }

    companion object {
        /**
         * @param context необходим контекст активности для постройки альерта
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            data: JkhDebtLabel,
            onPay: ((JkhDebtLabel) -> Unit)? = null,
            onDismiss: () -> Unit = {},
        ) {
            // A context that is not an Activity makes activity null and passes the check. Only a
            // finishing Activity stops the dialog.
            val activity = context as? Activity
            if (activity?.isFinishing == true) {
                return
            }
            val view = JkhPayReminderView(context)
            view.message = data.title
            view.paymentSum = data.formattedSum()
            val dialog = AlertDialog.Builder(context)
                .setView(view)
                .create()
            view.skipAction = View.OnClickListener {
                dialog.dismiss()
                StatHelper.logStat("Окно закрылось, перешел в “Услуги ЖКХ”")
            }
            view.payAction = View.OnClickListener {
                dialog.dismiss()

                // onPay's invoke returns Unit, which is not null, so the fallback runs only when
                // onPay itself is null.
                onPay?.invoke(data) ?: let {
                    RootJkhScreenActivity.show(context, data.addressId)
                }
                StatHelper.logStat("Перешел в экран оплаты")
            }

            // Clears the dialog window's default background, so only the view's own layout is
            // drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both buttons call dismiss, so onDismiss runs after skip, after pay and on cancel.
            dialog.setOnDismissListener { onDismiss() }
            dialog.show()
            StatHelper.logStat(
                "переход_в_раздел",
                StatAttr("action"
                        to "жкх_лейбл_спустя_время"
                )
            )
        }
    }
}
