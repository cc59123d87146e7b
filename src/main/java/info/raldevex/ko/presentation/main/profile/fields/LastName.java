/*
 * Profile row that shows the user's last name and opens an editor when tapped. initFields puts the
 * profile's last name in the text view and passes the same value to the injected
 * LastNamePresenter. A tap on any child calls onClick, which hands off to presenter.startEditor.
 * The presenter then reads the current text back through getEditableValue.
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

import javax.inject.Inject;

public class LastName extends ACustomView implements IFullName
{
    @Inject
    protected LastNamePresenter presenter;
    TextView tvLastName;

    public LastName(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        tvLastName = findViewById(R.id.tvLastName);

        // Every view from Utils.getAllChildren gets this view as its click listener, so a tap on
        // any of them reaches onClick.
        for (View v : Utils.getAllChildren(this, View.class)
                ) {
            v.setOnClickListener(this);
        }

    }

    @Override
    protected void inject()
    {
        App.getComponents().getFieldComponent().inject(this);
    }

    @Override
    protected IPresentable getPresenter()
    {
        return presenter;
    }

    @Override
    public int provideLayoutId()
    {
        return R.layout.item_profile_second_name;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        tvLastName.setEnabled(enabled);
    }

    @Override
    public Object getEditableValue()
    {
        return tvLastName.getText().toString();
    }

    @Override
    public void setEditableValue(Object value)
    {
        // The value is cast to String, so any other type throws ClassCastException.
        tvLastName.setText((String) value);
    }

    @Override
    public void initFields(Profile profile)
    {
        tvLastName.setText(profile.getLastName());
        presenter.setFieldValue(profile.getLastName());
    }

    @Override
    public void onClick(View view)
    {
        // The inherited flag gates editing; while it is clear, taps are ignored and nothing is
        // logged.
        if (isEnabled)
        {
            StatHelper.logStat("Профиль. Попытка изменения фамилии (М)");
            presenter.startEditor();
        }
    }
}
