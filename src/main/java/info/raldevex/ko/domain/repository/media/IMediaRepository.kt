/*
 * Declares the two media upload entry points. One takes a Context and a content Uri, the other a
 * File. Both report the result to an RX observer and upload progress to a callback.
 */
package info.raldevex.ko.domain.repository.media

import android.content.Context
import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.presentation.images.ProgressUploadFile

import java.io.File

import soft.eac.appmvptemplate.common.rx.SubRX

interface IMediaRepository {
    /**
     * The Context is passed on together with the Uri to the REST layer.
     */
    fun uploadMedia(
        observer: SubRX<UploadedMedia?>,
        context: Context,
        uri: Uri,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    )

    fun uploadMedia(
        observer: SubRX<UploadedMedia?>,
        file: File,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    )
}
