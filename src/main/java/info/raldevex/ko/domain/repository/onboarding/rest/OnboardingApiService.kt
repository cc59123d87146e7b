/*
 * Retrofit service that defines the onboarding HTTP endpoints; Retrofit builds the implementation
 * and OnboardingRestApi wraps it. The named-onboard endpoint is declared twice, once as an RxJava
 * Single and once as a suspend call.
 */
package info.raldevex.ko.domain.repository.onboarding.rest

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OnboardingApiService {

    @GET("v4/onboarding")
    fun getOnboarding(): Single<OnboardingModel>

    /**
     * Query values are marked as already encoded, so Retrofit sends them as given and callers must
     * escape them first.
     */
    @GET("v4/onboards/{short_name}")
    fun getOnboarding(
        @Path("short_name") name: String,
        @QueryMap(encoded = true) param: Map<String, String>
    ): Single<OnboardModel>

    @GET("v4/onboards/{short_name}")
    suspend fun suspendGetOnboarding(
        @Path("short_name") name: String?,
        @QueryMap(encoded = true) params: Map<String, String>?
    ): OnboardModel
}
