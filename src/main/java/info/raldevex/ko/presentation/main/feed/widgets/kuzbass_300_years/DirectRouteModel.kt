/*
 * Carries one route card's texts, target entity kind and optional id; Gson fills the id from the
 * entity_id key.
 */
package info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years

import com.google.gson.annotations.SerializedName

data class DirectRouteModel(
    var start: String?,
    var end: String?,
    var counter: Int = 0,
    var title: String?,
    var button: String?,
    var entity: RouteEntity?,
    @SerializedName("entity_id")
    var id: Int? = null
)
