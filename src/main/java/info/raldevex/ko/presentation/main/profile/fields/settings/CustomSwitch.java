/*
 * A titled toggle row in which a tap on the row or on the switch flips the check state and then
 * reports the click to one outer listener, passing the CustomSwitch itself. The title comes from
 * the CustomSwitch styleable or setTitle, the hint line hides itself when empty, and the id lives
 * in a field of its own.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;

public class CustomSwitch extends ACustomView {
    /**
     * These lookups run after the ACustomView constructor returns, so they depend on that
     * constructor having inflated custom_switch.
     */
    TextView evTitle = findViewById(R.id.evTitle);
    LinearLayout rlRoot = findViewById(R.id.rlRoot);
    SwitchCompat switchCompat = findViewById(R.id.switchCompat);
    TextView tvHint = findViewById(R.id.tvHint);

    private OnClickListener listener;
    private int id;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch);
        // attribute index 1 of the CustomSwitch styleable holds the title
        if (a.hasValue(1)) {
            evTitle.setText(a.getString(1));
        }
        a.recycle();

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // SwitchCompat has already flipped itself when its own listener runs, so only row
                // taps flip it by hand; otherwise a tap on the switch would flip it twice.
                if (!SwitchCompat.class.isInstance(v)) {
                    switchCompat.setChecked(!switchCompat.isChecked());
                }

                if (listener != null) {
                    listener.onClick(CustomSwitch.this);
                }
            }
        };

        rlRoot.setOnClickListener(clickListener);
        switchCompat.setOnClickListener(clickListener);

        // setTitle(null) leaves any styled title in place, and setHint("") hides the hint line
        // until a real hint is set.
        setTitle(null);
        setHint("");
    }

    @Override
    public int provideLayoutId() {
        return R.layout.custom_switch;
    }

    @Override
    protected IPresentable getPresenter() {
        return null;
    }

    @Override
    protected void inject() {

    }

    public boolean isChecked() {
        return switchCompat.isChecked();
    }

    public void setChecked(boolean checked) {
        switchCompat.setChecked(checked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept here instead of being passed to super, so it fires only through the
        // row and switch clicks wired in the constructor.
        listener = l;
    }

    public void setTitle(String title) {
        if (title != null) {
            evTitle.setText(title);
        }
    }

    public void setHint(String hint) {
        if (hint == null) {
            hint = "";
        }
        tvHint.setText(hint);
        tvHint.setVisibility(hint.length() == 0 ? GONE : VISIBLE);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
