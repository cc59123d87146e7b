/*
 * Drives editing of the user's first name. startEditor takes the name currently shown by FirstName
 * and hands the router an InitObject that configures the editor: title texts, word capitalisation,
 * a 100-character cap and a filter that rejects certain whitespace. When the user confirms in the
 * cached dialog, applyChanges writes the trimmed name into the local profile and sends it through
 * the interactor, reporting through ProfileActivity. setFieldValue keeps the last name pushed in
 * by the view.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.main.AlertDialogButton;
import info.raldevex.ko.presentation.main.profile.IFieldEditor;
import info.raldevex.ko.presentation.main.profile.InitObject;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class FirstNamePresenter extends APresentable<FirstName, ProfileActivity> implements IFieldEditor {
    private static final String PARAM_TAG = "NAME_OF_USER";

    private IProfileInteracting interactor;

    private String settedValue;

    @Inject
    public FirstNamePresenter(IProfileInteracting interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void startEditor() {
        // The displayed name becomes the editor's starting text through getEditableValue below.
        String editableValue = (String) getView().getEditableValue();

        InitObject<String> initObject = new InitObject<String>() {
            private AlertDialog dialog;

            @Override
            public String getToolbarTitle() {
                return App.getContext().getString(R.string.profile_editor_first_name_title);
            }

            @Override
            public String getFieldComment() {
                return "Введите ваше Имя";
            }

            @Override
            public String getEditTitle() {
                return "Имя";
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            }

            @Override
            public InputFilter[] getFilters() {
                return new InputFilter[]{
                        new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                String src = source.toString();
                                // The negated class matches whitespace outside the space-to-dot
                                // range, so tabs and line breaks are stripped while spaces and all
                                // non-whitespace characters stay. For example, "Ann" is unchanged,
                                // and returning null keeps the insertion. "A", tab, "B" becomes
                                // "AB", so the strings differ, a toast appears, and returning ""
                                // drops the whole inserted text.
                                String tmp = src.replaceAll("[^\\S -\\.]+", "");
                                Log.d("EAC", "source: " + source + " dest: " + dest + " src: " + src + " tmp: " + tmp);
                                if (!src.equals(tmp)) {
                                    // A toast appears each time an insertion is rejected, for
                                    // example a paste containing a newline.
                                    FirstNamePresenter.this.getRouter().showToast(R.string.input_invalid_characters);
                                    return "";
                                }
                                return null;
                            }
                        }

                };
            }

            @Override
            public int getMaxLength() {
                // Caps the editor's input length; isValidated below accepts at most 99 characters,
                // so staying under this cap alone does not make input valid.
                return 100;
            }

            @Override
            public String getEditableValue() {
                return editableValue;
            }

            @Override
            public boolean isValidated(Object value) {
                return (value instanceof String) && FirstNamePresenter.this.isValidated(((String) value).trim());
            }

            @Override
            public void applyChanges() {
                FirstNamePresenter.this.getRouter().showProcessWaiting();

                Profile profile = interactor.getProfileWithoutRest();
                if (profile == null) { // Ошибка получения текущего профиля
                    ((ProfileActivity)FirstNamePresenter.this.getRouter()).hideProcessWaiting();
                    // Unlike the save callback below, this path does not navigate; it only shows a
                    // snackbar.
                    FirstNamePresenter.this.getRouter().showErrorSnackBar(R.string.something_wrong);
                    return;
                }
                // Reads the editor's current text, not the starting value captured above.
                String name = getEditor().getEditableValue().toString().trim();
                profile.setFirstName(name);

                // The callback returns to the profile screen and hides the spinner before looking
                // at the outcome, so navigation happens on failure too. A null error message falls
                // back to a fixed text.
                interactor.updateProfile(new SubRX<>((Profile profile1, Throwable throwable) -> {
                    ((ProfileActivity)FirstNamePresenter.this.getRouter()).goToProfile();
                    ((ProfileActivity)FirstNamePresenter.this.getRouter()).hideProcessWaiting();
                    if (throwable != null) {
                        String message = throwable.getMessage();
                        if (message == null) message = "Неизвестная ошибка";
                        ((ProfileActivity)FirstNamePresenter.this.getRouter()).showError(message);
                    } else {
                        StatHelper.logStat("Профиль. Успешное изменение имени (М)");
                    }
                    return null;
                }), profile);
            }

            @Override
            public AlertDialog getAcceptDialog() {
                // Created once per InitObject and reused; Save runs applyChanges, and Cancel goes
                // back to the profile without saving.
                if (dialog == null) {
                    ArrayList<AlertDialogButton> buttons = new ArrayList<>();
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyChanges();
                        }
                    }));
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FirstNamePresenter.this.getRouter().goToProfile();
                        }
                    }));
                    dialog = ((ProfileActivity)FirstNamePresenter.this.getRouter()).buildAlertDialog(FirstNamePresenter.this.getView().getContext().getString(R.string.text_is_save_changes), false, buttons);
                }
                return dialog;
            }
        };

        getRouter().goToFieldEditor(initObject);
    }

    @Override
    public void setFieldValue(String value) {
        settedValue = value;
    }

    @Override
    public boolean isValidated(String value) {
        // The InitObject caller trims before calling this. "Al" passes, "A" fails, and a
        // 100-character name fails because the upper bound is exclusive.
        return value.length() >= 2 && value.length() < 100;
    }


}
