/*
 * Opens a field editor for the profile's patronymic and saves the edited value. startEditor
 * captures the view's current value, then hands the router an anonymous InitObject that supplies
 * the editor's texts, input filter, length, input type, validation and save dialog. Validation
 * trims the value and then uses this presenter's isValidated. Saving reads the profile, sets the
 * trimmed value and sends it through profileInteractor.updateProfile.
 */
package info.raldevex.ko.presentation.main.profile.fields

import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.presentation.common.APresentable
import info.raldevex.ko.presentation.main.AlertDialogButton
import info.raldevex.ko.presentation.main.profile.IFieldEditor
import info.raldevex.ko.presentation.main.profile.InitObject
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX

class PatronymicPresenter @Inject constructor(private val profileInteractor: IProfileInteracting) : APresentable<Patronymic, ProfileActivity>(), IFieldEditor {

    override fun startEditor() {
        // The cast throws if the view returns anything other than a String. The value is captured
        // once here, so getEditableValue below returns what the view held when the editor opened.
        val currentValue = view.getEditableValue() as String
        router.goToFieldEditor(object : InitObject<String>() {

            override fun getToolbarTitle(): String {
                return App.context.getString(R.string.profile_editor_patronymic)
            }

            override fun getFieldComment(): String {
                return "Введите ваше Отчество"
            }

            override fun getEditTitle(): String {
                return "Отчество"
            }

            override fun getFilters(): Array<InputFilter> {
                // Reject the whole input if the pattern would strip any of its characters
                return arrayOf(InputFilter { source, _, _, _, _, _ ->
                    val firstName = source.toString()
                    // The negated class spares non-whitespace and the range from space to '.', so
                    // it matches only other whitespace such as a tab or newline. Only the inserted
                    // chunk is checked, since the start, end and destination arguments are
                    // ignored.
                    if (firstName.replace("[^\\S -\\.]+".toRegex(), "") != firstName) {
                        // Returning an empty string drops the whole inserted chunk, while null
                        // keeps it as typed.
                        router.toast(R.string.input_invalid_characters)
                        ""
                    } else {
                        null
                    }
                })
            }

            override fun getEditableValue(): String {
                return currentValue
            }

            override fun isValidated(newValue: Any): Boolean {
                // A non-String value gives false. Trimming removes leading and trailing characters
                // up to and including space, so " Ян " is checked as "Ян" (length 2, valid).
                return (newValue as? String)?.trim { it <= ' ' }
                        ?.let { this@PatronymicPresenter.isValidated(it) }
                        ?: false
            }

            override fun getMaxLength(): Int {
                return 100
            }

            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            override fun applyChanges() {
                router.showProcessWaiting()
                // If no profile is available, the spinner is hidden and an error snackbar is
                // shown, and no update is sent.
                val profile = profileInteractor.getProfileWithoutRest() ?: run {
                    router.hideProcessWaiting()
                    return router.showErrorSnackBar(R.string.something_wrong)
                }
                // The value is read from the editor at save time rather than from the captured
                // currentValue, and it is trimmed the same way as in validation.
                profile.patronymic = editor.getEditableValue().toString().trim { it <= ' ' }
                profileInteractor.updateProfile(SubRX({ _, error: Throwable? ->
                    router.goToProfile()
                    router.hideProcessWaiting()
                    if (error != null) {
                        router.showError(error.message ?: "Что-то пошло не так")
                    } else {
                        StatHelper.logStat("Профиль. Успешное изменение отчества (М)")
                    }
                }), profile)
            }

            // Built lazily on first request and reused by later calls for this editor instance.
            private var dialog: AlertDialog? = null

            override fun getAcceptDialog(): AlertDialog {
                if (dialog == null) {
                    // Save runs applyChanges; cancel returns to the profile without saving.
                    val buttons = arrayListOf(
                            AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, DialogInterface.OnClickListener { _, _ -> applyChanges() }),
                            AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.cancel, DialogInterface.OnClickListener { _, _ -> router.goToProfile() })
                    )
                    dialog = router.buildAlertDialog(view.context.getString(R.string.text_is_save_changes), false, buttons)
                }
                return dialog!!
            }
        })
    }

    override fun setFieldValue(value: String) {}

    override fun isValidated(value: String): Boolean {
        // Accepts lengths 2 through 99, so a 100-character value is rejected.
        return value.length >= 2 && value.length < 100
    }
}
