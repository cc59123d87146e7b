/*
 * Base view for profile address fields that show one model value as a label. Each child view sends
 * its clicks to onClick, which asks the subclass's presenter to start the editor unless the field
 * is disabled. initFields pulls the value from the profile and sets the label text and a color
 * that depends on whether a value exists. Subclasses supply the label text, the target TextView,
 * the presenter and how to read the model from a profile.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.main.profile.BaseAddressViewPresenter;
import info.raldevex.ko.utils.Utils;

public abstract class AddressView<Model> extends ACustomView implements ITownView {

    private Model editableValue;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Every view returned by Utils.getAllChildren gets this listener, so a tap anywhere in the
        // field opens the editor.
        for (View view : Utils.<View>getAllChildren(this, View.class)) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // When the field is disabled, taps are ignored.
        if (!isEnabled) return;
        BaseAddressViewPresenter presenter = providePresenter();
        presenter.startEditor();
    }

    @Override
    public Object getEditableValue() {
        return editableValue;
    }

    @Override
    public void setEditableValue(Object value) {
        // The cast is unchecked, so a value of another type is stored here without an error.
        editableValue = (Model)value;
    }

    @Override
    public void initFields(Profile profile) {
        // The value may be null, so getLabelText must accept null.
        editableValue =  getModelFromProfile(profile);
        String text = getLabelText(editableValue);
        // One color is used when a value exists and a different one when it is null.
        int color = editableValue != null ? R.color.greyish_brown: R.color.warm_grey_two_ap50;

        getTextViewValue().setText(text);
        getTextViewValue().setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    protected IPresentable getPresenter() {
        // Returns whatever providePresenter gives, so subclasses decide which presenter serves as
        // this view's presenter.
        return providePresenter();
    }

    abstract String getLabelText(Model item);

    abstract TextView getTextViewValue();

    abstract BaseAddressViewPresenter providePresenter();

    abstract Model getModelFromProfile(Profile profile);
}
