/*
 * Abstraction over the petition HTTP calls that the repository depends on; each method returns an
 * RxJava Single for the caller to subscribe to.
 */
package info.raldevex.ko.domain.petitions.rest

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import io.reactivex.rxjava3.core.Single

interface IPetitionRestApi {
    fun getPetitionDetail(petitionId: Int): Single<PetitionsWidgetModel>
    fun getPetitionUsers(petitionId: Int, page: Int): Single<PetitionUsersResponse>
    fun vote(petitionId: Int): Single<PetitionUsersResponse>
}
