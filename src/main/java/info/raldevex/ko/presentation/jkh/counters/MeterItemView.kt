/*
 * Shows one JkhCounter and writes edits back into that same object. The new-reading watcher
 * validates the text and stores an accepted value in newValue, or 0 otherwise. The name editor
 * stores the trimmed name in newName. Each change is reported to the IMeterChangeListener. bind
 * clears the counter field while it fills the views, so the text it sets does not trigger the
 * watcher.
 */
package info.raldevex.ko.presentation.jkh.counters

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.databinding.ViewItemMeterBinding
import info.raldevex.ko.presentation.common.TextWatcherAdapter
import info.raldevex.ko.presentation.common.setVisibility

/**
 * One meter of an address: its name (renamed in place), serial number, last reading and the field
 * for a new reading, which must lie between the last reading and the meter's upper bound.
 */
class MeterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewItemMeterBinding.inflate(LayoutInflater.from(context), this, true)
    private var counter: JkhCounter? = null
    private var listener: IMeterChangeListener? = null

    init {
        binding.etNewValue.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                val c = counter ?: return
                // A comma counts as the decimal mark, so "12,5" parses as 12.5. Empty or
                // non-numeric text gives null and shows no error.
                val value = s?.toString()?.replace(',', '.')?.toFloatOrNull()
                val error = when {
                    value == null -> null
                    value < c.oldValue -> "Показание меньше предыдущего"
                    // The upper bound is checked only when limitValue is positive. For example,
                    // with oldValue 100 an input of 99 already fails the check above.
                    c.limitValue > 0 && value > c.maxValue() -> "Показание больше допустимого"
                    else -> null
                }
                binding.tvErrorMessage.text = error
                binding.tvErrorMessage.setVisibility(error != null)
                // Invalid or empty input sets newValue to 0f, and the listener is still told.
                c.newValue = if (value != null && error == null) value else 0f
                listener?.onChangeValue(c)
            }
        })
        binding.tvMeterName.setOnClickListener { startEditName() }
        binding.etMeterName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { finishEditName(); true } else false
        }
    }

    fun bind(counter: JkhCounter, listener: IMeterChangeListener) {
        // While counter is null, the setText calls below make the watcher return early. The
        // counter is assigned last.
        this.counter = null
        this.listener = listener
        binding.tvMeterName.text = counter.name
        binding.etMeterName.setText(counter.newName ?: counter.name)
        binding.tvSerial.text = counter.serialNumber.orEmpty()
        binding.tvVolumeService.text = "${counter.oldValue} ${counter.measureName.orEmpty()}"
        binding.tvLastSendDate.text = counter.lastSendValuesDate().orEmpty()
        binding.tvMeterHint.text = counter.message ?: counter.description.orEmpty()
        binding.etNewValue.isEnabled = counter.isEditable() && counter.isAddressConfirmed()
        binding.etNewValue.setText(if (counter.isChanged()) counter.newValue.toString() else "")
        binding.tvErrorMessage.setVisibility(false)
        showEditName(counter.isEditInProcess)
        this.counter = counter
    }

    private fun showEditName(edit: Boolean) {
        binding.etMeterName.setVisibility(edit)
        binding.tvMeterName.setVisibility(!edit)
    }

    private fun startEditName() {
        val c = counter ?: return
        c.isEditInProcess = true
        // Editing restarts from the current name, not from a pending newName.
        binding.etMeterName.setText(c.name)
        showEditName(true)
        binding.etMeterName.requestFocus()
    }

    private fun finishEditName() {
        val c = counter ?: return
        c.isEditInProcess = false
        // The trimmed text is stored even when it is empty.
        c.newName = binding.etMeterName.text.toString().trim()
        showEditName(false)
        listener?.onChangeName(c)
    }
}
