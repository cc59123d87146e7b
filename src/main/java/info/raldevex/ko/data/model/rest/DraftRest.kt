package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

/**
 * The body that posts a draft as a proposal: category (and subcategory when the chosen one has a
 * parent), type, text, image URLs and the address.
 */
class DraftRest {
    @SerializedName("category_id")
    var categoryId: Long = 0

    @SerializedName("subcategory_id")
    var subcategoryId: Long? = null

    @SerializedName("type_id")
    var typeId: Long = 0

    var message: String? = null

    var images: List<String> = emptyList()

    var address: LocationRest? = null
}
