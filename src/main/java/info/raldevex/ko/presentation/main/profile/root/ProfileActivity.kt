/*
 * Hosts the profile screens in one activity by swapping fragments into its container and
 * remembering which one is showing in the isShowFakeView marker. goToFieldEditor, showSmsFragment
 * and goToNotifySettings push a fragment and set the marker, and goToProfile reads it to decide
 * how many back-stack entries to pop to get back to the profile. The marker is saved in
 * onSaveInstanceState and read back in onCreate, so it survives recreation. The presenter is
 * filled in by inject() and handed to Moxy through providePresenter, and it drives the avatar
 * upload dialog through goToUploadAvatarDialog and closeUploadAvatarDialog.
 */
package info.raldevex.ko.presentation.main.profile.root

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper

import com.google.android.material.snackbar.Snackbar

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.WebTexts
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.databinding.ActivityProfileRootBinding
import info.raldevex.ko.domain.injections.components.FieldComponent
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment
import info.raldevex.ko.presentation.auth.sms.SmsFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.IImageRouter
import info.raldevex.ko.presentation.images.IOnBackPressed
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.AlertDialogButton
import info.raldevex.ko.presentation.main.BaseRouter
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.profile.FieldEditorFragment
import info.raldevex.ko.presentation.main.profile.InitObject
import info.raldevex.ko.presentation.main.profile.ProfileFragment
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.rx.SubRX

