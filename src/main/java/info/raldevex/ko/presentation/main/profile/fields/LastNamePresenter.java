/*
 * Runs the editing flow for the last-name field. startEditor takes the text the LastName view
 * currently shows and gives the router an anonymous InitObject describing the editor: titles,
 * input type, length cap, a character filter, validation and saving. Saving goes through a lazily
 * built confirm dialog whose save button calls applyChanges, which writes the trimmed value into
 * the stored profile and sends it through the interactor.
 */
package info.raldevex.ko.presentation.main.profile.fields;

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

public class LastNamePresenter extends APresentable<LastName, ProfileActivity> implements IFieldEditor
{
    private static final String PARAM_TAG = "NAME_OF_USER";

    private IProfileInteracting interactor;
    private String settedValue;

    @Inject
    public LastNamePresenter(IProfileInteracting interactor)
    {
        this.interactor = interactor;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void startEditor()
    {
        android.view.View view = getView();

        // Read once, before the editor opens, so the InitObject's getEditableValue keeps returning
        // the value shown when editing began.
        final String editableValue = (String) getView().getEditableValue();

        getRouter().goToFieldEditor(new InitObject<String>() {

            private AlertDialog dialog;

            @Override
            public String getToolbarTitle() {
                return App.getContext().getString(R.string.profile_editor_last_name_title);
            }

            @Override
            public String getFieldComment()
            {
                return "Введите вашу Фамилию";
            }

            @Override
            public String getEditTitle()
            {
                return "Фамилия";
            }


            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            }

            @Override
            public int getMaxLength() {
                return 100;
            }

            @Override
            public InputFilter[] getFilters() {
                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        String src = source.toString();
                        // Removes every match of the pattern from the inserted text; if anything
                        // was removed, the insertion held characters the pattern rejects.
                        String tmp = src.replaceAll("[^\\S -\\.]+", "");

                        Log.d("EAC", "source: " + source + " dest: " + dest + " src: " + src + " tmp: " + tmp);
                        // Returning an empty string drops the whole insertion after the toast,
                        // while returning null tells Android to keep the source text as typed.
                        if (!src.equals(tmp))
                        {
                            getRouter().showToast(R.string.input_invalid_characters);
                            return "";
                        }
                        return null;
                    }
                };
                return new InputFilter[]{filter};
            }

            @Override
            public String getEditableValue()
            {
                return editableValue;
            }

            @Override
            public boolean isValidated(Object newValue) {
                // Non-String values fail at once; strings are trimmed before the length check, so
                // "  Li " counts as 2 characters and passes.
                return (newValue instanceof String) && LastNamePresenter.this.isValidated(((String) newValue).trim());
            }

            @Override
            public void applyChanges()
            {
                // The waiting indicator is hidden on both exits: the null-profile branch below and
                // the update callback.
                getRouter().showProcessWaiting();

                Profile profile = interactor.getProfileWithoutRest();

                // Without a stored profile there is nothing to update, so the flow stops with an
                // error snackbar and sends no request.
                if (profile==null)
                {
                    getRouter().hideProcessWaiting();
                    getRouter().showErrorSnackBar(R.string.something_wrong);
                    return;
                }

                // Takes the value from the editor returned by getEditor(), not from the captured
                // editableValue, so the user's edits are what get saved.
                String newLastName = getEditor().getEditableValue().toString().trim();
                profile.setLastName(newLastName);

                // The profile object is changed in place and then passed whole to updateProfile;
                // the callback receives either a result or an error e.
                interactor.updateProfile(new SubRX<>((p, e) -> {

                    // Navigation back to the profile and hiding the indicator happen on success
                    // and failure alike; only the error message or the statistics event depends on
                    // e.
                    getRouter().goToProfile();
                    getRouter().hideProcessWaiting();

                    if (e != null)
                    {
                        String error = e.getMessage();

                        // A throwable with no message still produces visible error text.
                        if (error == null) {
                            error = "Неизвестная ошибка";
                        }

                        getRouter().showError(error);
                    }
                    else
                    {
                        StatHelper.logStat("Профиль. Успешное изменение фамилии (М)");
                    }

                    return null;
                }), profile);

            }

            @Override
            public AlertDialog getAcceptDialog()
            {
                // Built on the first call and cached in the field, so one InitObject reuses a
                // single dialog.
                if (dialog == null)
                {
                    ArrayList<AlertDialogButton> buttons = new ArrayList<>();
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, new android.content.DialogInterface.OnClickListener()
                    {
                        public void onClick(android.content.DialogInterface dialog, int id)
                        {
                            // Save confirms by running the same applyChanges flow.
                            applyChanges();
                        }
                    }));
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.cancel, new android.content.DialogInterface.OnClickListener()
                    {
                        public void onClick(android.content.DialogInterface dialog, int id)
                        {
                            // Cancel leaves the editor without touching the profile.
                            getRouter().goToProfile();
                        }
                    }));

                    String message = getView().getContext().getString(R.string.text_is_save_changes);
                    dialog = getRouter().buildAlertDialog(message, false, buttons);
                }

                return dialog;
            }
        });
    }

    @Override
    public boolean isValidated(String newValue)
    {
        // Accepts 2 to 99 characters; callers here pass a trimmed value, and a null argument would
        // throw NullPointerException.
        return newValue.length() >= 2 && newValue.length() < 100;
    }

    @Override
    public void setFieldValue(String value)
    {
        settedValue = value;
    }
}
