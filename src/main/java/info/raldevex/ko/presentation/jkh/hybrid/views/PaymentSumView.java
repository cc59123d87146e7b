/*
 * Shows a money sum as separate text pieces. setValue splits the number into an integer part and
 * exactly two fractional digits, setTextColor gives all four text views the same colour, and
 * setTextSize makes the middle and fraction views smaller. The constructor reads the value, colour
 * and size from the PaymentSumView styled attributes and applies them through those setters, so
 * the binding must be assigned before they run.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import info.raldevex.ko.R;
import info.raldevex.ko.databinding.PaymentSumViewBinding;

import soft.eac.appmvptemplate.views.ABaseView;

public class PaymentSumView extends ABaseView {

    private final PaymentSumViewBinding binding;

    public PaymentSumView(Context context) {
        this(context, null);
    }

    public PaymentSumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentSumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(PaymentSumViewBinding.class, context, attrs, defStyleAttr);
        binding = (PaymentSumViewBinding) getViewBinding();
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PaymentSumView, defStyleAttr, 0);
        try {
            setValue(attributes.getFloat(2, 0));
            setTextColor(attributes.getColor(0, Color.BLACK));
            setTextSize(attributes.getFloat(1, 20));
        } finally {
            attributes.recycle();
        }
    }

    public void setValue(float value) {
        // String.valueOf(12.5f) gives "12.5", which is shown as 12 and 50.
        setValue(String.valueOf(value));
    }

    // Splits the sum into the integer part and two fractional digits
    public void setValue(String value) {
        // Null or empty input leaves the current text unchanged.
        if (TextUtils.isEmpty(value))
            return;
        // Both comma and dot work as the separator. Extra digits are cut, not rounded: "1234,567"
        // shows 1234 and 56, and "7" shows 7 and 00.
        value = value.replace(",", ".");
        String[] bonds = value.split("\\.");
        String firstNumPart = bonds[0];
        String secondNumPart;
        if (bonds.length > 1) {
            if (bonds[1].length() > 1)
                secondNumPart = bonds[1].substring(0, 2);
            else if (bonds[1].length() == 1)
                secondNumPart = bonds[1] + "0";
            else
                secondNumPart = "00";
        } else
            secondNumPart = "00";
        binding.tvFirstPart.setText(firstNumPart);
        binding.tvSecondPart.setText(secondNumPart);
    }

    public void setTextColor(int color) {
        binding.tvFirstPart.setTextColor(color);
        binding.tvMiddle.setTextColor(color);
        binding.tvSecondPart.setTextColor(color);
        binding.tvRub.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) treats the value as sp. With the default of 20, the middle and
     * fraction views get 14.
     */
    public void setTextSize(float dpSize) {
        binding.tvFirstPart.setTextSize(dpSize);
        binding.tvRub.setTextSize(dpSize);
        float defaultFactor = 0.7f;
        binding.tvMiddle.setTextSize(dpSize * defaultFactor);
        binding.tvSecondPart.setTextSize(dpSize * defaultFactor);
    }
}
