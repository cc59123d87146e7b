/*
 * Retrofit endpoints for modal forms; the list arrives as an untyped JsonArray and is parsed by
 * ModalFormRestApi.
 */
package info.raldevex.ko.domain.repository.modals.rest

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ModalFormApiService {

    @GET("v3/modals/list")
    fun getModalForms(): Single<JsonArray>

    /**
     * Both values go into the URL, e.g. id 5 and action accept give v3/modals/5/accept.
     */
    @PUT("v3/modals/{id}/{action}")
    fun sendModalAction(
        @Path("id") modalFormId: Int,
        @Path("action") actionName: String
    ): Single<JsonObject>
}
