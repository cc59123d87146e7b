package info.raldevex.ko.usecase

import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IMediaUploadView : MvpView {

    @AddToEndSingle
    fun wait(state: Boolean)

    @AddToEndSingle
    fun onProcessing(value: Double)

    /**
     * OneExecution: delivered once, including to a view that attaches after the upload completes.
     */
    @OneExecution
    fun onSuccess(media: UploadedMedia)

    @AddToEndSingle
    fun onError(uri: Uri, meta: String?, th: Throwable)
}
