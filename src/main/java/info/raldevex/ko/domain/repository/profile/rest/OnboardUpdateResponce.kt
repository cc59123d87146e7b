/*
 * Gson-parsed reply saying whether onboarding needs an update, carrying the onboarding model;
 * either may be absent.
 */
package info.raldevex.ko.domain.repository.profile.rest

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.domain.common.OnboardModel

data class OnboardUpdateResponce(
    @SerializedName("need_update")
    val needUpdate: Boolean? = null,

    val onboard: OnboardModel? = null
)
