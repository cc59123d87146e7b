/*
 * Gson model of one service line in an account, with consumption figures, tariffs and money
 * amounts. map2DetailItem turns each instance into one display row using serviceName,
 * personalIntake, measure and moneyTotal. Every parameter has a default, so Kotlin generates a
 * no-argument constructor. That lets Gson keep the zero or empty defaults for fields missing from
 * the JSON.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class AccountDetailService(
        @SerializedName("id_service") val idService: Int = 0,
        @SerializedName("service_name") val serviceName: String = "",
        @SerializedName("service_image") val serviceImage: String = "",
        @SerializedName("measure") val measure: String = "",
        @SerializedName("personal_intake") val personalIntake: Float = 0.0f,
        @SerializedName("personal_over_norm_intake") val personalOverNormIntake: Float = 0f,
        @SerializedName("house_intake") private val houseIntake: Float = 0.0f,
        @SerializedName("tariff") val tariff: Float = 0.0f,
        @SerializedName("tariff_over_norm") val tariffOverNorm: Float = 0.0f,
        @SerializedName("money_pers_intake") val moneyPersIntake: Long = 0L,
        @SerializedName("money_pers_over_norm_intake") val moneyPersOverNormIntake: Long = 0L,
        @SerializedName("money_house_intake") val moneyHouseIntake: Long = 0L,
        @SerializedName("money_all") val moneyAll: Long = 0L,
        @SerializedName("money_recalculation") val moneyRecalculation: Long = 0L,
        @SerializedName("money_privilege") val moneyPrivilege: Long = 0L,
        @SerializedName("money_total") val moneyTotal: Long = 0L,
        @SerializedName("description") val description: String = "",
        @SerializedName("description_html") val descriptionHtml: String = ""

)
