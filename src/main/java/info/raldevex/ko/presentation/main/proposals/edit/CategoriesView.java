/*
 * Shows a spinner of top-level categories on the proposal edit form, tracks the chosen one and
 * reports whether the choice is valid. When the presenter is injected before construction, it
 * loads categories at once and pushes them back through fillData, which refills the adapter and
 * re-applies any pending selection or filled-proposal mode. A user selection recolours the
 * spinner, logs a statistic, calls the stored click listener and then the change listener; the
 * first selection event after a refill counts as a restore and skips those last steps. In
 * presenter data, row 0 is a placeholder with id -1 that validation and getSelectedCategory treat
 * as no choice.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.databinding.LlCategoriesComboBinding;
import info.raldevex.ko.domain.injections.components.ComponentProvider;
import info.raldevex.ko.presentation.images.CustomArrayAdapter;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.views.ABaseView;

/**
 * Контрол для спинера категорий
 */
public class CategoriesView extends ABaseView implements ICategoriesView {

    /**
     * Set by fillData and cleared by the next onItemSelected, so the event caused by a refill does
     * not log, click or notify.
     */
    private boolean isRestoring;
    /**
     * True once setFilledProposal has run; it relaxes colouring and validation and makes fillData
     * redo the filled mode on new data.
     */
    private boolean filledProposal = false;
    /**
     * When true, the adapter keeps only the name-matched category and getSelectedCategory returns
     * it from proposalOriginsCategories.
     */
    private boolean isOneVariant = false;

    /**
     * Текущая категория предложения
     */
    private String proposalCategory;

    private final List<Category> proposalOriginsCategories = new ArrayList<>();

    /**
     * Rebuilt on each isValidated call and handed out live by getErrorMessages.
     */
    private final ArrayList<String> errorMessage = new ArrayList<>();
    /**
     * Set only by setStaticValue; keeps position 0 coloured as valid, because the single static
     * item sits there.
     */
    private boolean isStaticData;
    private OnClickListener onClickListener;
    private IChanging changing;

    /**
     * Файл View модели
     */
    LlCategoriesComboBinding binding = (LlCategoriesComboBinding) getViewBinding();

    /**
     * Адаптер
     */
    private CustomArrayAdapter<Category> catAdapter;

    @Inject
    CategoryPresenter presenter;

    /**
     * Данные
     */
    private List<Category> catData;
    /**
     * Kept even before data arrives, so fillData can re-apply it once categories load.
     */
    private Category selectedCategory;

    public CategoriesView(Context context) {
        this(context, null);
    }

    public CategoriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(LlCategoriesComboBinding.class, context, attrs, defStyleAttr);

        // The adapter must exist before the presenter starts, because onStart sends its data
        // through fillData into the adapter.
        initAdapters();

        // Without an injected presenter, nothing is loaded here.
        if (presenter != null) {
            presenter.setView(this);
            presenter.onStart();
        }

        binding.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colouring runs before the restore check, so a refill still updates the text
                // colour and background.
                onSelected((TextView) view, position);

                if (isRestoring) {
                    isRestoring = false;
                    return;
                }
                Category item = catAdapter.getItem(position);
                StatHelper.logStat("Сообщения. Выбор категории (М)", new StatAttr().put("категория", item.getName()));
                // Called without a null check, so setOnClickListener must run before the user can
                // pick a row.
                onClickListener.onClick(binding.spCategory);

