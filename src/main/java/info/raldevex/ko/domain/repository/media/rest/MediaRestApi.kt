/*
 * Builds the multipart request for a media upload and sends it through the Retrofit service that
 * the base class exposes as api. Both overloads wrap the source in ProgressUploadFile with the
 * caller's listener and turn it into a form part. They attach meta as a text/plain body only when
 * it is given.
 */
package info.raldevex.ko.domain.repository.media.rest

import android.content.Context
import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.presentation.images.ProgressUploadFile

import io.reactivex.rxjava3.core.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class MediaRestApi @Inject constructor(
    client: IRestClient
) : ABaseRestApi<MediaApiService>(client), IMediaRestApi {

    override fun uploadMedia(
        file: File, meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    ): Single<UploadedMedia?> {
        return api.uploadMedia(
            prepare(ProgressUploadFile(file, listener), file.name),
            if (meta != null) meta.toRequestBody(
                "text/plain".toMediaType()
            ) else null
        )
    }

    override fun uploadMedia(
        context: Context,
        uri: Uri,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    ): Single<UploadedMedia?> {
        return api.uploadMedia(
            prepare(ProgressUploadFile(uri, listener), "media_file"),
            if (meta != null) meta.toRequestBody(
                "text/plain".toMediaType()
            ) else null
        )
    }

    /**
     * The form field is always named file. fileName only sets that part's filename attribute, and
     * the ProgressUploadFile is the part body.
     */
    private fun prepare(processor: ProgressUploadFile, fileName: String?): MultipartBody.Part {
        return MultipartBody.Part.createFormData("file", fileName, processor)
    }
}
