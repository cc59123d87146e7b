/*
 * Shows one utility-meter card in the main feed. `bind` picks the background, icon, title and
 * description texts from the counter's status flags, then sets up the action button and the
 * address rows. Each nullable text property writes its value into the view binding when assigned.
 * The last bound counter is stored and read by the click handler, which logs a stat event and
 * opens the counters screen.
 */
package info.raldevex.ko.presentation.main.feed.widgets.jkh

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.databinding.ItemMainWidgetJkhCounterBinding
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class JkhCounterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetJkhCounterBinding>(ItemMainWidgetJkhCounterBinding::class.java, context, attrs, defStyleAttr) {
    /**
     * Last bound counter, compared in `bind` to skip redrawing and read at click time by the
     * listener.
     */
    private var jkhCounter: JkhWidgetCounter? = null

    private val binding: ItemMainWidgetJkhCounterBinding
        get() = viewBinding

    private var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.setText(value)
        }

    /**
     * The setter hides the row when the value is null or blank, so assigning null in `bind`
     * removes this line from the card.
     */
    private var desc1: String? = null
        set(value) {
            field = value
            binding.tvDesc1.setText(value)
            binding.tvDesc1.visible(!value.isNullOrBlank())
        }

    private var desc2: String? = null
        set(value) {
            field = value
            binding.tvDesc2.setText(value)
            binding.tvDesc2.visible(!value.isNullOrBlank())
        }

    private var address: String? = null
        set(value) {
            field = value
            binding.tvAddress.setText(value)
            binding.tvAddress.visible(!value.isNullOrBlank())
        }

    private var lastSend: String? = null
        set(value) {
            field = value
            binding.tvLastSendDate.setText(value)
            binding.tvLastSendDate.visible(!value.isNullOrBlank())
        }

    init {
        // Registered once. Until the first non-null bind, `jkhCounter` is null and a click does
        // nothing.
        binding.llRoot.setOnClickListener { view ->
            val counter = jkhCounter ?: return@setOnClickListener

            StatHelper.logStat("Открытие формы передачи счетчиков", StatAttr().put("Адрес", counter.address))
            RootJkhScreenActivity.showCounters(view.context, counter)
        }
    }

    fun bind(counter: JkhWidgetCounter?) {
        // If `counter` equals the stored one, nothing is redrawn. This includes null when nothing
        // was bound yet.
        if (jkhCounter == counter) {
            return
        }

        // A null passed after a non-null bind leaves the previous content on screen.
        counter ?: return
        jkhCounter = counter

        // The branches are checked in order and the first match wins. If none matches, the
        // background, icon and texts keep whatever the previous bind or the layout set.
        if (counter.isOk) {
            setBackground(R.drawable.bg_widget_jkh_paid_success)
            setTitleImage(R.drawable.ic_widget_jkh_status_ok)
            title = "Показания счетчиков"
            desc1 = "Спасибо за передачу данных по счетчику!"
            desc2 = "В этом месяце показания уже переданы"
        } else if (counter.isWrongMonth) {
            setBackground(R.drawable.bg_widget_jkh_address_not_found)
            setTitleImage(R.drawable.ic_widget_jkh_counter)
            title = "Показания счетчиков"
            desc1 = null
            desc2 = "Не все показания счетчиков переданы"
        } else if (counter.isNeedSend()) {
            setBackground(R.drawable.bg_widget_jkh_need_pay)
            setTitleImage(R.drawable.ic_widget_jkh_counter)
            title = "Показания счетчиков"
            desc1 = null
            desc2 = "Показания счетчиков не переданы в этом месяце"
        } else if (counter.isWrongLastMonth) {
            setBackground(R.drawable.bg_widget_jkh_address_not_found)
            setTitleImage(R.drawable.ic_widget_jkh_status_ok)
            title = "Показания счетчиков"
            desc1 = null
            desc2 = "В прошлом месяце не все счетчики были переданы"
        }

        // Дополнительные проверки
        if (counter.isWarning) {
            // The warning replaces only the title and icon chosen above. The background and
            // descriptions stay as they are.
            title = "Требуется проверка!"
            setTitleImage(R.drawable.ic_warning_counter)
        }

        // `isOnlyWarning` always shows the button with the check label. Otherwise the button is
        // shown only when `isCanOpenForm` is true.
        binding.btnAction.text = if (counter.isOnlyWarning) {
            showAction(true)
            "Проверить"
        } else {
            showAction(counter.isCanOpenForm)
            "Передать"
        }

        setAddress(counter)
    }

    private fun setBackground(@DrawableRes resId: Int) {
        binding.llRoot.setBackgroundResource(resId)
    }

    private fun setTitleImage(@DrawableRes resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    private fun setAddress(counter: JkhWidgetCounter) {
        this.address = counter.address
        // A null date leaves `lastSend` null, which hides its row. A date `d` is shown as
        // "Переданы: d".
        this.lastSend = counter.lastSendDate?.let { "Переданы: $it" }
    }

    /**
     * While the button is visible, the second description gets a 100dp right margin converted to
     * pixels. Otherwise that margin is 0. The other three margins are always reset to 0, and the
     * cast requires the parent to supply `MarginLayoutParams`.
     */
    private fun showAction(state: Boolean) {
        binding.btnAction.visible(state)
        (binding.tvDesc2.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, if (state) Tools.dp2px(100f, context).toInt() else 0, 0)

    }
}
