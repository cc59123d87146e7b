package info.raldevex.ko.presentation.main.profile.root

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Every command is queued and replayed in order to a view that attaches later.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IProfileRootView: MvpView {

    /**
     * Defaults to 0 when no field key is given.
     */
    fun goToProfile(keyEditField: Int = 0)

    fun goToUploadAvatarDialog(observer: SubRX<Attachment>, uri: Uri)

    fun closeUploadAvatarDialog()

    fun showError(message: String)

    fun hideProcessWaiting()
}
