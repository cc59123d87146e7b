/*
 * Describes one field for FieldEditorFragment. Subclasses supply titles, the starting value,
 * validation, saving and an accept dialog. The other methods default to no mask, plain text input,
 * no filters, no length limit and no pick list. The fragment links itself back through setEditor.
 */
package info.raldevex.ko.presentation.main.profile;

import android.text.InputFilter;
import android.text.InputType;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import info.raldevex.ko.presentation.common.ABaseRvAdapter;

public abstract class InitObject<T> {
    private FieldEditorFragment editor;

    // адаптер списка значений, из которого можно выбрать значение поля
    abstract class InitAdapter<D, VH extends RecyclerView.ViewHolder> extends ABaseRvAdapter<D, VH> {
        public IOnSelected<D> onSelectedListener;
    }

    interface IOnSelected<T> {
        void onSelected(T selectedItem);
    }

    public FieldEditorFragment getEditor() {
        return editor;
    }

    public void setEditor(FieldEditorFragment editor) {
        this.editor = editor;
    }

    public abstract String getToolbarTitle();
    public abstract String getEditTitle();
    public abstract boolean isValidated(Object editedValue);
    public abstract AlertDialog getAcceptDialog();
    public abstract void applyChanges();
    public abstract T getEditableValue();

    public String getAcceptButtonTitle() {
        return "СОХРАНИТЬ";
    }

    public String getMask() {
        return null;
    }

    public String getReplacement() { return null; }

    public int getInputType() {return InputType.TYPE_CLASS_TEXT;}

    public String getFieldComment() {return null;}

    public boolean checkNeedBlockExit() { return false; }

    public InputFilter[] getFilters() {
        return new InputFilter[]{};
    }

    public int getMaxLength() {
        // A value of -1 means no limit, since the fragment adds a length filter only above -1. A
        // value of 0 would block all input.
        return -1;
    }

    public InitAdapter getDataAdapter() {
        // Returning an adapter switches the fragment to list mode, where the value comes from
        // picking an item.
        return null;
    }
}
