/*
 * Retrofit definition of a multipart POST to v4/media. It carries a file part and a meta part, and
 * either one may be null.
 */
package info.raldevex.ko.domain.repository.media.rest

import info.raldevex.ko.data.model.UploadedMedia

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaApiService {
    @Multipart
    @POST("v4/media")
    fun uploadMedia(@Part file: MultipartBody.Part?, @Part("meta") meta: RequestBody?): Single<UploadedMedia?>
}
