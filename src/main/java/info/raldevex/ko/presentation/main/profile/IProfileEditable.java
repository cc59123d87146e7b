/*
 * Contract for a click listener that fills its fields from a Profile and holds an editable value.
 */
package info.raldevex.ko.presentation.main.profile;

import android.view.View;

import info.raldevex.ko.data.model.database.Profile;

public interface IProfileEditable extends View.OnClickListener {
    void initFields(Profile profile);
    Object getEditableValue();
    void setEditableValue(Object editableValue);
}
