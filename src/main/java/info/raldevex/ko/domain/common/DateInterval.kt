/*
 * Mutable pair of dates marking the start and end of a span.
 */
package info.raldevex.ko.domain.common

import java.util.Date

data class DateInterval(var from: Date, var to: Date)
