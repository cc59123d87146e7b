/*
 * Profile row that shows the user's patronymic and opens its editor on tap. initFields sets the
 * text, then colours the text and the separator by whether that text is empty. A tap on any child
 * view reaches onClick, which defers to PatronymicPresenter.startEditor.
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
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import javax.inject.Inject;

public class Patronymic extends ACustomView implements IFullName
{
    @Inject
    protected PatronymicPresenter presenter;
    TextView tvPatronymic;
    LinearLayout llSeparator;

    public Patronymic(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        llSeparator = findViewById(R.id.llSeparator);

        tvPatronymic = findViewById(R.id.tvPatronymic);

        // Registers this view as the click listener on each view from Utils.getAllChildren, so a
        // tap on any of them opens the editor.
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
        return R.layout.item_profile_patronymic;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        tvPatronymic.setEnabled(enabled);
    }

    @Override
    public Object getEditableValue()
    {
        return tvPatronymic.getText().toString();
    }

    @Override
    public void setEditableValue(Object value)
    {
        // Non-String values throw ClassCastException.
        tvPatronymic.setText((String) value);
    }

    @Override
    public void initFields(Profile profile)
    {
        tvPatronymic.setText(profile.getPatronymic());


        // The check reads the text view, so a null and an empty patronymic both count as empty. A
        // filled value shows greyish-brown text over a cloudy-blue separator; an empty one shows
        // red text and a red separator.
        if (tvPatronymic.getText().length() > 0) {
            tvPatronymic.setTextColor(getContext().getResources().getColor(R.color.greyish_brown));
            llSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.cloudy_blue));
        } else {
            tvPatronymic.setTextColor(getContext().getResources().getColor(R.color.text_color_red_normal));
            llSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.separator_red));
        }

    }

    @Override
    public void onClick(View view)
    {
        // Taps do nothing while the inherited isEnabled flag is clear.
        if (isEnabled)
        {
            StatHelper.logStat("Профиль. Попытка изменить отчество (М)");
            presenter.startEditor();
        }
    }
}
