/*
 * Text watcher that, after each edit, compares the text length with a target count and tells an
 * optional listener whether the field is full or not.
 */
package info.raldevex.ko.presentation.common;

import android.text.Editable;
import android.text.TextWatcher;

import javax.inject.Inject;

public class CountSymbolTextWatcher implements TextWatcher {

    /**
     * Stays 0 until setCountSymbolsToControl is called, so without that call an empty field
     * reports onFull.
     */
    protected int countSymbolsToControl;
    protected OnStatusChangedListener onStatusChangedListener;

    @Inject
    public CountSymbolTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact match counts. With a target of 6, a length of 6 calls onFull, while
        // lengths of 5 or 7 call onNotFull. The listener is notified on every edit, not only when
        // the state changes.
        if (s.length() == countSymbolsToControl) {
            if (onStatusChangedListener != null) {
                onStatusChangedListener.onFull();
            }
        } else {
            if (onStatusChangedListener != null) {
                onStatusChangedListener.onNotFull();
            }
        }
    }

    public void setListener(OnStatusChangedListener listener) {
        this.onStatusChangedListener = listener;
    }

    /**
     * After this call, edits are still checked but nobody is told the result.
     */
    public void removeListener() {
        this.onStatusChangedListener = null;
    }

    public int getCountSymbolsToControl() {
        return countSymbolsToControl;
    }

    public void setCountSymbolsToControl(int countSymbolsToControl) {
        this.countSymbolsToControl = countSymbolsToControl;
    }

    public interface OnStatusChangedListener {

        void onFull();

        void onNotFull();
    }
}
