/*
 * Forwards media uploads to the REST layer and hands the returned Single, together with the
 * caller's observer, to standardIO. The repository keeps no state of its own and returns nothing
 * to the caller.
 */
package info.raldevex.ko.domain.repository.media

import android.content.Context
import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi
import info.raldevex.ko.presentation.images.ProgressUploadFile

import java.io.File

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class MediaRepository @Inject constructor(
    private val rest: IMediaRestApi
) : BaseRepository(), IMediaRepository {

    override fun uploadMedia(
        observer: SubRX<UploadedMedia?>,
        file: File,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    ) {
        // File variant: the REST layer names the uploaded part after file.name.
        rest.uploadMedia(file, meta, listener).standardIO(observer)
    }

    override fun uploadMedia(
        observer: SubRX<UploadedMedia?>,
        context: Context,
        uri: Uri,
        meta: String?,
        listener: ProgressUploadFile.UploadCallBack
    ) {
        // Uri variant: the Context travels down with the Uri, and the part is sent under the fixed
        // filename media_file.
        rest.uploadMedia(context, uri, meta, listener).standardIO(observer)
    }
}
