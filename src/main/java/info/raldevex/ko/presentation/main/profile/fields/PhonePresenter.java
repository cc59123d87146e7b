/*
 * Runs the phone-number change flow from the profile screen. startEditor passes the current value
 * through Utils.phoneCorrector and gives the router an anonymous InitObject, which supplies the
 * input mask, the validation and a confirm dialog. Saving in that dialog calls applyChanges.
 * applyChanges reads the cached profile, puts the country digit in front of the number and starts
 * the change through the interactor. Its callback either turns the server's error code into a
 * message or opens the SMS confirmation screen with a deadline.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.DialogInterface;
import android.text.InputType;

import androidx.appcompat.app.AlertDialog;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.common.exception.RepositoryException;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.main.AlertDialogButton;
import info.raldevex.ko.presentation.main.profile.IFieldEditor;
import info.raldevex.ko.presentation.main.profile.InitObject;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class PhonePresenter extends APresentable<Phone, ProfileActivity> implements IFieldEditor {

    /**
     * Supplies both the cached profile and the phone-change request; it is set once, in the
     * constructor.
     */
    private IProfileInteracting interactor;

    @Inject
    public PhonePresenter(IProfileInteracting interactor) {
        this.interactor = interactor;
    }

    @Override
    public void startEditor() {
        // The current value goes through the same phoneCorrector call as validation. This happens
        // once, before the editor opens, and the result is captured for getEditableValue.
        final String editableValue = Utils.phoneCorrector((String) getView().getEditableValue(), 10);
        // Accepts exactly ten digits and nothing else. For example, "9161234567" matches, while
        // the eleven-digit "89161234567" does not. The pattern is compiled once and shared by
        // every isValidated call of this editor.
        final Pattern pattern = Pattern.compile("^\\d{10}$");
        getRouter().goToFieldEditor(new InitObject<String>() {
            // Built lazily by getAcceptDialog, so every call after the first returns the same
            // dialog.
            private AlertDialog dialog;

            @Override
            public String getFieldComment() {
                return getView().getContext().getString(R.string.input_your_phone_number);
            }

            @Override
            public String getMask() {
                // Each "*" marks one digit slot, as set by getReplacement. The mask has 3+3+4 = 10
                // slots after the fixed "+7 " prefix, which matches the ten-digit pattern.
                return "+7 *** *** ****";
            }

            @Override
            public String getReplacement() {
                return "*";
            }

            @Override
            public String getToolbarTitle() {
                return "Изменение номера";
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            public String getEditableValue() {
                return editableValue;
            }

            @Override
            public String getEditTitle() {
                return null;
            }

            @Override
            public boolean isValidated(Object text) {
                // A null or non-String input fails the instanceof check and is rejected.
                if (text instanceof String) {
                    String string = Utils.phoneCorrector((String)text, 10);
                    // A null result from the corrector counts as invalid, just like a string that
                    // isn't exactly ten digits.
                    return string != null && pattern.matcher(string).matches();
                }
                return false;
            }

            @Override
            public AlertDialog getAcceptDialog() {
                if (dialog == null) {
                    ArrayList<AlertDialogButton> list = new ArrayList<>();
                    list.add(new AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Save runs applyChanges on this same InitObject.
                            applyChanges();
                        }
                    }));
                    list.add(new AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel goes back to the profile without sending anything.
                            getRouter().goToProfile();
                        }
                    }));
                    dialog = getRouter().buildAlertDialog(getView().getContext().getString(R.string.text_is_save_new_number), false, list);
                }
                return dialog;
            }

            @Override
            public void applyChanges() {
                // With no cached profile, it returns before the waiting indicator is shown or any
                // request is sent.
                Profile currentProfile = interactor.getProfileWithoutRest();
                if (currentProfile == null) {
                    return;
                }
                // Shown before the request; both the error branch and the success branch of the
                // callback hide it again.
                getRouter().showProcessWaiting();
                // The stored number carries the country code in front of the ten entered digits
                final String newPhone = "7" + Utils.phoneCorrector(getEditor().getEditableValue().toString(), 10);
                // Example: if the corrected editor text is "9161234567", newPhone is
                // "79161234567". That value is set on the profile, sent to changePhoneStart and
                // later given to the SMS screen.
                currentProfile.setPhone(newPhone);

                // The callback gets either the remaining time or an error. The error branch
                // returns early, so the success steps run only when error is null.
                interactor.changePhoneStart(new SubRX<>(new Function2<Integer, Throwable, Unit>() {
                    @Override
                    public Unit invoke(final Integer timeRemaining, Throwable error) {
                        if (error != null) {
                            // The error is cast to RepositoryException so its response code can be
                            // read. The code is a string and is matched as text.
                            RepositoryException exception = (RepositoryException) error;
                            getRouter().hideProcessWaiting();
                            // Code "4" means the number belongs to another user, "8" means too
                            // many requests and "9" means a change is already in progress. Any
                            // other code gets the generic "try later" message.
                            switch (exception.getErrorResponse().getCode()) {
                                case "4":
                                    getRouter().showError("Этот номер уже занят другим пользователем");
                                    break;
                                case "8":
                                    getRouter().showError("Слишком много запросов! Немного подождите");
                                    break;
                                case "9":
                                    getRouter().showError("В процессе изменения");
                                    break;
                                default:
                                    getRouter().showError("Неизвестный код ошибки\nЗайдите позже.");
                                    break;
                            }
                            return null;
                        }
                        // The success statistic is logged only on this path, never after an error.
                        StatHelper.logStat("Профиль. Успешное изменение номера (М)");
                        // The deadline is now plus timeRemaining seconds in milliseconds. For
                        // example, 60 gives currentTimeMillis() + 60000. The route string tells
                        // the SMS screen where the flow continues.
                        getRouter().showSmsFragment(newPhone, System.currentTimeMillis() + timeRemaining * 1000, "ROUTE_FINISH_CHANGE_PHONE");
                        getRouter().hideProcessWaiting();
                        return null;
                    }
                }), newPhone);
            }
        });
    }

    @Override
    public void setFieldValue(String val) {

    }

    @Override
    public boolean isValidated(String text) {
        return false;
    }
}
