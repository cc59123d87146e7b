/*
 * Edits one profile field described by an InitObject, either as free text or by picking from a
 * filtered list. onViewCreated reads the InitObject to set up the toolbar, mask, filters and save
 * button. It then installs one of two text watchers. In list mode, typing filters the adapter and
 * only a picked item can enable saving. In plain mode, each change re-checks isChanged and
 * isValidated. The save button calls InitObject.applyChanges, which can read the result back
 * through getEditor().getEditableValue(). When the popup routing flag is in RAMStorage, back is
 * blocked for seven seconds.
 */
package info.raldevex.ko.presentation.main.profile;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import info.raldevex.ko.R;
import info.raldevex.ko.databinding.FragmentProfileFieldEditorBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.IOnBackPressed;
import info.raldevex.ko.stats.StatHelper;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import soft.eac.appmvptemplate.common.ATextWatcher;
import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.customviews.MaskedEditText;

public class FieldEditorFragment extends ABaseFragment implements IOnBackPressed {
    private FragmentProfileFieldEditorBinding binding;
    /**
     * Holds the item picked in list mode. It stays null in plain mode, so getEditableValue falls
     * back to the typed text.
     */
    private Object editableValue;
    private InitObject initObject;
    private ABaseActivity activity;
    /**
     * Set by setToolBarBackArrow while back is blocked, read by onBackPressed, and cleared on the
     * UI thread after the delay.
     */
    private boolean isHold = false;

    public FieldEditorFragment() {
        super(FragmentProfileFieldEditorBinding.class);
    }

    /**
     * The Bundle stays empty. The InitObject arrives only through setInitObject, which also links
     * this editor back into it.
     */
    public static FieldEditorFragment newInstance(InitObject initObject) {
        Bundle args = new Bundle();
        FieldEditorFragment fragment = new FieldEditorFragment();
        fragment.setArguments(args);
        fragment.setInitObject(initObject);
        return fragment;
    }

    public void setInitObject(InitObject initObject) {
        this.initObject = initObject;
        initObject.setEditor(this);
    }

