/*
 * Keeps a phone field formatted as "+7 XXX XXX XX XX" and reports when the text reaches or leaves
 * the full 16-character form. The two earlier callbacks snapshot the text, then afterTextChanged
 * rebuilds it through reformat and writes it back. isFullPhone flips with one listener call per
 * crossing.
 */
package info.raldevex.ko.presentation.common;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import javax.inject.Inject;

public class PhoneTextWatcher implements TextWatcher {

    public interface OnStatusChangedListener {
        void onFullPhone();
        void onNotFullPhone();
    }

    private OnStatusChangedListener listener;
    /**
     * Set while afterTextChanged rewrites the text, so the callbacks that the rewrite fires return
     * early instead of looping.
     */
    private boolean selfChange = false;
    private String before;
    private String after;
    private boolean isFullPhone = false;

    @Inject
    public PhoneTextWatcher() {
    }

    public void setListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        after = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) return;
        selfChange = true;
        // Drops the field's input filters so none of them can cut or reject the rebuilt string
        // when it is appended.
        s.setFilters(new InputFilter[0]);
        String resultString = reformat(s);

        // 16 is the length of a complete "+7 XXX XXX XX XX", and reformat never yields more.
        if (resultString.length() < 16 && isFullPhone) {
            isFullPhone = !isFullPhone;
            if (listener != null) listener.onNotFullPhone();
        } else if (resultString.length() == 16 && !isFullPhone) {
            isFullPhone = !isFullPhone;
            if (listener != null) listener.onFullPhone();
        }


        s.clear();
        s.append(resultString);
        selfChange = false;
    }

    // Formats the digits as "+7 XXX XXX XX XX"; a deletion that ended on a separator drops the last digit too.
    private String reformat(CharSequence s) {
        // Strips every non-digit, so the spaces and the '+' go and the 7 written after '+' becomes
        // digit 0.
        String number = s.toString().replaceAll("\\D", "");

        if (before.length() > after.length() &&
                before.charAt(before.length() - 1) == ' ')
            number = getPreparedNumberString(number, 0, number.length() - 1);

        // Digit 0 is skipped because "+7" is written literally. For example, "79123456789" gives
        // "+7 912 345 67 89", and digits past index 10 are dropped.
        number = String.format("+7%s%s%s%s",
                getPreparedNumberString(number, 1, 3),
                getPreparedNumberString(number, 4, 3),
                getPreparedNumberString(number, 7, 2),
                getPreparedNumberString(number, 9, 2));

        return number;
    }

    /**
     * Returns a space plus up to count digits from start, or "" when number has no digit at start.
     * For example, "79123" with start 4 and count 3 gives " 3".
     */
    private String getPreparedNumberString(String number, int start, int count) {
        return number.length() > start ?
                " " + (number.length() > start + count ?
                        number.substring(start, start + count) :
                        number.substring(start))
                : "";
    }

    public void removeStatusChangedListener() {
        listener = null;
    }

    public boolean isFullPhone() {
        return isFullPhone;
    }
}
