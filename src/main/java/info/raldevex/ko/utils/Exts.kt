/*
 * Formats a count with the Russian noun form that matches it.
 */
package info.raldevex.ko.utils

/**
 * A tens digit of 1 is checked first (12 → минут), then a last digit of 1 (21 → минуту), then 2–4
 * (23 → минуты), else the many-form; negatives always reach the last branch because Kotlin % keeps
 * the sign.
 */
fun Int.calcMinutesString(): String = when {
    ((this % 100)/10) == 1 -> "$this минут"
    this%10 == 1 -> "$this минуту"
    this%10 in 2..4 -> "$this минуты"
    else -> "$this минут"
}

fun Int.calcHourString(): String = when {
    ((this % 100)/10) == 1 -> "$this часов"
    this%10 == 1 -> "$this час"
    this%10 in 2..4 -> "$this часа"
    else -> "$this часов"
}

fun Int.calcDayString(): String = when {
    ((this % 100)/10) == 1 -> "$this дней"
    this%10 == 1 -> "$this день"
    this%10 in 2..4 -> "$this дня"
    else -> "$this дней"
}

fun Int.calcCommentString(): String = when {
    ((this % 100)/10) == 1 -> "$this комментариев"
    this%10 == 1 -> "$this комментарий"
    this%10 in 2..4 -> "$this комментария"
    else -> "$this комментариев"
}
