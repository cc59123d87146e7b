/*
 * Base fragment that, once its view exists, looks up an optional network-error view and loading
 * view in the inflated layout and pads the toolbar for the system bars; the other methods then
 * toggle those views or show messages. Error text given as a resource id is resolved and passed to
 * the string overload, so a subclass that overrides that overload changes how every error is
 * shown. The share helper stores the share details in AppChooserReceiver before it opens the
 * system chooser, which reports the user's pick back to that receiver by broadcast.
 */
package info.raldevex.ko.presentation.common.moxymvp.fragments

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.AppChooserReceiver
import info.raldevex.ko.presentation.common.moxymvp.SimpleNetworkErrorActionView
import info.raldevex.ko.utils.setSystemBarPadding

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseFragment
import androidx.viewbinding.ViewBinding

abstract class ABaseFragmentMvp<VB : ViewBinding>(viewBinding: Class<*>) :
    ABaseFragment<VB>(viewBinding) {

    internal val tag: String = this::class.java.simpleName

    /**
     * Both views stay null when the layout lacks these ids, so the methods that use them do
     * nothing in that case.
     */
    var networkErrorView: SimpleNetworkErrorActionView? = null
    var loadingView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkErrorView = view.findViewById(R.id.networkErrorView)
        loadingView = view.findViewById(R.id.loaderView)
        initEdgeToEdge(view)
    }
    protected override fun isInitToolbarDefault(): Boolean = false

    /**
     * Only a view with the toolbar id gets system-bar padding, and a layout without one is left
     * untouched; subclasses override this to pad other views.
     */
    open fun initEdgeToEdge(view: View){
        view.findViewById<View>(R.id.toolbar)?.apply {
            setSystemBarPadding()
        }
    }

    open fun showLoadingProgress(show: Boolean) {
        loadingView.visible(show)
    }

    open fun showError(message: Int) {
        // When the fragment has no context, for example after it is detached, the literal "error"
        // is shown instead of the resource text.
        showError(context?.getString(message) ?: "error")
    }

    open fun showError(message: String?) {
        showToast(message)
    }


    fun showToast(messageStringResId: Int) {
        Toast.makeText(context, messageStringResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null message shows nothing.
     */
    fun showToast(message: String?) {
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Does nothing when the layout has no networkErrorView; otherwise it shows the view and binds
     * the message and the retry action to it.
     */
    fun showErrorActionView(message: String?, action: () -> Unit) {
        networkErrorView?.apply {
            visibility = View.VISIBLE
            bind(message, action)
        }
    }

    fun hideErrorActionView() {
        networkErrorView?.apply {
            visibility = View.GONE
        }
    }

    @Deprecated(message = "Вынесено в утилитарный класс ShareUtils")
    fun showShareAppChooser(
        activity: Activity, uri: Uri?, text: String?, link: String?,
        shareTypeEntity: String, shareFrom: String, shareObject: Any?
    ) {
        // The share details are stored first so the receiver already has them when the chooser's
        // broadcast arrives.
        AppChooserReceiver.prepareShareContent(shareTypeEntity, shareFrom, shareObject)
        Intent(Intent.ACTION_SEND).run {
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/*"
            // The chooser fires this broadcast at AppChooserReceiver after the user picks an app;
            // FLAG_MUTABLE lets the system add the chosen component to the intent, and
            // FLAG_UPDATE_CURRENT reuses the request-code-0 PendingIntent.
            val intentSender =
                PendingIntent.getBroadcast(
                    activity, 0,
                    Intent(activity, AppChooserReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                ).intentSender
            startActivity(Intent.createChooser(this, null, intentSender))
        }
    }
}
