/*
 * Profile row for the phone number, built from a masked edit field and a text view that mirrors
 * it. initFields loads the stored number into the masked field, and the change listener copies
 * each new text into the text view. getEditableValue gives the presenter the unmasked text. Taps
 * on any child go to PhonePresenter.startEditor while editing is enabled.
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
import soft.eac.customviews.MaskedEditText;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import javax.inject.Inject;

public class Phone extends ACustomView implements IPhone
{
    @Inject
    PhonePresenter presenter;
    TextView tvPhoneNumber;
    MaskedEditText metPhoneNumber;

    public Phone(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        metPhoneNumber = findViewById(R.id.metPhoneNumber);

        for (View v : Utils.getAllChildren(this, View.class)
                ) {
            v.setOnClickListener(this);
        }

        // The mask has a fixed "+7" followed by ten '*' positions in groups of three, three and
        // four.
        metPhoneNumber.setMask("+7 *** *** ****");
        metPhoneNumber.setReplacement("*");
        // Keeps tvPhoneNumber showing the same text as the masked field after every change; the
        // callback's two string arguments are not used.
        metPhoneNumber.setOnTextChangedListener(new MaskedEditText.OnTextChangedListener()
        {
            @Override
            public void change(String maskValue, String clearValue)
            {
                tvPhoneNumber.setText(metPhoneNumber.getText());
            }
        });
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
        return R.layout.item_profile_phone;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        metPhoneNumber.setEnabled(enabled);
    }

    @Override
    public Object getEditableValue()
    {
        // Returns getUnmaskedText rather than the formatted text shown to the user.
        return metPhoneNumber.getUnmaskedText();
    }

    @Override
    public void setEditableValue(Object value)
    {
    }

    @Override
    public void initFields(Profile profile)
    {
        // getPhone must not return null, or the length() call below throws NullPointerException.
        String number = profile.getPhone();

        // Drop the leading country digit from an 11-digit number; the mask supplies "+7"
        if (number.length()==11) {
            number = number.substring(1);
        }

        // For example, 79001234567 becomes 9001234567, ten digits for the ten mask positions;
        // numbers of any other length are set unchanged.
        metPhoneNumber.setText(number);
    }

    @Override
    public void onClick(View view)
    {
        if (isEnabled) {
            StatHelper.logStat("Профиль. Попытка изменения номера (М)");
            presenter.startEditor();
        }
    }
}
