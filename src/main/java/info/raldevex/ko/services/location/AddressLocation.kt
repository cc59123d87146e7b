/*
 * Holds an address split into country, town, street and house, plus a coordinate and an optional
 * full text, and renders it as comma-separated text. forHuman chooses parts through a bit mask
 * built from the companion flags and can fall back to coarser parts when a requested part is
 * empty. toString prefers fullAddress and otherwise joins every non-empty part.
 */
package info.raldevex.ko.services.location

import soft.eac.appmvptemplate.services.Location

@Deprecated("замена на библиотечный объект")
data class AddressLocation(
    var country: String? = null, // страна
    var town: String? = null,
    var street: String? = null,
    var house: String? = null,
    var location: Location = Location(),
    var fullAddress: String? = null
) {

    /**
     * Selected non-empty parts are joined with ", " in country-to-house order. An empty part whose
     * coarser neighbour was not requested restarts with coarser flags: forHuman(TOWN) with an
     * empty town returns forHuman(COUNTRY), and forHuman(HOUSE) with an empty house becomes
     * forHuman(TOWN or STREET). With ALL no fallback fires and empty parts are skipped.
     */
    fun forHuman(mode: Int = ALL): String {
        val buffer = StringBuffer()
        if (!country.isNullOrEmpty() && (mode and COUNTRY) == COUNTRY) {
            buffer.append(this.country)
        }
        if ((mode and TOWN) == TOWN) {
            if (!town.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.town)
            } else if ((mode and COUNTRY) == 0) {
                return forHuman(COUNTRY)
            }
        }
        if ((mode and STREET) == STREET) {
            if (!street.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.street)
            } else if ((mode and TOWN) == 0) {
                return forHuman(COUNTRY or TOWN)
            }
        }
        if ((mode and HOUSE) == HOUSE) {
            if (!house.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.house)
            } else if ((mode and STREET) == 0) {
                return forHuman(TOWN or STREET)
            }
        }
        return buffer.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        if (!fullAddress.isNullOrEmpty()) buffer.append(this.fullAddress)
        else {
            if (!country.isNullOrEmpty()) buffer.append(this.country)
            if (!town.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.town)
            }
            if (!street.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.street)
            }
            if (!house.isNullOrEmpty()) {
                if (buffer.isNotEmpty()) buffer.append(", ")
                buffer.append(this.house)
            }
        }
        return buffer.toString()
    }

    companion object {
        const val COUNTRY = 1 shl 0
        const val TOWN = 1 shl 1
        const val STREET = 1 shl 2
        const val HOUSE = 1 shl 3

        /**
         * Flags are 1, 2, 4 and 8, so ALL is 15, the default mode of forHuman.
         */
        const val ALL = COUNTRY or TOWN or STREET or HOUSE
    }
}
