/*
 * Holds one meter reading from JSON, keeping the period as raw text until a Date is first asked
 * for.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MeterLastValue(
        @SerializedName("position") val position: Int = 0,
        @SerializedName("description") val description: String? = null,
        @SerializedName("period") private val periodString: String? = null,
        @SerializedName("value") var value: Float = 0f
) {
    /**
     * Filled by the first parse of periodString and reused after that, while it stays null as long
     * as periodString is null.
     */
    private var periodDate: Date? = null
    fun period(): Date? {
        if (periodDate == null && periodString != null)
            periodDate = formatIn.parse(periodString)
        return periodDate
    }

    /**
     * For example, "2020-03-15T10:00:00Z" gives "2020-03-15".
     */
    fun periodString(): String? = period()?.let { formatOut.format(it) }

    companion object {
        private val formatIn = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss'Z'", Locale.US)
        private val formatOut = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
