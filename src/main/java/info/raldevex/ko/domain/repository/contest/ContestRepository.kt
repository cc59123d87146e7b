/*
 * Exposes contest web-view info by forwarding the request to the injected REST API and passing the
 * resulting Single, together with the caller's observer, to standardIO. Nothing is cached or
 * transformed here.
 */
package info.raldevex.ko.domain.repository.contest

import info.raldevex.ko.data.model.ContestWebViewInfo
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import javax.inject.Inject

class ContestRepository @Inject constructor(
    private val rest: IContestRestApi
) : BaseRepository(), IContestRepository {

    override fun getContestWebViewInfo(observer: SubRX<ContestWebViewInfo>, isNeedScroll: Boolean) {
        rest.getContestWebViewInfo(isNeedScroll).standardIO(observer)
    }

}
