package info.raldevex.ko.data.model.database

/**
 * A proposal type; the "Не выбрано" placeholder has id -1.
 */
data class ProposalType(
    var id: Long = 0,
    var name: String = "",
) {
    /**
     * A type named and with a real id.
     */
    fun isValid() = id > 0 && name.isNotEmpty()

    /** The spinners' adapter shows an item by its toString. */
    override fun toString() = name
}
