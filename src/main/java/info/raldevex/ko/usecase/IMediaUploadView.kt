package info.raldevex.ko.usecase

import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IMediaUploadView : MvpView {

    @AddToEndSingle
    fun wait(state: Boolean)

    @AddToEndSingle
    fun onProcessing(value: Double)

    /**
     * Skip: a view detached when the upload completes never receives this.
     */
    fun onSuccess(media: UploadedMedia)

    @AddToEndSingle
    fun onError(uri: Uri, meta: String?, th: Throwable)
}
