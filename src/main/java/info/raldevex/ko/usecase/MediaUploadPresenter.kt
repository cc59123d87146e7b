/*
 * Runs the upload for MediaUploadActivity and reports back through viewState. uploadMedia shows
 * the wait overlay, then picks a repository overload: content Uris go with the Context, and
 * anything else becomes a File path. Each SubRX result goes on to processingComplete, which sends
 * onSuccess for media, or onError carrying the original uri and meta so the view can retry with
 * the same input. Progress from either overload reaches the view through the shared uploadCall.
 */
package info.raldevex.ko.usecase

import android.content.Context
import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.domain.repository.media.IMediaRepository
import info.raldevex.ko.presentation.images.ProgressUploadFile

import java.io.File

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class MediaUploadPresenter @Inject constructor(
    val repository: IMediaRepository
): ABasePresenter<IMediaUploadView>() {

    /**
     * Shared by every upload; only onProgress acts, passing the percentage unchanged to
     * onProcessing.
     */
    private val uploadCall = object : ProgressUploadFile.UploadCallBack {
        override fun onProgress(percentage: Double) {
            viewState.onProcessing(percentage)
        }

        override fun onComplete() {
            //не используется
        }

        override fun onStart(file: File) {
            //не используется
        }
    }

    fun uploadMedia(context: Context, uri: Uri, meta: String?) {
        viewState.wait(true)
        // Each non-null argument triggers its own view call; a call with both null sends nothing
        // and leaves the wait overlay up.
        val processingComplete: (UploadedMedia?, Throwable?) -> Unit = { m, e ->
            m?.let {
                println(m)
                viewState.onSuccess(it)
            }
            e?.run {
                printStackTrace()
                viewState.onError(uri, meta, this)
            }
        }
        if (uri.toString().startsWith("content://"))
            uploadFile(context, uri, meta, processingComplete)
        else uploadFile(File(Uri.decode(uri.toString().replace("file://", ""))), meta, processingComplete)
    }

    private fun uploadFile(file: File, meta: String?, call: (UploadedMedia?, Throwable?) -> Unit) {
        repository.uploadMedia(
            SubRX<UploadedMedia?>() { m, e ->
                m?.let {
                    call.invoke(m, null)
                }
                e?.run {
                    call.invoke(null, e)
                }
            },
            file, meta, uploadCall
        )
    }

    /**
     * Same as the File overload, except the repository receives the Context and content Uri
     * instead of a File.
     */
    private fun uploadFile(context: Context, uri: Uri, meta: String?, call: (UploadedMedia?, Throwable?) -> Unit) {
        repository.uploadMedia(
            SubRX<UploadedMedia?>() { m, e ->
                m?.let {
                    call.invoke(m, null)
                }
                e?.run {
                    call.invoke(null, e)
                }
            },
            context, uri, meta, uploadCall
        )
    }
}
