/*
 * Edits the styling of one TextStickerView at a time through a panel of controls: text color, a
 * background color that toggles on and off, alignment that cycles through three values, a font
 * family picked from a list, and bold and italic toggles. bind stores the sticker and copies its
 * colors and alignment into the panel; until then each styling handler returns without touching
 * anything. Color changes go through colorPicker, which also needs manager, and every control
 * writes its result straight onto the sticker's properties.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import soft.eac.videoeditor.databinding.ViewTextSettingsBinding

class TextSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Family names shown in the font dialog and passed to Typeface.create; the dialog's item
         * index indexes straight into this list.
         */
        private val fonts = listOf(
            "sans-serif",
            "serif",
            "monospace",
            "serif-monospace",
            "casual",
            "cursive"
        )
    }

    /**
     * Sticker the controls write to; replaced on each bind.
     */
    private var sticker: TextStickerView? = null
    /**
     * Alignment the panel shows, kept here so the align button cycles from it without reading the
     * sticker back.
     */
    private var textGravity = TextStickerView.TextGravity.LEFT

    private val binding = ViewTextSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    var onNewText: (() -> Unit)? = null

    /**
     * While null, colorPicker returns early and both color controls do nothing.
     */
    var manager: FragmentManager? = null

    init {
        binding.flTextColor.setOnClickListener {
            val item = sticker ?: return@setOnClickListener
            // OR-ing in 0xff000000 gives the picker an opaque starting color, e.g. a transparent
            // 0x00FF0000 opens as 0xFFFF0000.
            colorPicker(item.textColor.or(0xff_00_00_00.toInt())) { result ->
                binding.cvTextColor.setCardBackgroundColor(result)
                item.textColor = result
            }
        }

        binding.flTextBgColor.setOnClickListener {
            val item = sticker ?: return@setOnClickListener

            val callback: (Int) -> Unit = { result ->
                binding.cvTextBgColor.setCardBackgroundColor(result)
                item.textBackgroundColor = result
            }

            // Toggles the background: pick a color when none is set, otherwise clear it
            if (item.textBackgroundColor == 0)
                // The background is 0 here, so the picker opens on opaque black 0xFF000000; the
                // next tap after a pick resets card and sticker to 0.
                colorPicker(item.textBackgroundColor.or(0xff_00_00_00.toInt()), callback)
            else
                callback(0)
        }

        binding.flAlign.setOnClickListener {
            val item = sticker ?: return@setOnClickListener
            // Cycles LEFT, CENTER, RIGHT, then back to LEFT; the else branch covers RIGHT.
            val nextGravity = when (textGravity) {
                TextStickerView.TextGravity.LEFT -> TextStickerView.TextGravity.CENTER
                TextStickerView.TextGravity.CENTER -> TextStickerView.TextGravity.RIGHT
                else -> TextStickerView.TextGravity.LEFT
            }
            setTextGravity(nextGravity)
            // The sticker takes the Gravity constant the enum carries.
            item.textGravity = textGravity.value
        }

        binding.ivAdd.setOnClickListener {
            onNewText?.invoke()
        }

        binding.flFont.setOnClickListener {
            AlertDialog.Builder(context).setItems(fonts.toTypedArray()) { _, item ->
                val value = fonts[item]
                // With no bound sticker the choice is dropped and the label stays as it was.
                val current = sticker ?: return@setItems
                // Keeps the current bold/italic style while switching family.
                val result = Typeface.create(value, current.typeface.style)
                binding.tvFont.text = fonts[item]
                sticker?.typeface = result
            }.show()
        }

        binding.ivBold.setOnClickListener {
            val item = sticker ?: return@setOnClickListener
            // Toggles the bold bit by adding or subtracting it: with BOLD 1 and ITALIC 2,
            // BOLD_ITALIC (3) becomes ITALIC (2) and ITALIC becomes BOLD_ITALIC.
            val isSet = item.typeface.style.and(Typeface.BOLD) == Typeface.BOLD
            val value = if (isSet) -Typeface.BOLD else Typeface.BOLD
            val style = item.typeface.style
            item.typeface = Typeface.create(item.typeface, style + value)
        }

        binding.ivItalic.setOnClickListener {
            val item = sticker ?: return@setOnClickListener
            // Same toggle for italic: NORMAL (0) becomes ITALIC (2), BOLD_ITALIC (3) becomes BOLD
            // (1).
            val isSet = item.typeface.style.and(Typeface.ITALIC) == Typeface.ITALIC
            val value = if (isSet) -Typeface.ITALIC else Typeface.ITALIC
            val style = item.typeface.style
            item.typeface = Typeface.create(item.typeface, style + value)
        }
    }

    /**
     * Leaves visible only the icon matching the new alignment, so the button shows the current
     * state.
     */
    private fun setTextGravity(value: TextStickerView.TextGravity) {
        textGravity = value

        binding.ivLeft.visibility = View.GONE
        binding.ivCenter.visibility = View.GONE
        binding.ivRight.visibility = View.GONE

        when (textGravity) {
            TextStickerView.TextGravity.LEFT -> binding.ivLeft.visibility = View.VISIBLE
            TextStickerView.TextGravity.CENTER -> binding.ivCenter.visibility = View.VISIBLE
            TextStickerView.TextGravity.RIGHT -> binding.ivRight.visibility = View.VISIBLE
        }
    }

    fun bind(item: TextStickerView) {
        sticker = item
        binding.cvTextColor.setCardBackgroundColor(item.textColor)
        binding.cvTextBgColor.setCardBackgroundColor(item.textBackgroundColor)
        setTextGravity(TextStickerView.TextGravity.map(item.textGravity))
        // The font label resets to a fixed caption, not the sticker's current family.
        binding.tvFont.text = "Шрифт"
    }


    /**
     * Opens a dialog with custom colors and an alpha slider on the given color and forwards the
     * chosen value to onSelect; dismissing without a choice calls nothing.
     */
    private fun colorPicker(color: Int, onSelect: (Int) -> Unit) {
        val manager = manager ?: return
        ColorPickerDialog.newBuilder()
            .setColor(color)
            .setAllowCustom(true)
            .setShowAlphaSlider(true)
            .create()
            .apply {
                setColorPickerDialogListener(object : ColorPickerDialogListener {
                    override fun onColorSelected(dialogId: Int, color: Int) = onSelect(color)
                    override fun onDialogDismissed(dialogId: Int) {
                    }
                })
            }.show(manager, "color-picker-dialog")
    }
}
