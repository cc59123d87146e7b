package info.raldevex.ko.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates shown to the user (Russian month names, device time zone) and UTC shifts.
 */
object DateFormatter {

    private val locale = Locale("ru")

    /**
     * The date in the pattern, or an empty string for no date.
     */
    @JvmStatic
    fun dateFormatToString(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, locale).format(it) } ?: ""

    /**
     * A UTC moment read as if it were local time: shifted by the device zone's offset.
     */
    @JvmStatic
    fun utcToLocal(date: Date): Date = Date(date.time + TimeZone.getDefault().getOffset(date.time))

    /**
     * The local moment in millis shifted back to UTC.
     */
    @JvmStatic
    fun localToUtc(millis: Long): Date = Date(millis - TimeZone.getDefault().getOffset(millis))
}
