/*
 * Contract for loading onboarding data, offered through Rx observers and as a suspend function.
 */
package info.raldevex.ko.domain.repository.onboarding

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import soft.eac.appmvptemplate.common.rx.SubRX

interface IOnboardingRepository {

    fun getOnboarding(observer: SubRX<OnboardingModel>)

    @Deprecated("Use coroutine version instead")
    fun getOnboarding(
        observer: SubRX<OnboardModel>,
        name: String,
        param: Map<String, String>? = null
    )

    /**
     * params defaults to an empty map here, unlike the deprecated overload, whose param may be
     * null.
     */
    suspend fun suspendGetOnboarding(
        name: String,
        params: Map<String, String> = emptyMap()
    ): OnboardModel
}
