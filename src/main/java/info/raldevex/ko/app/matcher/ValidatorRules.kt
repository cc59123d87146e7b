/*
 * Holds the deep-link regex patterns read from the deeplink_regulars JSON key, plus a built-in
 * fallback set.
 */
package info.raldevex.ko.app.matcher

import com.google.gson.annotations.SerializedName

data class ValidatorRules(
        @SerializedName("deeplink_regulars")
        val deepLinkRegulars: List<String>
) {

    companion object {

        fun `default`(): ValidatorRules {
            return ValidatorRules(
                    listOf(
                            "https?:\\/\\/[a-zA-Z0-9.-]+\\/blog\\/\\d+",
                            "https?:\\/\\/[a-zA-Z0-9.-]+\\/articles\\/\\d+"
                    )
            )
        }

    }

}
