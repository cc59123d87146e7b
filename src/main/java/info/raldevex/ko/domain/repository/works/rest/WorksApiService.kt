/*
 * Retrofit endpoint definitions for the work map. Relative paths resolve against the client's base
 * URL. Each call returns a Single that performs the request when subscribed.
 */
package info.raldevex.ko.domain.repository.works.rest

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorksApiService {
	
	@GET("v4/workmap")
	fun getWorkList(): Single<List<Work>>
	
	@GET("v4/workmap/archive")
	fun getArchiveWorkList(@Query("page") page: Int?): Single<WorkArchiveList>
	
	@GET("v4/workmap/{id}")
	fun getWorkDetail(@Path("id") workId: Int): Single<Work>

	/**
	 * The map body is serialized by the client's converter; WorksRestApi fills it with a single
	 * rating entry.
	 */
	@POST("v4/workmap/{id}/rating")
	fun sendRatingForWork(@Path("id") id: Int, @Body request: Map<String, Int>): Single<BaseResponse>
}
