/*
 * A compound view that shows one text split across two TextViews. Every non-digit character goes
 * to the first and every ASCII digit to the second, each group keeping its original order. The
 * text comes from a styled attribute when the view is inflated, or from setText later.
 */
package info.raldevex.ko.presentation.jkh.counters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import info.raldevex.ko.R;

public class MetricsView extends FrameLayout {
    private final TextView tvFirstPart, tvSecondPart;

    public MetricsView(Context context) {
        this(context, null);
    }

    public MetricsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetricsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, so the layout root's own layout params are dropped; addView
        // below gives it MATCH_PARENT instead.
        View view = LayoutInflater.from(context).inflate(R.layout.metrics_view, null);

        tvFirstPart = view.findViewById(R.id.tvFirstPart);

        tvSecondPart = view.findViewById(R.id.tvSecondPart);


        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MetricsView,
                defStyleAttr, 0);
        try {
            // Index 0 is the first attribute of the MetricsView styleable. If the attribute is
            // absent this returns null, which setText treats as empty.
            String text = a.getString(0);
            setText(text);
        } finally {
            a.recycle();
        }

        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setText(String text){
        if(text == null){
            text = "";
        }

        // Worked example: "m3" gives first "m" and second "3", while "12ab3" gives "ab" and "123".
        // Digits scattered among letters are therefore gathered together.
        StringBuilder first = new StringBuilder();
        StringBuilder second = new StringBuilder();
        int l = text.length();
        for (int i = 0; i < l; i++) {
            char ch = text.charAt(i);
            if(isDigit(ch)){
                second.append(ch);
            }else{
                first.append(ch);
            }
        }
        tvFirstPart.setText(first);
        tvSecondPart.setText(second);
    }

    /**
     * Only ASCII 0 to 9 count. Other Unicode digits, signs and decimal points all go to the first
     * part.
     */
    private boolean isDigit(char ch){
        switch (ch){
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                return true;
            default:
                return false;
        }
    }
}
