/*
 * A fixed-width character-cell input. A transparent EditText holds the real text, and after every
 * edit applyMask rebuilds one cell per position in llContainer, filling them with typed characters
 * and the rest with placeholders. Clicking the row refocuses the hidden field. A full-size
 * overlay, shown when disabled, covers everything and only forwards clicks to the click listener.
 * Text longer than count_positions is cut by re-setting the field, and each completed change
 * notifies OnChangeListener unless it came from render().
 */
package info.raldevex.ko.presentation.jkh.counters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.utils.Tools;

public class SplitCharsView extends FrameLayout {

    /**
     * Added last, so it sits above the input and the cells; when visible it takes all touches.
     */
    private FrameLayout flDisabler;

    /**
     * count_positions is the number of cells, set only in init. itemId is an optional cell layout
     * that must contain a TextView with id tvValue.
     */
    private int count_positions, itemId;
    private float charSize;
    private int marginRight, marginLeft, emptyId;
    private String emptyChar;
    /**
     * Always overwritten in init, where the attribute default is false.
     */
    private boolean isInvert = true;
    private boolean isResetOnClick; //Флаг сброса значения при каждом вызове onCLick
    private LinearLayout llContainer; //Контейнер для отображения символов
    private EditText etInput; //Невидимое поле ввода, от него нужны OnFocusChangeListener и TextWatcher
    private boolean isFocusable = true;
    private boolean useFocusManager = true;
    private OnShowKeyboard keyboardListener;
    private View.OnClickListener listener;
    private View emptyView;
    /**
     * Set by render() and cleared at the end of the next applyMask that does not truncate, so that
     * pass skips onChangeListener.
     */
    private boolean isRenderMethod;
    private OnChangeListener onChangeListener;

    public SplitCharsView(Context context) {
        super(context);
        init(null, 0);
    }

    public SplitCharsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SplitCharsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        Context context = getContext();
        // Fully transparent with no cursor but still focusable and editable; added first so the
        // cells and overlay draw over it.
        etInput = new EditText(context);
        etInput.setAlpha(0f);
        etInput.setCursorVisible(false);
        etInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addView(etInput);

