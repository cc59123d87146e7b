package info.raldevex.ko.presentation.main.profile.root

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Every command is executed once, held until a view attaches if none is attached.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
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
