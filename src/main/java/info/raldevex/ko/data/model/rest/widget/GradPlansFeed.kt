/*
 * Returns itself as the only item, carrying the "gradplans" list and an address that is not set
 * through the constructor.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject

data class GradPlansFeed(
    @SerializedName("gradplans") val gradPlans: List<UrbanObject>
) : Feed<GradPlansFeed>() {
    var address: Address? = null
    override fun getData() = listOf(this)
}
