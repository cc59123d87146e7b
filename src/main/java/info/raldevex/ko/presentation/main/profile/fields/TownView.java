/*
 * Profile row for the town of a Profile. It follows the same AddressView pattern as the street
 * row: an injected presenter, the town model, a single value TextView and its own layout. Unlike
 * the street row, a missing town changes only the label text and no colors.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.presentation.main.profile.BaseAddressViewPresenter;
import info.raldevex.ko.presentation.main.profile.TownViewPresenter;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

public class TownView extends AddressView<Town> {

    @Inject
    TownViewPresenter presenter;

    TextView tvTown;

    public TownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTown = (TextView) findViewById(R.id.tvTown);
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
        if (isEnabled) {
            // The statistic is logged only while the row is enabled, but super.onClick runs in
            // both cases.
            StatHelper.logStat("Профиль. Попытка изменения населенного пункта (М)");
        }
        super.onClick(v);
    }

    @Override
    Town getModelFromProfile(Profile profile) {
        return profile.getTown();
    }

    @Override
    TextView getTextViewValue() {
        return tvTown;
    }

    @Override
    String getLabelText(Town model) {
        // A null town shows the "not set" label. Otherwise the label is the Town's toString.
        return model == null ? "Не указан" : model.toString();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_town;
    }

}
