package info.raldevex.ko.data.model.rest.misc

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Category

/**
 * The server's reference lists; the organizations screen takes its category filter from here.
 */
data class Dictionaries(
    @SerializedName("organization_categories")
    val organizationCategories: List<Category>? = null,
    @SerializedName("urban_objects_types") val urbanObjectsTypes: List<info.raldevex.ko.presentation.urban_objects.Type>? = null,
)
