/*
 * Implements the petition REST abstraction by delegating every method one-to-one to the inherited
 * api, typed as IPetitionApiService through ABaseRestApi's type argument; the client goes straight
 * to that base class.
 */
package info.raldevex.ko.domain.petitions.rest

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class PetitionRestApi(client: IRestClient) : ABaseRestApi<IPetitionApiService>(client), IPetitionRestApi {
    override fun getPetitionDetail(petitionId: Int): Single<PetitionsWidgetModel> = api.getPetitionDetail(petitionId)
    override fun getPetitionUsers(petitionId: Int, page: Int): Single<PetitionUsersResponse> = api.getPetitionUsers(petitionId, page)
    override fun vote(petitionId: Int): Single<PetitionUsersResponse> = api.vote(petitionId)
}
