/*
 * Shows a dialog body whose image, title, message and up to two buttons appear only when set. Each
 * property setter stores the value and pushes it into the binding at once, toggling visibility, so
 * the views always show the last assignment. The builder-style functions call those setters and
 * return the same instance, so calls can be chained in any order. Each button setter reads the
 * other button's stored value to decide whether the shared button container stays visible.
 */
package info.raldevex.ko.presentation.views

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.ViewCustomDialogBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Custom alert dialog
 */
class CustomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ABaseView<ViewCustomDialogBinding>(
    ViewCustomDialogBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Binding helper
     */
    private val binding: ViewCustomDialogBinding
        get() = viewBinding

    //================================ View properties ===============================================

    /**
     * Od ресурса изображения
     */
    var imageId: Int = 0
        set(value) {
            field = value
            // A zero id counts as no image: the image holder is hidden and no new resource is set
            // on tvImage.
            binding.rsvImage.visible(value != 0)
            if (value != 0) binding.tvImage.setImageResource(value)
        }

    /**
     * Заголовок диалога
     */
    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.apply {
                text = value
                // Null, empty or whitespace-only text hides the title view. For example, "  " is
                // stored and set as the text but is not shown.
                visible(!value.isNullOrBlank())
            }
        }

    /**
     * Текст сообщения
     */
    var message: String? = null
        set(value) {
            field = value
            binding.tvMessage.apply {
                text = value
                visible(!value.isNullOrBlank())
            }
        }

    /**
     * Negative button
     */
    var btnNegative: Pair<String, () -> Unit>? = null
        set(value) {
            field = value
            binding.apply {
                // The container stays visible while either button is set. If btnPositive is
                // already set, assigning null here hides only the negative button.
                llBtnContainer.visible(btnPositive != null || value != null)
                this.btnNegative.visible(value != null)

                // Pair.first becomes the label and Pair.second runs on each click. A null value
                // leaves the earlier label and listener on the now hidden button.
                value?.run {
                    this@apply.btnNegative.text = first
                    this@apply.btnNegative.setOnClickListener { second.invoke() }
                }
            }
        }

    /**
     * Positive button
     */
    var btnPositive: Pair<String, () -> Unit>? = null
        set(value) {
            field = value
            binding.apply {
                // This mirrors the negative setter and reads btnNegative's stored pair, so
                // clearing one button keeps the row visible while the other is still set.
                llBtnContainer.visible(btnNegative != null || value != null)
                this.btnPositive.visible(value != null)

                value?.run {
                    this@apply.btnPositive.text = first
                    this@apply.btnPositive.setOnClickListener { second.invoke() }
                }
            }
        }

    //================================ Builder style methods =========================================

    /**
     * Установка изображения
     */
    fun imageId(value: Int): CustomDialogView = apply { imageId = value }

    /**
     * Установка заголовка диалога
     */
    fun title(value: String?): CustomDialogView = apply { title = value }

    /**
     * Установка текста сообщения
     */
    fun message(value: String?): CustomDialogView = apply { message = value }

    /**
     * Настройка кнопки negative
     */
    fun btnNegative(title: String, call: () -> Unit): CustomDialogView = apply {
        // This assigns through the property setter, so the label, the click action and the
        // container visibility all update together.
        btnNegative = title to call
    }

    /**
     * Настройка кнопки positive
     */
    fun btnPositive(title: String, call: () -> Unit): CustomDialogView = apply {
        btnPositive = title to call
    }

}
