/*
 * Profile row that shows the street of a Profile, built on AddressView. It supplies AddressView
 * with its presenter, the street model, the value TextView, the label text and the layout id. The
 * presenter is injected through the app's field component. onClick logs a statistics event before
 * handing over to the superclass. When no street is set, the label reads "not set" and the text
 * and separator are tinted red.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.presentation.main.profile.BaseAddressViewPresenter;
import info.raldevex.ko.presentation.main.profile.StreetViewPresenter;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

public class StreetView extends AddressView<Street> {

    @Inject
    StreetViewPresenter presenter;

    TextView tvStreet;
    LinearLayout llSeparator;

    public StreetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookups run after the superclass constructor, so both ids must already be in the
        // view hierarchy at that point.
        tvStreet = (TextView) findViewById(R.id.tvStreet);
        llSeparator = (LinearLayout) findViewById(R.id.llSeparator);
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
    public void onClick(View v) {
        // The statistic is logged only while the row is enabled, but super.onClick runs in both
        // cases.
        if (isEnabled) {
            StatHelper.logStat("Профиль. Попытка изменения улицы (М)");
        }
        super.onClick(v);
    }

    @Override
    Street getModelFromProfile(Profile profile) {
        return profile.getStreet();
    }

    @Override
    TextView getTextViewValue() {
        return tvStreet;
    }

    @Override
    String getLabelText(Street model) {
        // A null street goes to processNotSetData, which recolors the row as a side effect.
        // Otherwise the label is the Street's own toString.
        return model == null ? processNotSetData() : model.toString();
    }

    private String processNotSetData() {
        // Building the label also turns the value text and the separator red, to flag the missing
        // street.
        tvStreet.setTextColor(getContext().getResources().getColor(R.color.text_color_red_normal));
        llSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.separator_red));
        return "Не указана";
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_street;
    }

}
