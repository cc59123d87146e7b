/*
 * Declares the onboarding network calls: a fetch of the feed onboarding model with no parameters,
 * and fetches of a named onboard with optional parameters, one returning a Single and one
 * suspending.
 */
package info.raldevex.ko.domain.repository.onboarding.rest

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import io.reactivex.rxjava3.core.Single

interface IOnboardingRestApi {
    fun getOnboarding(): Single<OnboardingModel>
    fun getOnboarding(name: String, param: Map<String, String>? = null): Single<OnboardModel>

    suspend fun suspendGetOnboarding(name: String?, params: Map<String, String>?): OnboardModel
}
