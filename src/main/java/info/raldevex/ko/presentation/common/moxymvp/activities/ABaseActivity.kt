/*
 * Provides a shared base activity. onCreate runs inject, then the parent's onCreate, then applies
 * the enter slide, forces light mode, and calls the overridable hooks initViews, initAnimations,
 * initListeners, initToolBar and initEdgeToEdge in that order. attachBaseContext pins the font
 * scale to 1 before the base context is attached, so layouts ignore the system text size. The
 * loader, the network error view and the toolbar are looked up by id, and their helpers skip the
 * work when a view is absent. One field holds the waiting dialog between showProcessWaiting and
 * hideProcessWaiting, and finish is paired with the exit slide.
 */
package info.raldevex.ko.presentation.common.moxymvp.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.AppChooserReceiver
import info.raldevex.ko.presentation.common.moxymvp.SimpleNetworkErrorActionView
import info.raldevex.ko.presentation.images.DialogProcessWaiting
import info.raldevex.ko.presentation.main.BaseRouter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.setSystemBarPadding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ARequestActivity
import androidx.viewbinding.ViewBinding

abstract class ABaseActivity<VB : ViewBinding> : ARequestActivity<VB>, BaseRouter {

    /**
     * Simple name of the runtime subclass, so each concrete activity reports its own name rather
     * than ABaseActivity.
     */
    private val tag = this.javaClass.simpleName

    internal fun getTag() = tag

