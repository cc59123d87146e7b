/*
 * A brush settings panel that keeps a Paint of its own, changed by the width slider and the colour
 * dialog and passed to onChangeSettings after each user change. The eraser and history buttons
 * only report to their callbacks. The colour dialog needs manager to be set first. bind copies an
 * outside paint into the panel without firing onChangeSettings, because the slider listener
 * ignores changes that don't come from the user.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import soft.eac.videoeditor.databinding.ViewPaintSettingsBinding

/**
 * The brush panel: colour (picker), width (slider), eraser toggle and history back/forward.
 * Each change of colour or width hands the brush paint to onChangeSettings.
 */
class PaintSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this frame as parent and attached to it.
     */
    private val binding = ViewPaintSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    private val paint = Paint().apply {
        color = Color.WHITE
        // This starting width of 30 becomes slider progress 30 when bind(paint) runs at the end of
        // init.
        strokeWidth = 30f
    }

    /**
     * Needed to show the colour dialog; while it is null, a tap on the colour swatch does nothing.
     */
    var manager: FragmentManager? = null
    /** Gets -1 for a step back in the drawing's history, +1 for a step forward. */
    var historyNavigate: ((Int) -> Unit)? = null
    var onChangeSettings: ((Paint) -> Unit)? = null
    var onEraserActive: ((Boolean) -> Unit)? = null

    var isEraserActive = false
        private set

    init {
        binding.sbPaintWidth.max = 100
        binding.sbPaintWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skips changes made by code, such as bind setting progress, so they don't echo
                // back through onChangeSettings.
                if (!fromUser) return
                // The slider runs from 0 to 100; progress 0 becomes width 1, so the brush width
                // stays at least 1.
                paint.strokeWidth = progress.coerceAtLeast(1).toFloat()
                onChangeSettings?.invoke(paint)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.flPaintColor.setOnClickListener {
            val manager = manager ?: return@setOnClickListener
            // The dialog opens on the current colour and allows a custom one. A pick updates the
            // paint, the swatch and the listener together.
            ColorPickerDialog.newBuilder()
                .setColor(paint.color)
                .setAllowCustom(true)
                .create()
                .apply {
                    setColorPickerDialogListener(object : ColorPickerDialogListener {
                        override fun onColorSelected(dialogId: Int, color: Int) {
                            paint.color = color
                            binding.cvPaintColor.setCardBackgroundColor(color)
                            onChangeSettings?.invoke(paint)
                        }

                        override fun onDialogDismissed(dialogId: Int) {}
                    })
                }.show(manager, "paint-color-picker-dialog")
        }
        binding.flEraser.setOnClickListener { setEraser(!isEraserActive) }
        binding.ivBack.setOnClickListener { historyNavigate?.invoke(-1) }
        binding.ivForward.setOnClickListener { historyNavigate?.invoke(1) }
        // This runs before any callback can be set, so onEraserActive isn't called here; it only
        // syncs the two eraser icons.
        setEraser(false)
        bind(paint)
    }

    private fun setEraser(active: Boolean) {
        isEraserActive = active
        // Two icons stand for the two states, and only one of them is visible at a time.
        binding.ivEraser.visibility = if (active) GONE else VISIBLE
        binding.ivEraserActive.visibility = if (active) VISIBLE else GONE
        onEraserActive?.invoke(active)
    }

    /** Shows the colour and width of a paint (the last line drawn). */
    fun bind(paint: Paint) {
        // The values are copied rather than the given Paint kept, so later changes here don't
        // alter the caller's paint.
        this.paint.color = paint.color
        this.paint.strokeWidth = paint.strokeWidth
        binding.cvPaintColor.setCardBackgroundColor(paint.color)
        // The width is truncated to the slider's whole steps; e.g. 12.7 shows as 12.
        binding.sbPaintWidth.progress = paint.strokeWidth.toInt()
    }
}
