/*
 * Chooses Russian plural endings for a count and puts them into one of two fixed messages. For
 * example, 21 gives "ь", 11 and 13 give "ей", and 3 gives "я".
 */
package info.raldevex.ko.presentation.main.feed.widgets.my_village

class VillageStringMapper {
    fun getCorrectString(value: Int, villageToast: Boolean = false): String {
        val decision = value % 10
        val end = when (decision) {
            1 -> {
                val decision2 = value % 100
                if (decision2 == 11) "ей" else "ь"
            }
            2, 3, 4 -> {
                val decision2 = value % 100
                if (decision2 in 12..14) "ей" else "я"
            }
            else -> "ей"
        }

        // The same mod 10 and mod 100 test selects the verb ending. A count such as 1 or 21 takes
        // one form, and 11 takes the other.
        val start = if (value % 10 == 1 && (value % 100 != 11)) "ся" else "ись"

        return if (villageToast) {
            "Сообщение передано модератору вашего населенного пункта. Уже обратил$start $value жител$end"
        } else {
            "Сообщили о проблеме ${value} пользовател${end}"
        }
    }

}
