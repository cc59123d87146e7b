/*
 * Implements the petition repository by forwarding each call to the injected REST API and passing
 * the resulting Single to standardIO together with the caller's observer, so results and errors
 * reach that observer and nothing is returned.
 */
package info.raldevex.ko.domain.petitions

import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class PetitionRepository(private val rest: IPetitionRestApi) : BaseRepository(), IPetitionRepository {
    override fun getPetitionDetail(observer: SubRX<PetitionsWidgetModel>, petitionId: Int) {
        rest.getPetitionDetail(petitionId).standardIO(observer)
    }

    override fun getPetitionUsers(observer: SubRX<PetitionUsersResponse>, petitionId: Int, page: Int) {
        rest.getPetitionUsers(petitionId, page).standardIO(observer)
    }

    override fun vote(observer: SubRX<PetitionUsersResponse>, petitionId: Int) {
        // The vote reply is typed as the same users response as a users page.
        rest.vote(petitionId).standardIO(observer)
    }
}
