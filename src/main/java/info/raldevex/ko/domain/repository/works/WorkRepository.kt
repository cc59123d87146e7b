/*
 * Implements IWorkMapRepository by forwarding each call to the injected IWorksRestApi. The
 * resulting Single is then passed to standardIO with the caller's observer. The repository keeps
 * no state and does no mapping, so scheduling and delivery follow whatever standardIO does.
 */
package info.raldevex.ko.domain.repository.works

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class WorkRepository(
	private val rest: IWorksRestApi
) : BaseRepository(), IWorkMapRepository {
	override fun getWorkList(observer: SubRX<List<Work>>) {
		rest.getWorkList()
			.standardIO(observer)
	}
	
	/**
	 * A null page is not replaced with a default; it reaches WorksApiService as null.
	 */
	override fun getArchiveWorkList(observer: SubRX<WorkArchiveList>, page: Int?) {
		rest.getArchiveWorkList(page)
			.standardIO(observer)
	}
	
	override fun getWorkDetail(observer: SubRX<Work>, workId: Int) {
		rest.getWorkDetail(workId)
			.standardIO(observer)
	}
	
	/**
	 * evaluation is not range-checked here; any Int is sent.
	 */
	override fun sendRatingForWork(observer: SubRX<BaseResponse>, workId: Int, evaluation: Int) {
		rest.sendRatingForWork(workId, evaluation)
			.standardIO(observer)
	}
}
