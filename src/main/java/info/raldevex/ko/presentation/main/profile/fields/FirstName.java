/*
 * A profile row showing the user's first name. Every child present after construction forwards
 * clicks to onClick, which logs the attempt and asks FirstNamePresenter to open the editor while
 * the row is enabled. initFields copies the name from a Profile into the text view and into the
 * presenter.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import java.util.Iterator;

import javax.inject.Inject;

public class FirstName extends ACustomView implements IFullName {
    @Inject
    protected FirstNamePresenter presenter;
    TextView tvFirstName = findViewById(R.id.tvFirstName);

    public FirstName(Context context, AttributeSet attrs) {
        super(context, attrs);

        for (Iterator iterator = Utils.getAllChildren(this, View.class).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void inject() {
        App.getComponents().getFieldComponent().inject(this);
    }

    @Override
    protected IPresentable getPresenter() {
        return presenter;
    }

    @Override
    public void setEnabled(boolean enabled) {
        tvFirstName.setEnabled(enabled);
    }

    @Override
    public Object getEditableValue() {
        // Returns the displayed text, which startEditor uses as the editor's starting value.
        return tvFirstName.getText().toString();
    }

    @Override
    public void setEditableValue(Object value) {
        // The cast throws ClassCastException for a non-String value, and a null value leaves the
        // text empty.
        tvFirstName.setText((String) value);
    }

    @Override
    public void initFields(Profile profile) {
        tvFirstName.setText(profile.getFirstName());
        presenter.setFieldValue(profile.getFirstName());

    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_first_name;
    }

    @Override
    public void onClick(View v) {
        if (isEnabled) {
            StatHelper.logStat("Профиль. Попытка изменения имени (М)");
            presenter.startEditor();
        }
    }
}
