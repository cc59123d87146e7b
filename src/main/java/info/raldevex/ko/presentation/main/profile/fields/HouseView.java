/*
 * A profile address row for the house. It plugs into AddressView by supplying its presenter, the
 * House read from a Profile, the text view for the value and the label text. When no house is set,
 * the label becomes a fixed placeholder and the value and separator turn red.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.presentation.main.profile.BaseAddressViewPresenter;
import info.raldevex.ko.presentation.main.profile.HouseViewPresenter;

import javax.inject.Inject;

public class HouseView extends AddressView<House> {

    @Inject
    HouseViewPresenter presenter;
    TextView tvHouse = findViewById(R.id.tvHouse);
    LinearLayout llActionContainer = findViewById(R.id.llActionContainer);
    LinearLayout llSeparator = findViewById(R.id.llSeparator);

    public HouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inject() {
        App.getComponents().getFieldComponent().inject(this);
    }

    @Override
    BaseAddressViewPresenter providePresenter() {
        return presenter;
    }

    @Override
    House getModelFromProfile(Profile profile) {
        return profile.getHouse();
    }

    @Override
    TextView getTextViewValue() {
        return tvHouse;
    }

    @Override
    String getLabelText(House model) {
        // Colouring happens as a side effect of building the label. A null house returns the
        // placeholder and recolours the row, while a set house uses House.toString.
        return model == null ? processNotSetData() : model.toString();
    }

    private String processNotSetData() {
        // Nothing in this class resets these colours.
        tvHouse.setTextColor(getContext().getResources().getColor(R.color.text_color_red_normal));
        llSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.separator_red));
        return "Не указан";
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_house;
    }
}