    @Override
    protected IPresentable getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentProfileFieldEditorBinding) getViewBinding();
        InitObject init = this.initObject;
        activity = (ABaseActivity) getActivity();
        // Without an InitObject, nothing beyond the activity reference is set up.
        if (init == null) return;
        activity.setToolbarTitle(init.getToolbarTitle());
        setToolBarBackArrow();
        binding.tivEdit.setTitle(init.getEditTitle());
        MaskedEditText input = binding.tivEdit.getInput();
        input.setMask(init.getMask());
        input.setReplacement(init.getReplacement());
        input.setInputType(init.getInputType());
        input.setFilters(init.getFilters());
        // This local only fills the input. The editableValue field is assigned separately, in list
        // mode.
        Object editableValue = init.getEditableValue();
        input.setText(editableValue != null ? editableValue.toString() : "");

        // поясняющий текст под формой
        String fieldComment = init.getFieldComment();
        // Hidden first, so a null or empty comment leaves no blank text view.
        binding.tvFieldComment.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(fieldComment)) {
            binding.tvFieldComment.setText(fieldComment);
            binding.tvFieldComment.setVisibility(View.VISIBLE);
        }

        // название кнопки сохранения, если задано
        String acceptButtonTitle = init.getAcceptButtonTitle();
        if (acceptButtonTitle != null) binding.btnSaveValue.setTitle(acceptButtonTitle);

        binding.btnSaveValue.setOnClickListener(v -> {
            init.applyChanges();
            ((ABaseActivity) getActivity()).hideKeyboard();
        });

        // ограничитель на длину ввода
        int maxLength = init.getMaxLength();
        // The length filter replaces the whole array set from getFilters above, so with a limit
        // only the length filter applies. The default -1 adds none.
        if (maxLength > -1) input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // проверка наличия адаптера
        InitObject.InitAdapter adapter = init.getDataAdapter();
        if (adapter != null) { // есть адаптер, значит нужен список с фильтром
            // Stops the setText in the selection listener from re-filtering the list. That call
            // triggers the watcher, which sees the flag, skips filtering and clears it.
            AtomicBoolean wasSelected = new AtomicBoolean(false);
            // Save starts disabled in list mode and is enabled only from the selection listener.
            enableSaveBtn(false);
            this.editableValue = init.getEditableValue();
            binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvList.setAdapter(adapter);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.rvList.setEmptyView(binding.emptyView, R.string.no_data_available);
            adapter.onSelectedListener = selected -> {
                wasSelected.set(true);
                String text = selected != null ? selected.toString() : "";
                input.setText(text);
                input.setSelection(text.length()); // курсор в конец
                if (selected == null) {
                    enableSaveBtn(false);
                } else {
                    // Enabled only for an item that differs from the starting value and passes
                    // validation, so picking the current value again keeps save disabled.
                    enableSaveBtn(!selected.equals(init.getEditableValue()) && init.isValidated(selected));
                }
                this.editableValue = selected;
                ((ABaseActivity) getActivity()).hideKeyboard();
            };
            // Typing here only filters. It never touches the save button or clears editableValue,
            // so the last picked item remains the value.
            input.addTextChangedListener(new ATextWatcher(text -> {
                if (!wasSelected.get()) adapter.filter(text);
                wasSelected.set(false);
                return null;
            }));
        } else { // простая форма ввода без списка
            // вешаем слушатель на изменение текстового поля с целью проверки на изменения и валидацию
            input.addTextChangedListener(new ATextWatcher(text -> {
                enableSaveBtn(isChanged() && isValidated());
                // The error shows only for invalid input longer than five characters: four invalid
                // characters show nothing, six show the message.
                showErrorMsg(!isValidated() && text.length() > 5, "некорректные данные");
                return null;
            }));
        }
    }

    // возвращает измененное значение из поля ввода или из списка (если есть)
    public Object getEditableValue() {
        // A picked item wins. Otherwise the value is the input's unmasked text, so mask characters
        // are left out.
        return this.editableValue == null ? binding.tivEdit.getInput().getUnmaskedText() : this.editableValue;
    }

    // проверяет на изменения относительно первоначального значения
    public boolean isChanged() {
        Object start = this.initObject.getEditableValue();
        Object stop = this.getEditableValue();
        // если первоначального значения нет, то изменением считается только непустой ввод
        if (stop instanceof String && start == null) {
            // With no starting value, whitespace-only input such as two spaces trims to empty and
            // counts as unchanged.
            return !((String) stop).trim().isEmpty();
        } else if (start == null){
            return stop != null;
        }
        // Otherwise equals decides, so typing back the original text counts as unchanged.
        return !start.equals(stop);
    }

    // валидация поля ввода
    public boolean isValidated() {
        return initObject.isValidated(this.getEditableValue());
    }

    @Override
    public boolean onBackPressed() {

        // While held, this returns true at once and skips the logging and arrow reset below.
        if (isHold) {
            return true;
        }

        // Each routing flag is logged and then removed, so the exit is logged once.
        if (RAMStorage.has("IS_ADDRESS_ROUTING_WIDGET")) {
            StatHelper.logStat("Выход назад с формы заполнения адреса с виджета \"Состояние дома\" ");
            RAMStorage.remove("IS_ADDRESS_ROUTING_WIDGET");
        }

        if (RAMStorage.has("IS_ADDRESS_ROUTING_POPUP")) {
            StatHelper.logStat("Выход назад с формы заполнения адреса с онбординга");
            RAMStorage.remove("IS_ADDRESS_ROUTING_POPUP");
        }
        // Restores the untinted grey arrow, whereas the delayed path in setToolBarBackArrow tints
        // it cloudy blue.
        Drawable upArrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_light_grey);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        return false;
    }

    private void enableSaveBtn(boolean enable) {
        binding.btnSaveValue.setEnabled(enable);
    }

    private void showErrorMsg(boolean visible, String text) {
        binding.tivEdit.getInput().setError(!visible ? null : text);
    }

    private void setToolBarBackArrow() {
        if (RAMStorage.has("IS_ADDRESS_ROUTING_POPUP")) {
            activity.showBackArrowAtToolbar(false);
            isHold = true;
            // стрелка "назад" появляется и выход разрешается только через 7 секунд
            new Thread(new TimerTask() {
                public void run() {
                    SystemClock.sleep(7000);
                    activity.runOnUiThread(() -> {
                        Drawable upArrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_light_grey);
                        if (upArrow != null) {
                            upArrow.setColorFilter(ContextCompat.getColor(activity, R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
                        }
                        activity.showBackArrowAtToolbar(true);
                        if (activity.getSupportActionBar() != null) {
                            activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
                        }
                        isHold = false;
                    });
                }
            }).start();
        } else {
            activity.showBackArrowAtToolbar(true);
        }
    }
}
