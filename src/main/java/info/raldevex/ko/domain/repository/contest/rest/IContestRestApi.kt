/*
 * Contract for the raw contest REST call, returning a Single that the caller subscribes to.
 */
package info.raldevex.ko.domain.repository.contest.rest

import info.raldevex.ko.data.model.ContestWebViewInfo
import io.reactivex.rxjava3.core.Single

interface IContestRestApi {

    fun getContestWebViewInfo(isNeedScroll: Boolean): Single<ContestWebViewInfo>
}
