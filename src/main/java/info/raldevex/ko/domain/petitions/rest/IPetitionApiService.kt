/*
 * Retrofit declarations for the petition endpoints; the {id} path segment is filled from
 * petitionId and each call yields an RxJava Single.
 */
package info.raldevex.ko.domain.petitions.rest

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionUsersResponse
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IPetitionApiService {
    @GET("v4/petitions/{id}")
    fun getPetitionDetail(@Path("id") petitionId: Int): Single<PetitionsWidgetModel>

    /**
     * page is sent as the page query parameter.
     */
    @GET("v4/petitions/{id}/users")
    fun getPetitionUsers(@Path("id") petitionId: Int, @Query("page") page: Int): Single<PetitionUsersResponse>

    /**
     * Voting uses POST and returns the same response type as the users list.
     */
    @POST("v4/petitions/{id}/vote")
    fun vote(@Path("id") petitionId: Int): Single<PetitionUsersResponse>
}
