/*
 * Declares an activity over ARequestActivity with a generic ViewBinding that also takes on the
 * IBaseView and IProcessWaiting roles. It therefore supplies the error, toast, loader, keyboard
 * and process-waiting callbacks those interfaces require, with Int and String overloads for the
 * error and toast messages.
 */
package info.raldevex.ko.presentation.common

import androidx.viewbinding.ViewBinding
import info.raldevex.ko.presentation.images.IProcessWaiting
import soft.eac.appmvptemplate.views.ARequestActivity

class RequestActivity : ARequestActivity<ViewBinding>(), IBaseView, IProcessWaiting {
    override fun showError(message: Int) {
        TODO("Not yet implemented")
    }

    override fun showError(message: String) {
        TODO("Not yet implemented")
    }

    override fun showToast(message: String) {
        TODO("Not yet implemented")
    }

    override fun showToast(message: Int) {
        TODO("Not yet implemented")
    }

    override fun showLoader(enable: Boolean) {
        TODO("Not yet implemented")
    }

    override fun hideKeyboard() {
        TODO("Not yet implemented")
    }

    override fun showProcessWaiting() {
        TODO("Not yet implemented")
    }

    override fun hideProcessWaiting() {
        TODO("Not yet implemented")
    }


}
