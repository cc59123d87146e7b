package soft.eac.customviews;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.AbsSavedState;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MaskedEditText extends AppCompatEditText {

    public static final String TAG = "EAC";

    private OnTextChangedListener onTextChangedListener;

    private String mask;
    private String replacement;

    private String changedString; // Последняя известная строка поля

    private boolean isInitTextWatcher;

    // Позиции символов маски, подлежащих замене
    private int[] maskedPositions;

    // Не масочная вводимая строка
    private String notMaskedText;

    // Вспомогательные параметры для управления курсором
    private ReplaceChange replaceChange = new ReplaceChange();
    private int selectPosition;
    private int lastSelectPosition = -1;

    // Вспомогательные параметры для управления алгоритмом
    private boolean isEmptyBeforeText;
    private boolean isDelete;
    private boolean isInsert;
    private boolean isSystemChange;
    private boolean isFixBugApiV5;

    // Текст до изменения
    private String beforeString;

    // Пустой TextWatcher используем изначально, чтобы он передавал изменения слушателю
    private final TextWatcher emptyTextWatcher = new TextWatcher() {
        // Captured in beforeTextChanged so the listener gets both texts of each change.
        String before;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            runOnChangedListener(before, editable.toString());
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

            if (isSystemChange) return; // Игнорируем системные изменения

            beforeString = s.toString();

            if (changedString == null) changedString = beforeString;

            // The text before this edit equals the text this watcher last produced, and the edit
            // keeps the length. It is recast as deleting the one last character. isFixBugApiV5
            // then makes onTextChanged skip recording.
            if (beforeString.equals(changedString) && count == after) {
                // Игнорируем обратное изменение, удаляем 1 символ с конца,
                // представляющий собой установленный системой в одном из прошлых шагов
                isFixBugApiV5 = true;
                start = beforeString.length() - 1;
                count = 1;
                after = 0;
            } else isFixBugApiV5 = false;

            // Проверяем, пуст ли текст до изменения
            notMaskedText = getUnmaskedText();
            isEmptyBeforeText = s.length() == 0;

            if (isEmptyBeforeText) return; // Удалять нечего

            deleteAction(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            if (!isSystemChange && !isFixBugApiV5) {
                changedString = s.toString();
                // The field was empty, so the whole new text is taken as unmasked input and the
                // cursor goes after it.
                if (isEmptyBeforeText) {
                    notMaskedText = s.toString();
                    selectPosition = notMaskedText.length();
                } else insertAction(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (isSystemChange) {
                isSystemChange = false;

                int lengthNotForReplacement = editable.length();
                int lengthFull = mask.length();

                // Подготавливаем курсор
                if (selectPosition >= 0) {
                    // selectPosition is an index into the unmasked text, and this turns it into a
                    // text position. Example: mask "(###)###" has slots [1,2,3,5,6,7]. Index 6
                    // clamps to 7, which is length 8 minus 1, so the cursor goes to 8.
                    selectPosition = translatePosition(selectPosition);
                    // Если курсор на последней позиции маски,
                    // то помещаем его за последней позицией
                    if (selectPosition == lengthFull - 1) selectPosition = lengthFull;
                }

                // Курсор не может выходить за пределы текста
                if (selectPosition > lengthNotForReplacement)
                    selectPosition = lengthNotForReplacement;
                // No delta moved the cursor. It goes to the text end, or to the first slot when
                // the last cursor was not at the mask end and the text reaches that slot.
                if (selectPosition < 0) {
                    selectPosition = lengthNotForReplacement;
                    if (lastSelectPosition != lengthFull &&
                            maskedPositions != null && maskedPositions.length > 0 &&
                            lengthNotForReplacement >= maskedPositions[0])
                        selectPosition = maskedPositions[0];
                }

                // Наконец закрепляем курсор
                setSelection(selectPosition);
                lastSelectPosition = selectPosition;
                selectPosition = -1;

            } else {

                // Вставляем значения в неотображаемую строку
                notMaskedText = insert(notMaskedText, replaceChange);
                // The flag must be set before setText at 161, because setText re-enters this
                // watcher. beforeTextChanged then returns early, onTextChanged records nothing,
                // and the next afterTextChanged takes the cursor branch and clears the flag.
                isSystemChange = true;

                // Устанавливаем видимую маскированную строку
                String maskedText = applyMask(mask, notMaskedText, replacement);

                // beforeString is cleared, so the listener at 164 receives null as the before
                // text.
                if (notMaskedText.length() == 0) {
                    beforeString = null; // Сброс состояния
                    maskedText = "";
                }
                // Holds the field text before the masked text is set. The check at 83 compares
                // against it.
                changedString = getText().toString();
                setText(maskedText);

                // Уведомляем слушателя
                runOnChangedListener(beforeString, editable.toString());

            }

        }
    };

    public MaskedEditText(Context context) {
        super(context);
        super.addTextChangedListener(emptyTextWatcher);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addTextChangedListener(emptyTextWatcher);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.addTextChangedListener(emptyTextWatcher);
    }

    /** Маскирование строки
     * @param mask - маска строки
     * @param str - строка для маскирования
     * @param charMask - символы маски, которые нужно заменить
     * @return маскированная строка
     */
    public static String applyMask(String mask,
                                   String str,
                                   String charMask) {

        // Допускается отсутствие маски
        if (mask == null || mask.length() == 0) return str == null ? "" : str;
        if (str == null || charMask == null) return "";

        // Делаем предположение, что нет ошибок, поэтому
        // не проверяем границы при извлечении данных
        StringBuilder stringBuilder = new StringBuilder("");
        char curMask;
        int length = mask.length(), lengthStr = str.length();
        int i = 0;
        boolean prevSlash = false;

        // Цикл
        for (int j = 0; j < length; j++) {

            // Заполняем данными и выходим если строка закончилась
            curMask = mask.charAt(j);
            // Output stops as soon as the input is used up, so literals after the last filled slot
            // are dropped. Input beyond the last slot is ignored. Example: mask "(###) ###" with
            // "12" gives "(12", and with "12345" it gives "(123) 45".
            if (i == lengthStr) break;

            // Символ после '\' вставляется как есть
            if (prevSlash) {
                prevSlash = false;
                stringBuilder.append(curMask);
            } else {
                prevSlash = curMask == '\\';
                if (!prevSlash) {
                    if (charMask.indexOf(curMask) != -1) {
                        // Одиночная "8" не подставляется в маску
                        if (!(lengthStr == 1 && str.equals("8")))
                            stringBuilder.append(str.charAt(i++));
                    } else stringBuilder.append(curMask);
                }
            }

        }
        return stringBuilder.toString();
    }

    /** Извлечение данных из маскированной строки
     * @param mask - маска строки
     * @param maskedString - строка для извлечения символов под маской
     * @param charMask - символы маски, которые нужно заменить
     * @return извлечённая строка
     */
    public static String getTextFromMask(String mask,
                                String maskedString,
                                String charMask) {

        // Допускается отсутствие маски
        if (mask == null || mask.length() == 0) return maskedString == null ? "" : maskedString;
        if (maskedString == null || charMask == null) return "";

        // Делаем предположение, что нет ошибок, поэтому
        // не проверяем границы при извлечении данных
        StringBuilder stringBuilder = new StringBuilder("");
        int length = mask.length(), length2 = maskedString.length();
        int m = 0;
        boolean prevSlash = false;

        // Цикл
        for (int i = 0; i < length; i++) {

            if (prevSlash) {
                prevSlash = false;
                m++;
                continue;
            }

            // Выходим если строка закончилась
            if (m >= length2) break;
            char ch = mask.charAt(i);

            // Символ после '\' пропускается
            prevSlash = ch == '\\';

            if (!prevSlash) {
                char ch2 = maskedString.charAt(m++);
                // A character is kept when its mask character is a replacement character, or when
                // it differs from the mask literal. Example: mask "(###)" with "(123)" gives
                // "123".
                if (charMask.indexOf(ch) != -1 || ch != ch2)
                    stringBuilder.append(ch2);
            }

        }

        return stringBuilder.toString();

    }

    /** Позиции для маскирования
     * @param mask - строка маски
     * @param charMask - символы маски, которые нужно заменить
     * @param forReplacement - строка, длина которой ограничивает число позиций, или null
     * @return int[] - позиции символов маски, подлежащих замене
     */
    public static int[] getMaskedPositions(String mask, String charMask,
                                           String forReplacement) {

        if (mask == null || charMask == null) return new int[0];

        List<Integer> array = new ArrayList<>();

        char curMask;
        int length = mask.length();
        int lengthStr = forReplacement == null ? -1 : forReplacement.length();
        boolean prevSlash = false;
        int m = 0;

        // Цикл
        for (int i = 0; i < length; i++) {

            curMask = mask.charAt(i);

            if (prevSlash) {
                prevSlash = false;
            } else {
                prevSlash = curMask == '\\';

                if (!prevSlash) {
                    if (charMask.indexOf(curMask) != -1) {
                        // forReplacement caps the slot count, and null (-1) never matches, so all
                        // slots are taken. Example: "(###) ###" gives [1,2,3,6,7,8], and with "12"
                        // it gives [1,2].
                        if (m++ == lengthStr) break;
                        array.add(i);
                    }
                }
            }

        }

        // Обработка для int[]
        int[] result = new int[array.size()];

        for (int i = 0, length2 = result.length; i < length2; i++)
            result[i] = array.get(i);

        return result;

    }

    private void runOnChangedListener(String before, String after) {
        if (onTextChangedListener != null) {
            onTextChangedListener.change(before, after);
        }
        // An unfocused field that gains unmasked text requests focus.
        if (!isFocused() && getUnmaskedText().length() > 0) {
            requestFocus();
        }
    }

    /** Управление дельтами при удалении.
     * В своей работе он использует maskedPositions
     *
     * */
    private void deleteAction(CharSequence s,
                              int start,
                              int count,
                              int after) {

        isDelete = after < count;

        // Не удаление — выходим
        if (!isDelete) return;

        Accurate accurate = new Accurate();

        // Получаем позицию начала
        int selectionFirst = translatePosition(start, false, accurate);

        // Это удаление больше чем 1 символа?
        if (!accurate.value && count > 1) {
            // Проверяем, что он содержит хоть 1 валидный
            int mustSelectionFirst = translatePosition(start, true, accurate);
            int mustSelectionLast = translatePosition(start + count, true, accurate);

            // Если все удаление было на нулевых символах, то игнорируем
            if (mustSelectionFirst == mustSelectionLast) {
                isDelete = false;
                return;
            }

            // Выбираем первую позицию
            if (selectionFirst != mustSelectionFirst) {
                selectionFirst = mustSelectionFirst;
            }
        }

        // Начало удаления левее первой позиции маски
        if (selectionFirst < 0) {
            // Если куча символов, попробовать удалить весь их диапазон
            if (count > 1) {
                // Если справа тоже нет позиции, уже нельзя
                int mustSelectionLast = translatePosition(start + count, false, accurate);
                if (mustSelectionLast < 0) {
                    isDelete = false;
                    return;
                }

                // Движемся в обратную сторону
                selectionFirst = translatePosition(start, true, accurate);
            } else {
                // A one-character deletion left of the first slot is ignored.
                isDelete = false;
                return;
            }
        }

        // Считаем количество дельт
        // Получаем позицию конца
        int selectionLast = translatePosition(start + count, true, accurate);

        int length;

        // Если позиции конца нет, то удаляем один символ
        if (selectionLast < 0) selectionLast = selectionFirst + 1;

        if (after != 0) length = selectionLast - selectionFirst;
        else {
            // Вычисление длины. Пробуем обе...

            // Движение вперед
            int movLast = translatePosition(start + count, true, accurate);

            if (movLast >= 0) length = movLast - selectionFirst;
                // Двигаемся в обратную сторону
            else {
                movLast = translatePosition(start + count, false, accurate);
                // With no slot at or right of the end, the length counts back from the last slot
                // left of it. Example: slots [1,2,3,6,7,8], text "(123) 456", delete start 7 count
                // 2. Slot 4 to slot 5 gives length 5 - 3 = 2, so "123456" becomes "1234".
                length = movLast - (selectionFirst - 1);
            }
        }

        replaceChange.change("", selectionFirst, length);

    }

    /** Управление дельтами при вставке.
     * В своей работе он использует maskedPositions
     * */
    private void insertAction(CharSequence s,
                              int start,
                              int before,
                              int count) {

        isInsert = count > 0;

        // Не вставка — выходим
        if (!isInsert) return;

        Accurate accurate = new Accurate();
        int selectionFirst = translatePosition(start, true, accurate);

        // Отрицательные значения невалидны
        if (selectionFirst < 0) {
            // Typing with no slot at or right of start records nothing, so the reapplied mask
            // drops it.
            isInsert = false;
            return;
        }

        // Определяем дельту
        String inserted = s.toString().substring(start, start + count);

        // Вычисляем длину
        int length = replaceChange.length;

        // Заменялись символы
        if (before > 0) {
            int selectionLast = translatePosition(start + before, false, accurate);

            length = selectionLast - selectionFirst;

            // Если не была в точности, то компенсируем.
            if (!accurate.value) {
                // Добавляем 1 для компенсации
                length += 1;
            }

            if (length < 1) {
                length = 0;
            }

        }

        // Запоминаем изменение
        replaceChange.change(inserted, selectionFirst, length);

    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        initMaskedPositions();
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
        initMaskedPositions();
    }

    /**
     * The mask's own watchers are managed here alone, apart from the callers'. Until both mask and
     * replacement are set, emptyTextWatcher reports raw changes. It is removed before being added
     * so it is registered only once.
     */
    private void initMaskedPositions() {
        if (mask == null || replacement == null) {
            super.removeTextChangedListener(textWatcher);
            isInitTextWatcher = false;
            super.removeTextChangedListener(emptyTextWatcher);
            super.addTextChangedListener(emptyTextWatcher);
            return;
        }

        maskedPositions = getMaskedPositions(mask, replacement, null);

        if (isInitTextWatcher) return;
        super.removeTextChangedListener(emptyTextWatcher);
        super.addTextChangedListener(textWatcher);
        isInitTextWatcher = true;
    }

    /**
     * replaceChange.start and length must lie within source. The reset means a later pass with no
     * recorded delta returns source unchanged.
     */
    private String insert(String source, ReplaceChange replaceChange) {
        String insertText = replaceChange.insertText;
        if (insertText == null) return source == null ? "" : source;

        int length = insertText.length();
        String start = source.substring(0, replaceChange.start);
        String end = source.substring(replaceChange.start + replaceChange.length);

        // reset
        replaceChange.reset();

        // Курсор ставим за вставкой
        selectPosition = start.length() + length;

        // Дополняем
        return start + insertText + end;
    }

    /**
     * Returns an index into maskedPositions, not a text position. An exact match sets accurate to
     * true. Otherwise it returns the nearest slot to the right or to the left, or -1. Example:
     * slots [1,2,3,6,7,8] with cr 4 give 3 to the right and 2 to the left.
     */
    private int translatePosition(int cr, boolean isRight, Accurate accurate) {
        int len = maskedPositions.length;

        // Позиций нет
        if (len == 0) return -1;

        // Пытаемся найти точный индекс
        accurate.value = true;

        for (int i = 0; i < len; i++) {

            if (maskedPositions[i] == cr) return i;

        }

        // Определяем ближайший индекс
        accurate.value = false;

        if (isRight) {

            for (int i = 0; i < len; i++) {
                if (maskedPositions[i] > cr) return i;
            }

        } else {

            for (int i = len - 1; i > -1; i--) {
                if (maskedPositions[i] < cr) return i;
            }

        }

        return -1;
    }

    // Переводит индекс позиции маски в позицию в тексте
    public int translatePosition(int selection) {
        // Needs at least one slot, since both indexings throw on an empty array. Out-of-range
        // indexes clamp to the first or last slot.
        if (selection < 0) return maskedPositions[0];
        int length = maskedPositions.length;
        if (selection >= length) return maskedPositions[length - 1];
        return maskedPositions[selection];
    }

    public String getUnmaskedText() {
        return getTextFromMask(mask, getText().toString(), replacement);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the unmasked text, mask and replacement are saved. The parent state is discarded.
        super.onSaveInstanceState();
        Saver ss = new Saver();
        ss.unmaskedText = getUnmaskedText();
        ss.mask = mask;
        ss.replacement = replacement;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The parent state is replaced by EMPTY_STATE. Mask and replacement are set before
        // setText, so the restored unmasked text passes through the masking watcher.
        super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
        if (!(state instanceof Saver)) return;
        Saver ss = (Saver) state;
        setMask(ss.mask);
        setReplacement(ss.replacement);
        setText(ss.unmaskedText);
    }

    /**
     * Класс сохранения состояния
     * */
    private static class Saver implements Parcelable {
        String unmaskedText;
        String mask;
        String replacement;

        public Saver() {}

        protected Saver(Parcel in) {
            unmaskedText = in.readString();
            mask = in.readString();
            replacement = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unmaskedText);
            dest.writeString(mask);
            dest.writeString(replacement);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Saver> CREATOR = new Creator<Saver>() {
            @Override
            public Saver createFromParcel(Parcel in) {
                return new Saver(in);
            }

            @Override
            public Saver[] newArray(int size) {
                return new Saver[size];
            }
        };
    }

    /** Описание отложенной замены части немаскированной строки
     *
     * */
    private static class ReplaceChange {
        String insertText;
        int start;
        int length;

        ReplaceChange() {}

        void change(String insertText, int start, int length) {
            this.insertText = insertText;
            this.start = start;
            this.length = length;
        }

        void reset() {
            insertText = null;
            start = 0;
            length = 0;
        }
    }

    /** Вспомогательный класс: точно ли позиция
     * совпала с позицией маски
     * */
    @SuppressWarnings("WeakerAccess")
    public static class Accurate {
        boolean value;
    }

    public interface OnTextChangedListener {
        void change(String before, String after);
    }

    // Callers' own watchers (the field editor's) are kept as on any EditText
    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    @Override
    public final void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
    }

}
