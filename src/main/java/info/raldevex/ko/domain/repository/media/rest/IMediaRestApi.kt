/*
 * REST-side contract for media upload. Each overload returns a Single of the server's nullable
 * UploadedMedia instead of taking an observer, so subscribing is left to the repository.
 */
package info.raldevex.ko.domain.repository.media.rest

import android.content.Context
import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.presentation.images.ProgressUploadFile

import io.reactivex.rxjava3.core.Single

import java.io.File

interface IMediaRestApi {
    fun uploadMedia(file: File, meta: String?, listener: ProgressUploadFile.UploadCallBack): Single<UploadedMedia?>
    fun uploadMedia(
        context: Context,
        uri: Uri,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    ): Single<UploadedMedia?>
}
