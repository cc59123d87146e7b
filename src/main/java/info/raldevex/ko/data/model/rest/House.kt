/*
 * Holds a house entry with its GUID and parent GUID; toString returns housenum alone.
 */
package info.raldevex.ko.data.model.rest

data class House(
        var guid: String = "-2147483648",
        var parentguid: String = "-2147483648",
        var housenum: String = "\u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d"
) {
    override fun toString(): String = housenum
}
