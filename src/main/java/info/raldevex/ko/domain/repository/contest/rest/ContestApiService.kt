/*
 * Retrofit endpoint for contest web-view info. Retrofit writes the flag into the path, for example
 * v4/referral-web-view/true.
 */
package info.raldevex.ko.domain.repository.contest.rest

import info.raldevex.ko.data.model.ContestWebViewInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ContestApiService {

    @GET("v4/referral-web-view/{isNeedScroll}")
    fun loadWebViewInfo(@Path("isNeedScroll") isNeedScroll: Boolean): Single<ContestWebViewInfo>
}
