/*
 * Retrofit declaration of a GET request on the relative path v4/dictionary/emergency, which yields
 * the list as a Single.
 */
package info.raldevex.ko.domain.repository.eds_numbers.rest

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface IEdsNumbersService {
    @GET("v4/dictionary/emergency")
    fun getEdsList(): Single<List<EmergencyService>>
}