class ProfileActivity :
    ABaseActivity<ActivityProfileRootBinding>(
        ActivityProfileRootBinding::class.java
    ), IProfileRootView,
    BaseRouter, IImageRouter {

    /**
     * Filled by inject() and returned by providePresenter, so inject() must run before Moxy asks
     * for the presenter; reading it earlier throws because the property is lateinit.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: ProfileRootPresenter

    @ProvidePresenter
    fun providePresenter() = presenter
    private var profileEditFieldKey = 0
    private var uploadAvatarDialog: UploadAvatarDialog? = null

    // текущее состояние навигации внутри активности
    private var isShowFakeView = MainActivity.NOT_SHOW_FRAGMENT

    // инъекция
    override fun inject() {
        App.components.mainComponent.inject(this)
    }

    override fun isEnableRightMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile fragment is added only on first creation. After recreation the fragment
        // manager restores its own fragments, so only the navigation marker is read back,
        // defaulting to NOT_SHOW_FRAGMENT.
        if (savedInstanceState == null) {
            goToProfile(editKeyField)
        } else {
            isShowFakeView = savedInstanceState.getInt(STATE_SHOW_FAKE_VIEW, MainActivity.NOT_SHOW_FRAGMENT)
        }
        profileEditFieldKey = 0
        showBackArrowAtToolbar(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SHOW_FAKE_VIEW, isShowFakeView)
    }

    /// это переход на фрагмент который редактирует какое-то данное профиля
    fun goToFieldEditor(initObject: InitObject<*>) {
        val fragment = FieldEditorFragment.newInstance(initObject)
        // TmpStorage.isStartForResult is a one-shot flag. It is cleared here, so only this call
        // takes the single-argument replace path and later calls use the "Editor" back-stack path.
        if (TmpStorage.isStartForResult) {
            TmpStorage.isStartForResult = false
            replace(fragment!!)
        } else {
            replace(fragment!!, true, "Editor")
        }
        // The marker is set to the editor so that the next goToProfile pops this entry instead of
        // building a new profile fragment.
        fieldEditor = fragment
        setShowFakeView(MainActivity.SHOW_FRAGMENT_EDITOR)
    }

    private fun setShowFakeView(value: Int) {
        isShowFakeView = value
    }

    ///возврат в профиль из редактора поля
    fun goToProfile() {
        goToProfile(ProfileFragment.KEY_EDIT_FIELD_DEFAULT)

    }

    fun finishProfileActivity() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Returns without doing anything once state is saved, because a fragment transaction after
     * onSaveInstanceState throws IllegalStateException. Leaving the editor or cropper pops once
     * and returns early, so the marker stays NOT_SHOW_FRAGMENT. SMS pops twice: for example editor
     * → showSmsFragment → goToProfile removes both the SMS and the editor entries. Any other
     * state, including the first call from onCreate, replaces the container with a fresh
     * ProfileFragment for keyEditField.
     */
    override fun goToProfile(keyEditField: Int) {
        if (supportFragmentManager.isStateSaved) return
        //во фрагменте регистрации телефона или в редакторе поля
        when (isShowFakeView) {
            MainActivity.SHOW_FRAGMENT_EDITOR, MainActivity.SHOW_FRAGMENT_CROPPER -> {
                //из редактора полей возвращаемся в профиль
                setShowFakeView(MainActivity.NOT_SHOW_FRAGMENT)
                supportFragmentManager.popBackStack()
                return
            }
            MainActivity.SHOW_FRAGMENT_NOTIFY_SETTINGS ->//находимся на настройках - надо возвратиться на профиль
                supportFragmentManager.popBackStack()
            MainActivity.SHOW_FRAGMENT_SMS -> {
                ///был переход в профиль из фрагмента регистрации телефона
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
            }
            else -> {
                val fragment = ProfileFragment.newInstance(keyEditField)
                replace(fragment!!, false, "organizations")
            }
        }
        setShowFakeView(MainActivity.SHOW_FRAGMENT_PROFILE)
    }

    /**
     * A button with a null title falls back to the string resource titleId. Only POSITIVE and
     * NEGATIVE types are applied and other types are skipped. A later button of the same type
     * replaces the earlier one on the builder. A null list gives a dialog with no buttons.
     */
    fun buildAlertDialog(
        message: String?,
        cancelable: Boolean,
        buttons: ArrayList<AlertDialogButton>?
    ): AlertDialog {
        val builder =
            AlertDialog.Builder(
                ContextThemeWrapper(
                    this,
                    R.style.AlertDialogCustom
                )
            )
        val view = LayoutInflater.from(this).inflate(R.layout.ad_message, null)
        view.findViewById<TextView>(R.id.tvMessage).text = message

        builder.setCancelable(cancelable)
            .setView(view)


        if (buttons != null) {
            for (button in buttons) {
                var title: String? = button.title
                if (title == null) title = getString(button.titleId)
                if (button.type == AlertDialogButton.Type.POSITIVE)
                    builder.setPositiveButton(title, button.listener)
                else if (button.type == AlertDialogButton.Type.NEGATIVE)
                    builder.setNegativeButton(title, button.listener)
            }
        }
        return builder.create()
    }

    /**
     * Shows the message on the window's decor view. Any exception is only printed, so a failure to
     * show the error never propagates to the caller.
     */
    override fun showError(message: String) {
        try {
            val decorView = window.decorView
            Snackbar.make(decorView, message, Snackbar.LENGTH_LONG).show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showImages(showImagesSelector: ShowImagesSelector) {
        ShowImagesActivity.show(this, showImagesSelector)
    }

    override fun deleteImage(uri: Uri?) {
    }

    fun showSmsFragment(phone: String?, smsExpired: Long, route: String?) {
        // A null phone fails fast here instead of reaching SmsFragment.create.
        if (phone == null) throw IllegalStateException("Phone number undefined")
        if (isShowFakeView == MainActivity.SHOW_FRAGMENT_EDITOR)//полагаем, что был переход из 'edit'
            setShowFakeView(MainActivity.NOT_SHOW_FRAGMENT)
        replace(
            SmsFragment.create(phone, smsExpired, route),
            true,
            "SMS"
        )
        setShowFakeView(MainActivity.SHOW_FRAGMENT_SMS)
    }

    /**
     * The dialog is kept in a field so that closeUploadAvatarDialog can later close this same
     * instance.
     */
    override fun goToUploadAvatarDialog(observer: SubRX<Attachment>, uri: Uri) {
        uploadAvatarDialog = UploadAvatarDialog(
            observer,
            uri,
            this
        ).setRouter(this)
        uploadAvatarDialog?.run()

    }

    override fun closeUploadAvatarDialog() {
        // The safe call and the reset to null make a second close, or a close without an open, do
        // nothing.
        uploadAvatarDialog?.close()
        uploadAvatarDialog = null
    }

    fun goToWebText(webText: WebTexts) {
        WebTextFragment.show(this, webText.key, webText.title)
    }

    fun goToNotifySettings() {
        replace(NotifySettingsFragment(), true, "SETTINGS")
        setShowFakeView(MainActivity.SHOW_FRAGMENT_NOTIFY_SETTINGS)
    }

    @Deprecated("С провайдером изменилось поведение")
    fun getFieldComponent(): FieldComponent = App.components.fieldComponent

    companion object {
        const val ARG_EDIT_KEY_FIELD = "ARG_EDIT_KEY_FIELD"
        private const val STATE_SHOW_FAKE_VIEW = "STATE_SHOW_FAKE_VIEW"
        const val IS_STREET_ONBOARDING_SUCCESS = "IS_STREET_ONBOARDING_SUCCESS"
        const val IS_HOUSE_ONBOARDING_SUCCESS = "IS_HOUSE_ONBOARDING_SUCCESS"
        const val IS_ADDRESS_ROUTING_POPUP = "IS_ADDRESS_ROUTING_POPUP"
        const val IS_ADDRESS_ROUTING_WIDGET = "IS_ADDRESS_ROUTING_WIDGET"

        /**
         * A null context silently does nothing. keyEditField travels as an intent extra and is
         * read back through editKeyField on the first onCreate.
         */
        fun show(context: Context?, keyEditField: Int = ProfileFragment.KEY_EDIT_FIELD_DEFAULT) {
            if (context != null) {
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra(ARG_EDIT_KEY_FIELD, keyEditField)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Reread from the intent on each access. It falls back to KEY_EDIT_FIELD_DEFAULT when the
     * extra is missing.
     */
    private val editKeyField: Int
        get() = intent.getIntExtra(ARG_EDIT_KEY_FIELD, ProfileFragment.KEY_EDIT_FIELD_DEFAULT)

    private var fieldEditor: FieldEditorFragment? = null

    private var toast: Toast? = null

    @Volatile
    private var imageUri: Uri? = null


    /**
     * The fragment in R.id.container gets the first chance at the back press. If it implements
     * IOnBackPressed and returns true, the press is consumed. Otherwise, or if there is no such
     * fragment, the default back behaviour runs.
     */
    public override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        val iOnBackPressed =
            if (currentFragment is IOnBackPressed) currentFragment else null
        if (iOnBackPressed != null) {
            if (!iOnBackPressed.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