                doOnChange();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                doOnChange();
            }
        });

        binding.tvCategory.setOnClickListener(view -> binding.spCategory.performClick());
    }

    private void onSelected(TextView view, int position) {
        // Example: on a fresh form, picking row 0 (the id -1 placeholder) gives grey text and a
        // red background, and picking row 2 gives black text and green.
        if (position <= 0 && !filledProposal && !isStaticData) {
            view.setTextColor(getResources().getColor(R.color.secondary_text_color));
            isValidState(false);
        } else {
            view.setTextColor(getResources().getColor(R.color.text_color_black));
            isValidState(true);
        }
    }

    /**
     * Only changes the spinner background; whether the form may be saved is decided by
     * isValidated.
     */
    public void isValidState(boolean valid) {
        int clr = valid ? R.drawable.create_proposal_spinner_green : R.drawable.create_proposal_spinner_red;
        binding.spCategory.setBackground(ResourcesCompat.getDrawable(getResources(), clr, null));
    }

    @Override
    public void inject() {
        // With no component provider, injection is skipped and presenter stays null.
        ComponentProvider componentProvider = App.getComponents();
        if (componentProvider != null) {
            componentProvider.getCategoryComponent().inject(this);
        }
    }

    //Адаптер создаётся один раз и переиспользуется через clear/addAll
    private void initAdapters() {
        catData = new ArrayList<>();
        catAdapter = new CustomArrayAdapter<>(getContext(), R.layout.spinner_item, catData);
        binding.spCategory.setAdapter(catAdapter);
    }

    @Override
    public void fillData(List<Category> data) {
        isRestoring = true;
        catData = data;
        catAdapter.clear();
        catAdapter.addAll(catData);
        catAdapter.notifyDataSetChanged();
        // In filled mode the name match is redone on the new list, and the stored selection is not
        // re-applied here.
        if (filledProposal) {
            setFilledProposal(isOneVariant);
            doOnChange();
            return;
        }
        if (selectedCategory != null) {
            setSelectedCategory(selectedCategory);
        }
        doOnChange();
    }

    @Override
    public Category getSelectedCategory() {
        Category selectedCategory = null;
        int pos = binding.spCategory.getSelectedItemPosition();
        // A row id below zero is the placeholder, so this yields null unless the form is filled.
        if (pos >= 0 && (catData.get(pos).getId() >= 0 || filledProposal)) {
            if (!isOneVariant) {
                selectedCategory = (Category) catAdapter.getItem(binding.spCategory.getSelectedItemPosition());
                selectedCategory.setChildren(null); //Ставим в null, чтобы не тащить дочерние категории
            } else if (proposalOriginsCategories.size() > 0) {
                selectedCategory = proposalOriginsCategories.get(0);
            }
        }
        return selectedCategory;
    }

    @Override
    public void setSelectedCategory(Category category) {
        // Stored first, so a request made before data exists is re-applied by fillData.
        selectedCategory = category;
        if (catData == null || catData.size() == 0 || category == null) return;
        Category group = null;
        // The spinner holds only top-level rows, so a child selects its parent row: a category
        // with parent id 5 selects the row with id 5. The lookup searches only catData's top
        // level.
        if (category.getParentId() > 0) {
            group = getCategoryById(catData, category.getParentId());
        } else {
            group = getCategoryById(catData, category.getId());
        }
        // An unknown group leaves the current selection unchanged.
        if (group == null) return;

        int position = catAdapter.getPosition(group);

        binding.spCategory.setSelection(position);
        // Posted, so the selected row view is read after the spinner has taken the new selection.
        CategoriesView.this.post(() -> onSelected((TextView) binding.spCategory.getSelectedView(), position));

    }

    public void setStaticValue(Category category) {
        isStaticData = true;
        ArrayList<Category> data = new ArrayList<>();
        data.add(category);
        fillData(data);
        // fillData re-selects only an earlier stored choice, so the given category is selected
        // explicitly.
        setSelectedCategory(category);
        binding.spCategory.setEnabled(false);
    }

    public boolean selectById(long id) {
        // Searches top-level rows only, and returns false before data loads, because catData
        // starts as an empty list.
        for (Category cat : catData) {
            if (cat.getId() == id) {
                setSelectedCategory(cat);
                return true;
            }
        }
        return false;
    }

    private Category getCategoryById(List<Category> categories, long catId) {
        for (int i = 0; i < categories.size(); i++) {
            Category current = categories.get(i);
            if (current.getId() == catId) {
                return current;
            }
        }
        return null;
    }

    @Override
    public boolean isValidated() {
        // Cleared first, so messages from earlier calls do not pile up.
        errorMessage.clear();

        // Filled proposals always pass. Otherwise position 0 holding the id -1 placeholder adds
        // one message and returns false, while position -1 or a row with a non-negative id passes.
        if (!filledProposal) {
            int pos = binding.spCategory.getSelectedItemPosition();
            if (pos > -1 && pos < catData.size() && catData.get(pos).getId() < 0) {
                errorMessage.add(getContext().getString(R.string.cat_not_selected_error));
                return false;
            }
        }

        return true;
    }

    @Override
    public ArrayList<String> getErrorMessages() {
        return errorMessage;
    }

    @Override
    public void setOnChangeListener(IChanging onChange) {
        changing =  onChange;
    }

    public void onPrivate() {
        // The presenter switches to private categories and reloads, which ends in fillData.
        presenter.onPrivate();
    }

    //Уведомить о состоянии
    private void doOnChange(){
        if (changing != null)
            changing.onChange();
    }

    @Override
    public void setProposalCategory(String category) {
        // setFilledProposal matches this name against catData, so it must be set before that call.
        proposalCategory = category;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setFilledProposal(boolean isOneVariant) {
        this.filledProposal = true;
        this.isOneVariant = isOneVariant;

        // Both lists are emptied, so the adapter ends with just the match, or with nothing if no
        // name matches.
        if (isOneVariant) {
            catAdapter.clear();
            proposalOriginsCategories.clear();
        }

        for (int i = 0 ; i < catData.size(); i++) {
            // Matches by name, not id, and stops at the first hit.
            if (catData.get(i).getName().equals(proposalCategory)) {
                proposalOriginsCategories.add(catData.get(i));
                // An existing selection takes precedence over the name match.
                if (selectedCategory == null) {
                    setSelectedCategory(catData.get(i));
                }
                break;
            }
        }

        if (isOneVariant)
            catAdapter.addAll(proposalOriginsCategories);

        catAdapter.notifyDataSetChanged();
    }
}
