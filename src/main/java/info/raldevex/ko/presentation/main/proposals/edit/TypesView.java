package info.raldevex.ko.presentation.main.proposals.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.databinding.LlTypesComboBinding;
import info.raldevex.ko.domain.injections.components.ComponentProvider;
import info.raldevex.ko.presentation.images.CustomArrayAdapter;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.views.ABaseView;

public class TypesView extends ABaseView implements ITypesView {

    @Inject
    protected ITypePresentable presenter;

    private CustomArrayAdapter<ProposalType> adapter;

    LlTypesComboBinding binding;

    private List<ProposalType> dataSet;
    private boolean filledProposal = false; // Флаг установки занятой инициативы
    private boolean isOneVariant = false; // Флаг установки варианта выбора типа
    private String proposalType;

    private final List<ProposalType> proposalOriginTypes = new ArrayList<>();

    private ArrayList<String> errorMessage = new ArrayList<>();

    private OnClickListener onClickListener; // Устанавливается метод для отслеживания событий. Он и вызывается при изменении значения в Spinner.

    private IChanging changing;

    private boolean isStaticData;
    private boolean isRestoring;
    private ProposalType selectedType;

    public TypesView(Context context) {
        this(context, null, 0);
    }

    public TypesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypesView(Context context, AttributeSet attrs, int defStyle) {
        super(LlTypesComboBinding.class, context, attrs, defStyle);
        binding = (LlTypesComboBinding) getViewBinding();


        initAdapter();

        if (presenter != null) {
            presenter.setView(this);
            presenter.onStart();
        }

        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, int i, long l) {
                onSelected(adapterView, i);
                if (isRestoring) {
                    isRestoring = false;
                } else {
                    StatHelper.logStat("Сообщения. Выбор вида сообщения (М)",
                            new StatAttr().put("вид сообщения", adapter.getItem(i).getName()));
                    onClickListener.onClick(binding.spType);
                    doOnChange();
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
                doOnChange();
            }
        });

        binding.tvType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                binding.spType.performClick();
            }
        });
    }

    private void onSelected(AdapterView<?> adapterView, final int i) {
        if (i <= 0 && !filledProposal && !isStaticData) {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.secondary_text_color));
            isValidState(false);
        } else {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.text_color_black));
            isValidState(true);
        }
    }

    public void isValidState(final boolean valid) {
        int res = valid ? R.drawable.create_proposal_spinner_green : R.drawable.create_proposal_spinner_red;
        binding.spType.setBackground(ResourcesCompat.getDrawable(getResources(), res, null));
    }

    @Override
    public void inject() {
        ComponentProvider components = App.getComponents();
        if (components != null) {
            components
                    .getTypesProposalsComponent()
                    .inject(this);
        }
    }

    private void initAdapter() {
        dataSet = new ArrayList<>(4);
        adapter = new CustomArrayAdapter<>(getContext(), R.layout.spinner_item, dataSet);
        binding.spType.setAdapter(adapter);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    @Override
    public void setProposalType(String type) {
        proposalType = type;
    }

    @Override
    public void fillData(final List<ProposalType> proposalTypes) {

        isRestoring = true;
        dataSet = proposalTypes;

        adapter.clear();
        adapter.addAll(dataSet);
        adapter.notifyDataSetChanged();

        if (filledProposal) {
            setFilledProposal(isOneVariant);
        }
    }

    @Override
    public ProposalType getSelectedItem() {
        int item = binding.spType.getSelectedItemPosition();
        ProposalType selectedItem = null;
        if (item >= 0 && item < dataSet.size()) {
            if (dataSet.get(item).getId() >= 0 || filledProposal) { // Если заполнена инициатива, то возвращать значение
                if (!isOneVariant) {
                    selectedItem = dataSet.get(item);
                } else {
                    selectedItem = proposalOriginTypes.get(0);
                }
            }
        }
        return selectedItem;
    }

    @Override
    public void setSelectedItem(final ProposalType item) {
        if (item != null) {
            selectedType = item;
            int position = getPositionById(item.getId());
            binding.spType.setSelection(position);
            doOnChange();
        }
    }

    public void setStaticValue(final ProposalType type) {
        isStaticData = true;
        List<ProposalType> list = new ArrayList<>();
        list.add(type);
        fillData(list);
        setSelectedItem(type);
        binding.spType.setEnabled(false);
    }

    public boolean selectById(long proposalTypeId) {
        for (ProposalType type : dataSet) {
            if (type.getId() == proposalTypeId) {
                setSelectedItem(type);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilledProposal(boolean isOneVariant) {
        filledProposal = true;
        this.isOneVariant = isOneVariant;

        proposalOriginTypes.clear();
        if (isOneVariant) {
            adapter.clear();
        }

        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).getName().equals(proposalType)) {
                proposalOriginTypes.add(dataSet.get(i));
                if (selectedType == null) {
                    setSelectedItem(dataSet.get(i));
                }
            }
        }

        if (isOneVariant) {
            adapter.addAll(proposalOriginTypes);
        }

        adapter.notifyDataSetChanged();
    }

    private int getPositionById(long id) {
        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean isValidated() {
        errorMessage.clear();
        if (!filledProposal) {
            // Если инициатива не заполнена, тип должен быть выбран:
            // элемент с отрицательным id означает пустой выбор
            int position = binding.spType.getSelectedItemPosition();
            if (position > -1 && position < dataSet.size() && dataSet.get(position).getId() < 0) {
                errorMessage.add(getContext().getString(R.string.type_not_selected_error));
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
    public void setOnChangeListener(IChanging changing) {
        this.changing = changing;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    private void doOnChange() {
        if (changing != null) {
            changing.onChange();
        }
    }
}
