/*
 * Contract for fetching contest web-view info, delivered to an observer supplied by the caller.
 */
package info.raldevex.ko.domain.repository.contest

import info.raldevex.ko.data.model.ContestWebViewInfo
import soft.eac.appmvptemplate.common.rx.SubRX

interface IContestRepository {

    fun getContestWebViewInfo(observer: SubRX<ContestWebViewInfo>, isNeedScroll: Boolean)
}
