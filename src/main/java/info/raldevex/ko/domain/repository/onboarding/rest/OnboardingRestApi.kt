/*
 * Implements the onboarding contract by passing each call to the OnboardingApiService instance
 * that the base class exposes as api, built from the given client.
 */
package info.raldevex.ko.domain.repository.onboarding.rest

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class OnboardingRestApi(client: IRestClient) : ABaseRestApi<OnboardingApiService>(client),
    IOnboardingRestApi {
    override fun getOnboarding(): Single<OnboardingModel> = api.getOnboarding()

    /**
     * A null parameter map becomes an empty map, because the service method takes a non-null
     * QueryMap; an empty map adds nothing to the query string.
     */
    override fun getOnboarding(
        name: String,
        param: Map<String, String>?
    ): Single<OnboardModel> = api.getOnboarding(name, param ?: emptyMap())

    /**
     * Name and params pass through unchanged, nulls included, because the suspend service method
     * accepts nullable arguments.
     */
    override suspend fun suspendGetOnboarding(
        name: String?,
        params: Map<String, String>?
    ): OnboardModel = api.suspendGetOnboarding(name, params)
}
