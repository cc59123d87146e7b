/*
 * Contract for petition data: load one petition, a page of its users, or vote, each result going
 * to the passed SubRX observer instead of a return value.
 */
package info.raldevex.ko.domain.petitions

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import soft.eac.appmvptemplate.common.rx.SubRX

interface IPetitionRepository {
    fun getPetitionDetail(observer: SubRX<PetitionsWidgetModel>, petitionId: Int)
    fun getPetitionUsers(observer: SubRX<PetitionUsersResponse>, petitionId: Int, page: Int)
    fun vote(observer: SubRX<PetitionUsersResponse>, petitionId: Int)
}
