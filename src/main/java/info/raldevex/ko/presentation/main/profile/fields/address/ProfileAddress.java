/*
 * Custom view for the profile address field, built from the item_profile_address layout; its
 * setEnabled forwards the enabled state to the address EditText.
 */
package info.raldevex.ko.presentation.main.profile.fields.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;

public class ProfileAddress
        extends ACustomView
        implements IProfileAddress {
    /**
     * Field initializers run after the ACustomView constructor returns, so this lookup finds the
     * view only if that constructor has already inflated the layout.
     */
    EditText etAddress = findViewById(R.id.etAddress);
    protected IProfileAddressPresentable presenter;

    public ProfileAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_address;
    }

    @Override
    protected IPresentable getPresenter() {
        return null;
    }

    @Override
    protected void inject() {

    }

    @Override
    public void initFields(Profile profile) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so only the EditText changes state and the container
        // keeps its own.
        etAddress.setEnabled(enabled);
    }

    @Override
    public Object getEditableValue() {
        return null;
    }

    @Override
    public void setEditableValue(Object address) {
    }

}
