/*
 * Network operations for works, each returned as an RxJava Single that emits one response or an
 * error. WorkRepository depends on this interface, and WorksRestApi implements it.
 */
package info.raldevex.ko.domain.repository.works.rest

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import io.reactivex.rxjava3.core.Single

interface IWorksRestApi {
	fun getWorkList(): Single<List<Work>>
	
	fun getArchiveWorkList(page: Int?): Single<WorkArchiveList>
	
	fun getWorkDetail(workId: Int): Single<Work>
	
	fun sendRatingForWork(workId: Int, evaluation: Int): Single<BaseResponse>
}
