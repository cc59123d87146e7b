/*
 * A fragment that edits a single value described by an InitObject, which is linked to it before
 * the view is built. onViewCreated configures the toolbar, the masked input, an optional comment
 * and the save button, whose click hands saving to the InitObject. With a data adapter, typed text
 * filters the list and only a list selection can enable saving. Without an adapter, typing enables
 * saving once the value is changed and validated. When the screen is reached through the
 * onboarding popup, the back arrow is hidden and back presses are swallowed for seven seconds.
 */
package info.raldevex.ko.presentation.main.profile;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import info.raldevex.ko.R;
import info.raldevex.ko.app.RAMStorage;
import info.raldevex.ko.databinding.FragmentProfileFieldEditorBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.IOnBackPressed;
import info.raldevex.ko.stats.StatHelper;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FieldEditor extends ABaseFragment implements IOnBackPressed {

    /**
     * Stays null in free-text mode, so getEditableValue falls back to the unmasked text; in list
     * mode it starts as the stored value and then holds the latest selection, which may be null.
     */
    private Object editableValue; // Хранит последнее выбранное значение в списке (DataAdapter)
    private ABaseActivity activity;

    private InitObject initObject;
    private FragmentProfileFieldEditorBinding binding;

    /**
     * True only while the back arrow is hidden after arriving from the onboarding popup;
     * onBackPressed swallows presses during that time.
     */
    private boolean isHold = false;

    public FieldEditor() {
        super(FragmentProfileFieldEditorBinding.class);
    }

    /**
     * The arguments Bundle stays empty: the InitObject is passed only through the field, and
     * onViewCreated returns early without configuring anything when that field is null.
     */
    public static FieldEditor newInstance(InitObject obj) {
        Bundle bundle = new Bundle();
        FieldEditor fieldEditor = new FieldEditor();
        fieldEditor.setArguments(bundle);
        fieldEditor.setInitObject(obj);

        return fieldEditor;

    }

    /**
     * The link runs both ways because the InitObject is given a reference back to this editor, so
     * obj must not be null.
     */
    public void setInitObject(InitObject obj) {
        this.initObject = obj;
        this.initObject.setEditor(this);
    }

    /**
     * Подготовка интерфейса фрагмента для работы.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        binding = (FragmentProfileFieldEditorBinding) super.getViewBinding();


        activity = (ABaseActivity) getActivity();
        if (initObject == null) return;
        activity.setToolbarTitle(initObject.getToolbarTitle());
        // Must come after activity is assigned, since it drives the toolbar and the delayed
        // restore through it.
        setToolBarBackArrow();
        binding.tvTitle.setText(initObject.getEditTitle());

        // Выставляем маску, значение по умолчанию, тип значения:
        binding.etEditable.setMask(initObject.getMask());
        binding.etEditable.setReplacement(initObject.getReplacement());
        binding.etEditable.setInputType(initObject.getInputType());
        // These filters are replaced outright below when a length limit is set, so the
        // InitObject's own filters apply only when getMaxLength is negative.
        binding.etEditable.setFilters(initObject.getFilters());

        Object editableValue = initObject.getEditableValue();
        // A null stored value shows as empty text rather than the string "null".
        binding.etEditable.setText(editableValue != null ? editableValue.toString() : "");

        String fieldAnnotation = initObject.getFieldComment();
        // Hidden first, so a null or empty comment leaves no blank row.
        binding.tvFieldComment.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(fieldAnnotation)) {
            binding.tvFieldComment.setText(fieldAnnotation);
            binding.tvFieldComment.setVisibility(View.VISIBLE);
        }

        // Текст для кнопки по умолчанию, если задан, то выводим его:
        String acceptBtnTitle = initObject.getAcceptButtonTitle();
        if (acceptBtnTitle != null) {
            binding.btnSaveValue.setTitle(acceptBtnTitle);
        }

        // Прикручиваем процедуру сохранения значения:
        binding.btnSaveValue.setOnClickListener(v -> {
            // Saving is left entirely to the InitObject; this fragment only hides the keyboard
            // afterwards.
            initObject.applyChanges();
            ((ABaseActivity) getActivity()).hideKeyboard();
        });

        // Если заданы ограничения на длинну строки, то выставляем их:
        int maxLength = initObject.getMaxLength();
        // A negative limit means no limit. The wrapper delegates to a LengthFilter: with a limit
        // of 10 and 8 characters present, pasting 5 keeps only the first 2.
        if (maxLength > -1) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            binding.etEditable.setFilters(new InputFilter[]{
                    new InputFilter() {

                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            return lengthFilter.filter(source, start, end, dest, dstart, dend);
                        }

                    }});
        }

        // Если заданы список возможных вариантов, то подготавливаем его - работа со списком:
        InitObject.InitAdapter adapter = initObject.getDataAdapter();
        if (adapter != null) {
            // Shared by the selection and text listeners to mark that the next text change comes
            // from a selection, so that change does not refilter the list.
            AtomicBoolean isSuppress = new AtomicBoolean(false);
            enableSaveBtn(false); // Пока что нельзя сохранять все это, пока что нужно сделать выбор
            this.editableValue = initObject.getEditableValue(); // Пока что сохраненное значение
            binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvList.setAdapter(adapter); // Загоняем список доступных значений
            binding.rvList.setVisibility(View.VISIBLE); // Делаем сам список видимым
            binding.rvList.setEmptyView( // Задаем View для пустого списка
                    binding.emptyView,
                    info.raldevex.ko.R.string.no_data_available // Сообщение, если список пуст
            );
            // Задаем процедуру вызова, если значение выбрано:
            adapter.onSelectedListener = o -> {
                // Set before setText so the text change caused by the selection is not treated as
                // typing.
                isSuppress.set(true);
                final String labelValue = o != null ? o.toString() : "";
                binding.etEditable.setText(labelValue);
                binding.etEditable.setSelection(labelValue.length());

                if (o == null) enableSaveBtn(false);
                else
                    enableSaveBtn(!o.equals(initObject.getEditableValue()) && initObject.isValidated(o));
                // From here on, getEditableValue returns this object instead of the typed text.
                this.editableValue = o;
                ((ABaseActivity) getActivity()).hideKeyboard();
            };

            // In list mode, typing only filters the adapter and never enables saving; only a
            // selection can do that.
            binding.etEditable.setOnTextChangedListener((oldS, newS) -> {
                if (!isSuppress.get()) {
                    adapter.filter(newS);
                }
                // Reset on every change, so only the single change after a selection is skipped.
                isSuppress.set(false);
            });
        } else {
            binding.etEditable.setOnTextChangedListener((oldV, newV) -> {
                // Re-evaluated on every keystroke, so clearing an edit back to the stored value
                // disables saving again.
                enableSaveBtn(isChanged() && isValidated());
            });
        }
    }

    public Object getEditableValue() {
        // Returns the selected object when there is one, otherwise the unmasked text, so mask
        // characters never reach the comparison or validation.
        return editableValue == null ? binding.etEditable.getUnmaskedText() : editableValue;
    }

    public boolean isChanged() {
        Object currentValue = initObject.getEditableValue();
        Object newValue = getEditableValue();
        // With no stored value, input made only of spaces counts as unchanged: "  " gives false, "
        // a" gives true.
        if ((newValue instanceof String) && currentValue == null)
            return ((String) newValue).trim().length() > 0;
        if (currentValue == null) return newValue != null;
        return !currentValue.equals(newValue);
    }

    public boolean isValidated() {
        return initObject.isValidated(getEditableValue());
    }

    /**
     * A null dialog means there is nothing to confirm; the isShowing check keeps repeated calls
     * from stacking dialogs.
     */
    public void showAcceptDialog() {
        AlertDialog alertDialog = initObject.getAcceptDialog();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    protected IPresentable getPresenter() {
        // Пока что не нужно тут ничего хитрого
        return null;
    }

    /**
     * Обработка нажатия "назад": пока стрелка заблокирована, нажатие поглощается;
     * иначе логируем выход с формы адреса и возвращаем стрелку по умолчанию.
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press, so the screen cannot be left during the seven-second
        // hold.
        if (isHold) {
            return true;
        } else {
            // Each routing flag is logged and removed once, so a later back press from the same
            // screen is not counted again.
            if (RAMStorage.has("IS_ADDRESS_ROUTING_WIDGET")) {
                StatHelper.logStat("Выход назад с формы заполнения адреса с виджета \"Состояние дома\" ");
                RAMStorage.remove("IS_ADDRESS_ROUTING_WIDGET");
            }
            if (RAMStorage.has("IS_ADDRESS_ROUTING_POPUP")) {
                StatHelper.logStat("Выход назад с формы заполнения адреса с онбординга");
                RAMStorage.remove("IS_ADDRESS_ROUTING_POPUP");
            }
        }

        // Restores the plain arrow without the tint set after the hold; returning false lets the
        // activity carry on with its normal back handling.
        Drawable upArrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_light_grey);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        return false;
    }

    private void enableSaveBtn(boolean enable) {
        binding.btnSaveValue.setEnabled(enable);
    }

    private void setToolBarBackArrow() {
        // Only the onboarding-popup route hides the arrow; any other route shows it at once.
        if (RAMStorage.has("IS_ADDRESS_ROUTING_POPUP")) {
            activity.showBackArrowAtToolbar(false);
            isHold = true;

            // The TimerTask serves only as a Runnable for a plain thread, so the sleep blocks that
            // thread and not the UI.
            new Thread(new TimerTask() {
                @Override
                public void run() {
                    SystemClock.sleep(7000);
                    // Toolbar changes must run on the UI thread, so the restore is posted there
                    // after the delay.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable upArrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_light_grey);
                            if (upArrow != null) {
                                upArrow.setColorFilter(ContextCompat.getColor(activity, R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
                            }
                            activity.showBackArrowAtToolbar(true);
                            if (activity.getSupportActionBar() != null) {
                                activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
                            }
                            // Cleared last, so back stays blocked until the arrow is visible
                            // again.
                            isHold = false;
                        }
                    });

                }
            }).start();

        } else {
            activity.showBackArrowAtToolbar(true);
        }
    }
}
