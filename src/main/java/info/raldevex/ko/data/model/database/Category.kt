package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName

/**
 * A proposal category; a top-level one holds its subcategories in children.
 */
data class Category(
    var id: Long = 0,
    var name: String = "",
    @SerializedName(value = "parentId", alternate = ["parent_id"])
    var parentId: Long = 0,
    var children: List<Category>? = null,
) {
    /**
     * A category named and with a real id; the "Не выбрано" placeholder (id -1) is not.
     */
    fun isValid() = id > 0 && name.isNotEmpty()
}
