/*
 * Holds a structured address (country, town, street, house) with its coordinates and turns it into
 * comma-separated text. forHuman picks parts by a bit mask and falls back to coarser parts when a
 * requested level is empty. toString joins every non-empty part, and equality and hashing cover
 * all five properties.
 */
package soft.eac.appmvptemplate.services.location

import soft.eac.appmvptemplate.services.Location

data class AddressLocation(
    var country: String? = null,
    var town: String? = null,
    var street: String? = null,
    var house: String? = null,
    var location: Location = Location()
) {
    /**
     * Bit flags for forHuman, combined with or: TOWN or STREET is 0x06 and ALL is 0x0F.
     */
    companion object {
        const val COUNTRY = 0x01
        const val TOWN = 0x02
        const val STREET = 0x04
        const val HOUSE = 0x08
        const val ALL = COUNTRY or TOWN or STREET or HOUSE
    }

    /**
     * Appends each requested non-empty part in country, town, street, house order. When a
     * requested part is empty and the next coarser level was not requested, it restarts with a
     * coarser mask. For example, forHuman(HOUSE) with an empty house becomes forHuman(TOWN or
     * STREET), and if town is also empty that becomes forHuman(COUNTRY).
     */
    fun forHuman(mode: Int = ALL): String {
        var sText = StringBuffer()

        if(!country.isNullOrEmpty() && (mode and COUNTRY) == COUNTRY) {
            sText.append(country)
        }

        if ((mode and TOWN) == TOWN) {
            if(!town.isNullOrEmpty()) {
                if(sText.isNotEmpty()) {
                    sText.append(", ")
                }
                sText.append(town)
            }
            else if((mode and COUNTRY) == 0){
                return forHuman(COUNTRY)
            }
        }

        if ((mode and STREET) == STREET) {
            if(!street.isNullOrEmpty()) {
                if(sText.isNotEmpty()) {
                    sText.append(", ")
                }
                sText.append(street)
            }
            else if((mode and TOWN) == 0){
                return forHuman(COUNTRY or TOWN)
            }
        }

        if ((mode and HOUSE) == HOUSE) {
            if(!house.isNullOrEmpty()) {
                if(sText.isNotEmpty()) {
                    sText.append(", ")
                }
                sText.append(house)
            }
            else if((mode and STREET) == 0){
                return forHuman(TOWN or STREET)
            }
        }

        return sText.toString()
    }

    /**
     * Joins every non-empty part regardless of any mask; location is left out of the text.
     */
    override fun toString(): String {
        var sText = StringBuffer()

        if(!country.isNullOrEmpty()) {
            sText.append(country)
        }

        if(!town.isNullOrEmpty()) {
            if(sText.isNotEmpty()) {
                sText.append(", ")
            }
            sText.append(town)
        }

        if(!street.isNullOrEmpty()) {
            if(sText.isNotEmpty()) {
                sText.append(", ")
            }
            sText.append(street)
        }

        if(!house.isNullOrEmpty()) {
            if(sText.isNotEmpty()) {
                sText.append(", ")
            }
            sText.append(house)
        }

        return sText.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressLocation) return false

        if (country != other.country) return false
        if (town != other.town) return false
        if (street != other.street) return false
        if (house != other.house) return false
        if (location != other.location) return false

        return true
    }

    /**
     * The fields are mutable, so changing one after storing the object in a hash-based collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (town?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + location.hashCode()
        return result
    }
}
