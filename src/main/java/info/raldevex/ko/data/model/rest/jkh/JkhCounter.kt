/*
 * Models one utility meter parsed by Gson, plus client-side edit state. The first entry of values
 * feeds oldValue and enteredValue. newValue falls back to enteredValue, and isChanged compares old
 * with new.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class JkhCounter(
    @SerializedName("id_producer_account") val idProducerAccount: Int = 0,
    @SerializedName("account_external") val accountExternal: String? = null,
    @SerializedName("id_meter") val idMeter: Int = 0,
    @SerializedName("id_service") val idService: Int = 0,
    @SerializedName("service_name") var serviceName: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    @SerializedName("measure_name") val measureName: String? = null,
    @SerializedName("is_active") private var isActive: Int = 0,
    @SerializedName("is_close_period") private var isPeriodClosed: Int = 0, // Признак закрытого периода
    @SerializedName("description") var description: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("limit_value") val limitValue: Float = 0f,
    @SerializedName("values") private var values: List<MeterLastValue>? = null,
    @SerializedName("is_warning") val isWarning: Boolean = false,

) {
    companion object {
        const val COLD_WATER = 1 // Холодная вода
        const val HOT_WATER = 2 // Горячая вода
        const val ELECTRICITY = 3 // Электроэнергия
    }

    /**
     * Declared in the body, so the generated copy and toString ignore it; name prefers it over
     * serviceName.
     */
    @SerializedName("meter_name")
    var meterName: String? = null
    var address: JkhAddress? = null

    // Если значение не задано, берётся последнее показание
    var oldValue: Float = 0f
        get() {
            // Zero means unset: a zero field loads the latest reading (for example 120.5) and
            // caches it, so assigning 0 triggers a reload.
            if (field == 0f) {
                field = value()
            }
            return field
        }
    /**
     * With nothing assigned this yields enteredValue, so isChanged stays false until the input
     * differs from the reading.
     */
    var newValue: Float = 0f
        get() = if (field == 0f) enteredValue else field
        set(value) {
            field = value
        }

    var isEditInProcess: Boolean = false
    var editNameMode = 0

    var newName: String? = null

    var enteredValue: Float = 0f
        get() {
            if (field == 0f) {
                field = value()
            }
            return field
        }

    var name: String
        get() = meterName ?: serviceName ?: ""
        set(value) {
            meterName = value
            serviceName = value
        }

    private val lastValue: MeterLastValue? get() = lastValues.firstOrNull()
    private val lastValues: List<MeterLastValue>
        get() {
            // A null list is replaced by a cached empty list, which leaves lastValue null.
            return values ?: kotlin.run {
                val e = emptyList<MeterLastValue>()
                values = e
                e
            }
        }

    /**
     * Only idMeter counts, matching hashCode, so edited counters still match their meter in sets
     * and lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        return other is JkhCounter && other.idMeter == idMeter
    }

    override fun hashCode(): Int {
        return Objects.hash(this.idMeter)
    }

    /**
     * With oldValue 120 and limitValue 50 this gives 170.
     */
    fun maxValue(): Float = oldValue + limitValue

    fun position() = lastValue?.position

    private fun value() = lastValue?.value ?: 0f

    /**
     * Has no effect when values is empty, and oldValue and enteredValue keep any non-zero number
     * they already cached.
     */
    fun setValue(value: Float) {
        lastValue?.value = value
    }

    fun lastSendValuesDate(): String? {
        return lastValue?.periodString()
    }

    fun isActive(): Boolean {
        return isActive > 0
    }

    private fun isPeriodClosed(): Boolean {
        return isPeriodClosed == 0
    }

    /**
     * True only when is_active is positive and is_close_period equals 0.
     */
    fun isEditable(): Boolean {
        return isActive() && isPeriodClosed()
    }

    /**
     * A counter with no address attached counts as confirmed.
     */
    fun isAddressConfirmed(): Boolean = address?.isConfirmAddress ?: true

    fun isChanged(): Boolean {
        return oldValue != newValue
    }

}
