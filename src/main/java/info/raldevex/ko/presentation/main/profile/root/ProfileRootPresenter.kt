/*
 * Presenter for the profile root view. changeAvatar does no upload work itself: it hands the view
 * a callback and the image Uri, and the view opens the upload dialog, which reports back through
 * that callback.
 */
package info.raldevex.ko.presentation.main.profile.root

import android.net.Uri

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ProfileRootPresenter @Inject constructor() : ABasePresenter<IProfileRootView>() {

    fun changeAvatar(uri: Uri) {
        // The callback always hides the waiting indicator. A non-null result returns to the
        // profile. A non-null error closes the upload dialog and shows a message. If both are
        // null, only the waiting indicator is hidden.
        viewState.goToUploadAvatarDialog(
            SubRX<Attachment> { o, tr ->
                viewState.hideProcessWaiting()
                if (o != null)
                    viewState.goToProfile()
                if (tr != null) {
                    viewState.closeUploadAvatarDialog()
                    viewState.showError("Не удалось загрузить аватар на сервер")
                }
            }, uri
        )
    }


}
