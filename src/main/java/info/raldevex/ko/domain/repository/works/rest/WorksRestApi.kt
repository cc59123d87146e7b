/*
 * Adapts WorksApiService to IWorksRestApi. getApi() from ABaseRestApi supplies the service bound
 * to the given IRestClient, and each method forwards to it.
 */
package info.raldevex.ko.domain.repository.works.rest

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.work.Work
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class WorksRestApi(
	client: IRestClient
) : ABaseRestApi<WorksApiService>(client), IWorksRestApi {
	override fun getWorkList() = getApi().getWorkList()
	
	override fun getArchiveWorkList(page: Int?) = getApi().getArchiveWorkList(page)
	
	override fun getWorkDetail(workId: Int): Single<Work> =
		getApi().getWorkDetail(workId = workId)
	
	/**
	 * The score is wrapped in a one-entry map under the "rating" key; evaluation 4, for example,
	 * becomes mapOf("rating" to 4) as the request body.
	 */
	override fun sendRatingForWork(workId: Int, evaluation: Int): Single<BaseResponse> =
		getApi().sendRatingForWork(id = workId, request = mapOf("rating" to evaluation))
}
