/*
 * Street entry whose defaults form a placeholder: guid is the text of Int.MIN_VALUE and the name
 * reads "not selected".
 */
package info.raldevex.ko.data.model.rest

data class Street (
        var guid: String = Int.MIN_VALUE.toString(),
        var parentguid: String = "",
        var regioncode: String = "",
        var prefix: String? = "",
        var name: String? = "не выбрана",
        var type: Int = 0
) {

    /**
     * The prefixes ул, пл, пер, ст and тер get a dot, so "ул" with "Ленина" gives "ул. Ленина".
     * Other prefixes join with a space. A null prefix yields the name alone, or "null" if the name
     * is null too.
     */
    override fun toString(): String {
        return when {
            prefix == null -> {
                name.toString()
            }
            prefix == "ул"
                    || prefix == "пл"
                    || prefix == "пер"
                    || prefix == "ст"
                    || prefix == "тер" -> "$prefix. $name"
            else -> "$prefix $name"
        }
    }

    /**
     * Returns true first for any object with the same hash code. Otherwise it compares guid, and
     * only when other is a Street.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other != null
                    && hashCode() == other.hashCode() -> true
            other is Street -> guid == other.guid
            else -> false
        }
    }

    /**
     * Mixes every field with the multiplier 31, counting null text as 0.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + parentguid.hashCode()
        result = 31 * result + regioncode.hashCode()
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }
}
