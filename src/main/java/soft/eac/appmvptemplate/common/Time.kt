/*
 * Holds a duration split into days, hours, minutes, seconds and millis, and renders it as text. A
 * Long passed to the constructor is read as milliseconds and an Int as seconds; both paths end in
 * setSeconds, which does the split. format picks fields with the bit flags and joins them with
 * colons.
 */
package soft.eac.appmvptemplate.common

import kotlin.math.floor

class Time {
    companion object {
        const val DAY: Int = 0x1
        const val HOUR: Int = 0x2
        const val MINUTE: Int = 0x4
        const val SECOND: Int = 0x8
        const val ALL: Int = DAY or HOUR or MINUTE or SECOND

        fun string(v: Int): String {
            // Pads to two digits: 7 becomes "07", while 12 stays "12".
            return if (v < 10) "0$v" else v.toString()
        }
    }

    var days: Int = 0
        private set
    var hours: Int = 0
        private set
    var minutes: Int = 0
        private set
    var seconds: Int = 0
        private set
    var millis: Int = 0
        private set

    constructor(time: Long) {
        setByMillis(time)
    }

    constructor(time: Int) {
        setBySeconds(time)
    }

    override fun toString(): String {
        return format()
    }

    fun format(out: Int = ALL): String {
        val builder = StringBuilder()
        // Days are skipped when zero even if requested, and are followed by one of the three given
        // words, chosen by Tools.morph.
        if (out and DAY == DAY && days > 0) {
            builder.append("$days ${Tools.morph(days, arrayOf("день", "дня", "дней"))} ")
        }
        if (out and HOUR == HOUR) {
            builder.append("${string(hours)}:")
        }
        if (out and MINUTE == MINUTE) {
            builder.append("${string(minutes)}:")
        }
        if (out and SECOND == SECOND) {
            builder.append(string(seconds))
        }
        // Trims the separator left after the last field, e.g. HOUR or MINUTE gives "01:05:", which
        // becomes "01:05".
        return builder.toString().trim(' ', ':')
    }

    /**
     * Each add method changes one field only, with no carry: adding a second to 59 seconds leaves
     * seconds at 60.
     */
    fun addDays(v: Int = 1) {
        days += v
    }

    fun addHours(v: Int = 1) {
        hours += v
    }

    fun addMinutes(v: Int = 1) {
        minutes += v
    }

    fun addSeconds(v: Int = 1) {
        seconds += v
    }

    fun setByMillis(value: Long) {
        // Integer division: 93784567 ms gives 93784 seconds and 567 millis.
        val seconds = value / 1000
        setSeconds(seconds.toDouble())
        millis = (value - seconds * 1000).toInt()
    }

    fun setBySeconds(value: Long) {
        setSeconds(value.toDouble())
    }

    fun setBySeconds(value: Int) {
        setSeconds(value.toDouble())
    }

    // Splits a total number of seconds into days, hours, minutes and seconds
    private fun setSeconds(value: Double) {
        // For 93784 s: days 1, rest 7384; hours 2, rest 184; minutes 3, seconds 4.
        days = floor(value / (60 * 60 * 24)).toInt()
        val d1 = value - days * 60 * 60 * 24
        hours = floor(d1 / (60 * 60)).toInt()
        val d2 = d1 - hours * 60 * 60
        minutes = floor(d2 / 60).toInt()
        seconds = floor(d2 - minutes * 60).toInt()
    }
}