    /**
     * Resolved lazily on first use, after the content view exists; it stays null for layouts
     * without a loaderView, and that null is cached.
     */
    private val loadingView: View? by lazy {
        findViewById(R.id.loaderView)
    }
    private val networkErrorView: SimpleNetworkErrorActionView? by lazy {
        // The safe cast yields null when the id is missing or belongs to another view type, and
        // the error helpers below then do nothing.
        findViewById<View>(R.id.networkErrorView) as? SimpleNetworkErrorActionView
    }

    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0, containerId: Int = 0) : super(layoutId, containerId)
    /**
     * Binding-class variant; unlike the layout variant, its container defaults to R.id.container
     * rather than 0.
     */
    @JvmOverloads
    constructor(viewBinding: Class<*>, containerId: Int = R.id.container) : super(viewBinding, containerId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before the parent's onCreate and before any init hook below.
        inject()
        super.onCreate(savedInstanceState)
        overridePendingTransitionEnter()
        // принудительно светлая тема
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Views are set up first so that the animation and listener hooks can use them;
        // edge-to-edge comes last, after the toolbar is installed.
        initViews()
        initAnimations()
        initListeners()
        initToolBar()
        initEdgeToEdge()
    }

    /**
     * Фиксим размер шрифта для всего приложения
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let { context ->
            val configuration = context.resources.configuration
            val fontScale = configuration.fontScale
            // Example: a system scale of 1.3 applies a copy of the configuration with fontScale 1,
            // so text renders at default size; at 1.0 no override is applied.
            if (fontScale != 1f) {
                val configuration = Configuration(newBase.resources.configuration)
                configuration.fontScale = 1f
                // Applied before super.attachBaseContext, ahead of any resource lookup by this
                // activity.
                applyOverrideConfiguration(configuration)
            }
            // The original system scale is logged in both cases, not the forced value.
            StatHelper.logStat("Размер шрифта системы", StatAttr().put("scale", fontScale))
        }
        super.attachBaseContext(newBase)
    }

    protected open fun initViews() {
    }

    protected open fun initAnimations() {
    }

    protected open fun initListeners() {
    }

    protected open fun initEdgeToEdge() {
        enableEdgeToEdge()
        findViewById<View>(R.id.toolbar)?.let {
            it.setSystemBarPadding()
        }
    }

    /**
     * Признак доступности правого выезжающего меню
     */
    protected open fun isEnableRightMenu() = true

    /**
     * Does nothing when the layout has no loaderView.
     */
    open fun showLoadingProgress(show: Boolean) {
        loadingView?.visible(show)
    }

    @Deprecated("use toast", replaceWith = ReplaceWith("toast(messageStringResId)"))
    fun showToast(@StringRes messageStringResId: Int) {
        Toast.makeText(this, messageStringResId, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("use toast", replaceWith = ReplaceWith("toast(message)"))
    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the error view and hands it the message and the retry action; nothing happens if the
     * layout lacks that view.
     */
    open fun showErrorActionView(message: String?, action: () -> Unit) {
        networkErrorView?.let {
            it.visible()
            it.bind(message, action)
        }
    }

    open fun hideErrorActionView() {
        networkErrorView?.gone()
    }

    fun showErrorSnackBar(@StringRes message: Int) {
        showErrorSnackBar(getString(message))
    }

    fun isActive(): Boolean {
        // True only while the activity is neither finishing nor destroyed.
        return !isFinishing && !isDestroyed
    }

    /**
     * A null message returns at once and an inactive activity gets no snackbar; any exception from
     * building or showing it is printed instead of thrown.
     */
    fun showErrorSnackBar(message: String?) {
        val currentMessage: String = message ?: return
        if (!isActive()) return
        try {
            val snackbar = Snackbar.make(viewBinding.root, currentMessage, Snackbar.LENGTH_SHORT)
            snackbar?.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /* start of toolbar block */

    /**
     * Скрываем клавиатуру при нажатии кнопки "назад".
     */
    override fun onBackPressed() {
        // The keyboard is hidden before the parent handles back, which may finish the activity.
        Tools.hideKeyboard(this)
        super.onBackPressed()
    }

    fun showShareAppChooser(link: String?, shareTypeEntity: String, shareFrom: String, shareObject: Any?) {
        // Share details are stored first so that AppChooserReceiver can use them when the chooser
        // reports the picked app.
        AppChooserReceiver.prepareShareContent(shareTypeEntity, shareFrom, shareObject)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.type = "text/*"
        // FLAG_MUTABLE lets the system fill in the chosen component; FLAG_UPDATE_CURRENT with
        // request code 0 means repeated shares update one PendingIntent.
        val pIntent = PendingIntent.getBroadcast(this, 0, Intent(this, AppChooserReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        startActivity(Intent.createChooser(shareIntent, null, pIntent.intentSender))
    }

    /**
     * Первоначальная инициализация тулбара
     */
    protected open fun initToolBar() {
        // The toolbar helpers below act through supportActionBar and do nothing while it is null.
        findViewById<Toolbar?>(R.id.toolbar)?.let {
            setSupportActionBar(it)
        }
    }

    open fun showBackArrowAtToolbar(enable: Boolean) {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(enable)
            it.setDisplayShowHomeEnabled(enable)
        }
    }

    open fun showToolbar(value: Boolean) {
        supportActionBar?.let {
            if (value) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    open fun setToolbarElevation(enable: Boolean) {
        supportActionBar?.let {
            // Elevation is 7 pixels when enabled and 0 otherwise.
            it.elevation = if (enable) 7F else 0F
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through onBackPressed, so it also hides the keyboard.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The global menu is inflated into every subclass's options menu before the parent's
        // handling.
        menuInflater.inflate(R.menu.menu_global, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /* end of toolbar block */

    open fun hideKeyboard() {
        // The keyboard is hidden only when some view holds focus.
        this.currentFocus?.let {
            Tools.hideKeyboard(it)
        }
    }

    open fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    open fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun finish() {
        super.finish()
        // The exit slide is set right after the parent finish call.
        overridePendingTransitionExit()
    }

    private var processWaitingDialog: AlertDialog? = null

    open fun showProcessWaiting() {
        // The dialog is created and shown only when none is stored, so repeated calls don't stack
        // dialogs.
        if (processWaitingDialog != null) {
            // диалог уже создан
            if (processWaitingDialog!!.isShowing) {
                // диалог уже отображается - ничего не делаем
            }
        } else {
            // диалог ещё не создан
            processWaitingDialog = DialogProcessWaiting.getInstanse(this)
            processWaitingDialog!!.show()
        }
    }

    open fun hideProcessWaiting() {
        if (processWaitingDialog != null) {
            processWaitingDialog!!.dismiss()
            // Clearing the field lets the next showProcessWaiting create a fresh dialog.
            processWaitingDialog = null
        }
    }


    open fun getCountReplaces(): Int {
        // Counts all fragments currently held by supportFragmentManager.
        return supportFragmentManager.fragments.size
    }

    open fun fullScreen(value: Boolean) {
        // Only sets the fullscreen flag; false leaves the window unchanged.
        if (value) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

}
