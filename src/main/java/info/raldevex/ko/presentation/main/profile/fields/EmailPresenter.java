/*
 * Handles editing and confirmation of the user's email for the Email view. startEditor copies the
 * shown address into an InitObject and sends it to the router's field editor. That object
 * validates input with the static pattern, asks for confirmation through a cached dialog and saves
 * through the interactor. acceptEmail requests a confirmation message and, on success, makes the
 * view show its notice, with ProfileActivity acting as router for waiting indicators, errors and
 * navigation.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import androidx.appcompat.app.AlertDialog;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.FbRemoteCfg;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.common.ErrorProcessor;
import info.raldevex.ko.presentation.main.AlertDialogButton;
import info.raldevex.ko.presentation.main.profile.IFieldEditor;
import info.raldevex.ko.presentation.main.profile.InitObject;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.text.Regex;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class EmailPresenter extends APresentable<Email, ProfileActivity> implements IFieldEditor {
    private static final Regex rusEmail = new Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.(" + String.join("|", FbRemoteCfg.allowedMailDomains()) + "))+");
    private final IProfileInteracting interactor;

    @Inject
    public EmailPresenter(IProfileInteracting interactor) {
        this.interactor = interactor;
    }

    @Override
    public void startEditor() {
        // Captured once: the editor's getEditableValue returns this starting value, not later
        // edits.
        String editableValue = (String) getView().getEditableValue();

        InitObject<String> initObject = new InitObject<String>() {
            private AlertDialog dialog;

            @Override
            public String getToolbarTitle() {
                return App.getContext().getString(R.string.profile_editor_email_title);
            }

            @Override
            public String getFieldComment() {
                return App.getContext().getString(R.string.email_text);
            }

            @Override
            public String getEditTitle() {
                return App.getContext().getString(R.string.text_email);
            }

            @Override
            public String getEditableValue() {
                return editableValue;
            }

            @Override
            public boolean isValidated(Object value) {
                return (value instanceof String) && EmailPresenter.this.isValidated(((String) value).trim());
            }

            @Override
            public void applyChanges() {
                ProfileActivity router = EmailPresenter.this.getRouter();
                router.showProcessWaiting();
                Profile profile = interactor.getProfileWithoutRest();
                // When no local profile is found, the save ends silently after hiding the spinner,
                // and nothing is sent.
                if (profile == null) {
                    router.hideProcessWaiting();
                    return;
                }

                String email = getEditor().getEditableValue().toString().trim();
                profile.setEmail(email);
                interactor.updateProfile(new SubRX<>((Profile profile1, Throwable throwable) -> {
                    router.hideProcessWaiting();
                    // Error and result are checked separately; only a non-null returned profile
                    // leads back to the profile screen and logs the success.
                    if (throwable != null) {
                        router.showError(ErrorProcessor.getMessage(throwable));
                    }
                    if (profile1 != null) {
                        router.goToProfile();
                        StatHelper.logStat("Профиль. Успешное изменение почты (М)");
                    }
                    return null;
                }), profile);
            }

            @Override
            public AlertDialog getAcceptDialog() {
                // The dialog is built at most once per InitObject and reused on later calls.
                if (dialog == null) {
                    ArrayList<AlertDialogButton> buttons = new ArrayList<>();
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, (dialog, which) ->
                            applyChanges()
                    ));
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.cancel, (dialog, which) ->
                            ((ProfileActivity) EmailPresenter.this.getRouter()).goToProfile()
                    ));
                    dialog = EmailPresenter.this.getRouter().buildAlertDialog(EmailPresenter.this.getView().getContext().getString(R.string.text_question_save_new_email), false, buttons);
                }
                return dialog;
            }
        };

        getRouter().goToFieldEditor(initObject);
    }

    @Override
    public void setFieldValue(String value) {
    }

    @Override
    public boolean isValidated(String value) {
        // matches requires the whole string to fit the pattern, so any text after a valid address
        // makes it fail.
        return rusEmail.matches(value.trim());
    }

    public void acceptEmail() {
        StatHelper.logStat("Профиль. Подтвердите вашу электронную почту (М)");
        getRouter().showProcessWaiting();
        // On failure a fixed string resource is shown instead of the error's own text.
        interactor.acceptEmail(new SubRX<>((aBoolean, throwable) -> {
            getRouter().hideProcessWaiting();
            if (throwable != null) {
                getRouter().showError(getRouter().getString(R.string.send_query_failed));
            } else {
                getView().showNotification();
            }
            return null;
        }));
    }
}
