/*
 * Retrofit-backed implementation of the contest REST contract. getApi(), inherited from
 * ABaseRestApi, supplies the ContestApiService, and its Single is returned without subscribing.
 */
package info.raldevex.ko.domain.repository.contest.rest

import info.raldevex.ko.data.model.ContestWebViewInfo
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class ContestRestApi(client: IRestClient) : ABaseRestApi<ContestApiService>(client), IContestRestApi {

    override fun getContestWebViewInfo(isNeedScroll: Boolean): Single<ContestWebViewInfo> {
        return getApi().loadWebViewInfo(isNeedScroll)
    }

}
