/*
 * Gson model of proposal and user counts plus trial-mode, registration button and email field
 * flags, each read from its snake_case key.
 */
package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName

class Statistics(
    @SerializedName("proposals")
    val countProposals: Int,
    @SerializedName("users")
    val countUsers: Int,
    @SerializedName("is_trial_mode")
    val isTrialMode: Boolean = false,
    @SerializedName("i18n_registration_buttons_enabled")
    val isForeignButtonsEnabled: Boolean = false,
    @SerializedName("is_email_field_enabled")
    val isEmailFieldEnabled: Boolean = false,
)