        // setOnFocusChangeListener below replaces this listener, which also stops the keyboard
        // call on focus.
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(useFocusManager && hasFocus){
                // Posted so that Tools.showKeyboard runs after this focus callback has returned.
                etInput.post(() -> Tools.showKeyboard(etInput));
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, typed or from setText, rebuilds all cells.
                applyMask();
            }
        });

        llContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        llContainer.setLayoutParams(params);
        addView(llContainer);
        llContainer.setOnClickListener(v->{

            if(isFocusable){
                // Clearing and then requesting focus makes the focus listener see hasFocus true
                // again even if the field was already focused, so Tools.showKeyboard runs on every
                // click.
                etInput.clearFocus();
                etInput.requestFocus();

                if(keyboardListener != null){
                    keyboardListener.onShow(etInput);
                }

                // setText("") rebuilds every cell as a placeholder through applyMask.
                if(isResetOnClick){
                    setText("");
                }
            }

            if (listener != null) {
                listener.onClick(this);
            }
        });

        flDisabler = new FrameLayout(context);
        addView(flDisabler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flDisabler.setOnClickListener(v -> {
            // When disabled, the listener receives the overlay as its view, not this
            // SplitCharsView as in the row click.
            if (listener != null) {
                listener.onClick(v);
            }
        });

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SplitCharsView,
                defStyle, 0);
        try {

            String empty_char = a.getString(5);
            // Indices follow the SplitCharsView styleable order. An empty or missing placeholder
            // falls back to "-".
            emptyChar = TextUtils.isEmpty(empty_char) ? "-" : empty_char;
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            // getDimension returns pixels, so dividing by scaledDensity turns the value back into
            // sp for setTextSize. For example, 42 px at density 3 gives 14, which is also the
            // default.
            charSize = a.getDimension(0, 14 * scaledDensity) / scaledDensity;
            if (charSize < 0) {
                charSize = Math.abs(charSize);
            }

            marginRight = a.getDimensionPixelOffset(10, 0);
            marginLeft = a.getDimensionPixelOffset(9, 0);
            emptyId = a.getResourceId(6, 0);
            itemId = a.getResourceId(8, 0);
            isInvert = a.getBoolean(7, false);
            isResetOnClick = a.getBoolean(11, false);

            count_positions = a.getInt(1, 4);
            // A negative count is made positive. Zero gives no cells, and then applyMask cuts
            // every typed character.
            count_positions = Math.abs(count_positions);
            for (int i = 0; i < count_positions; i++) {
                addPosition();
            }

            setDisable(a.getBoolean(2, false));
            setDisableColor(a.getColor(4, Color.WHITE));
            setDisableAlpha(a.getFloat(3, 0.5F));

            String default_value = a.getString(12);
            // Goes through setText, so it is truncated to count_positions like typed input.
            if (!TextUtils.isEmpty(default_value)) {
                setText(default_value);
            }

        } finally {
            a.recycle();
        }
    }

    public void setUseFocusManager(boolean useFocusManager) {
        this.useFocusManager = useFocusManager;
    }

    private void addPosition() {
        View view;
        // Priority: inflated placeholder layout while no emptyView is set, then a text cell with
        // emptyChar, then the given emptyView, which can fill only one cell at a time.
        if (emptyView == null && emptyId != 0) {
            view = LayoutInflater.from(getContext()).inflate(emptyId, null, false);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            p.setMargins(marginLeft, 0, marginRight, 0);
            view.setLayoutParams(p);

        } else if (emptyView == null || emptyView.getParent() != null) {
            view = createTextView(emptyChar);
        } else {
            view = emptyView;
        }

        // With isInvert, placeholders are inserted at the front, while applyMask appends typed
        // characters first. So 4 positions with "12" show as "--12" instead of "12--".
        if (isInvert) {
            llContainer.addView(view, 0);
        } else {
            llContainer.addView(view);
        }
    }

    private void removePosition() {
        int count = llContainer.getChildCount();

        if (count > 0) {
            removeView(llContainer.getChildAt(count - 1));
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setEmptyViewId(int emptyId) {
        this.emptyId = emptyId;
    }

    public void setItemViewId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Item layouts keep their own styling. Default cells are white text at charSize sp with only a
     * right margin, while inflated placeholders get both margins.
     */
    private View createTextView(String text) {
        if (itemId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(itemId, null, false);
            TextView textView = view.findViewById(R.id.tvValue);
            textView.setText(text);

            return view;
        } else {
            TextView textView = new TextView(getContext());
            textView.setId(R.id.tvValue);
            textView.setText(text);
            textView.setTextSize(charSize);
            textView.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, marginRight, 0);
            textView.setLayoutParams(params);

            return textView;
        }
    }

    private void applyMask() {
        String text = etInput.getText().toString();
        // Rebuilding from scratch keeps the cell count equal to count_positions on every change.
        llContainer.removeAllViews();

        int l = text.length();

        for (int i = 0; i < count_positions; i++) {
            if (i < l) {
                char symbol = text.charAt(i);
                llContainer.addView(createTextView(String.valueOf(symbol)));
            } else {
                addPosition();
            }
        }

        // When the text is too long, the field is re-set to its first count_positions characters.
        // That fires this method again with the short text, and only that second pass can notify
        // the listener.
        if (count_positions < l) {
            text = text.substring(0, count_positions);
            setText(text);
        } else {
            // Изменения через render() не вызывают listener
            if (!isRenderMethod && onChangeListener != null) {
                onChangeListener.onChange(this);
            }

            isRenderMethod = false;
        }
    }

    /**
     * Reads the cells in order, taking the first character of each TextView and stopping at the
     * first cell without one, such as an inflated placeholder. Text placeholders add emptyChar, so
     * 4 positions holding "12" return "12--".
     */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        int count = llContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = llContainer.getChildAt(i);
            if (itemId != 0) {
                v = v.findViewById(R.id.tvValue);
            }

            if (TextView.class.isInstance(v)) {
                sb.append(((TextView) v).getText().charAt(0));
            } else {
                break;
            }
        }

        return sb.toString();
    }

    public void setText(String text) {
        etInput.setText(text);
        // Moves the cursor to the end so further typing appends; null text skips this.
        if (text != null) {
            etInput.setSelection(text.length());
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        etInput.setOnEditorActionListener(listener);
    }

    public void setTextWatcher(TextWatcher watcher) {
        etInput.addTextChangedListener(watcher);
    }

    public void removeTextWatcher(TextWatcher watcher) {
        etInput.removeTextChangedListener(watcher);
    }

    /**
     * Replaces the internal focus listener set in init, so focusing no longer calls
     * Tools.showKeyboard.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        etInput.setOnFocusChangeListener(listener);
    }

    public void setOnShowKeyboardListener(OnShowKeyboard keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void setFocusable(boolean focusable) {
        isFocusable = focusable;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Re-sets the current text to redraw the cells, for instance after the item or placeholder
     * layout ids change, without notifying onChangeListener.
     */
    public void render() {
        isRenderMethod = true;
        setText(etInput.getText().toString());
    }

    public void setInputType(int type) {
        etInput.setInputType(type);
    }

    public void setDisable(boolean disable) {
        // GONE lets clicks reach the row again; VISIBLE covers it with the tinted overlay.
        flDisabler.setVisibility(disable ? VISIBLE : GONE);
    }

    public void setEnable(boolean enable) {
        setDisable(!enable);
    }

    public void setDisableColor(int color) {
        flDisabler.setBackgroundColor(color);
    }

    public void setDisableAlpha(float alpha) {
        flDisabler.setAlpha(alpha);
    }

    public int getCountPositions() {
        return count_positions;
    }

    /**
     * Colors only the cells present now. The next applyMask recreates every cell, so these colors
     * are lost.
     */
    public void setDigitsColor(int color) {
        int count = llContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            setDigitColorByIndex(i, color);
        }
    }

    public void setDigitColorByIndex(int position, int color) {
        int count = llContainer.getChildCount();

        if (position >= 0 && position < count) {
            View v = llContainer.getChildAt(position);
            // findViewById also matches the view itself, so both default TextViews and item
            // layouts are found; cells without tvValue are skipped.
            v = v.findViewById(R.id.tvValue);
            if (TextView.class.isInstance(v)) {
                ((TextView) v).setTextColor(color);
            }
        }
    }

    public interface OnShowKeyboard {
        void onShow(View v);
    }

    /**
     * Called after each completed text change except those started by render().
     */
    public interface OnChangeListener {
        void onChange(SplitCharsView view);
    }
}
