/*
 * Work-map data operations for the presentation side. Each one reports its success or error to the
 * given SubRX observer instead of returning a value.
 */
package info.raldevex.ko.domain.repository.works

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import soft.eac.appmvptemplate.common.rx.SubRX

interface IWorkMapRepository {
	fun getWorkList(observer: SubRX<List<Work>>)
	
	/**
	 * page defaults to null and is passed down to the REST layer unchanged.
	 */
	fun getArchiveWorkList(observer: SubRX<WorkArchiveList>, page: Int? = null)
	
	fun getWorkDetail(observer: SubRX<Work>, workId: Int)
	
	fun sendRatingForWork(observer: SubRX<BaseResponse>, workId: Int, evaluation: Int)
}
