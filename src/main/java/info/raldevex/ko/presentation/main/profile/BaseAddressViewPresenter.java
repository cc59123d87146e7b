/*
 * Abstract presenter for a profile address field. It loads a list of candidate values and opens an
 * editor where the user picks one and saves it to the profile. onStart reads the cached profile,
 * fetching it asynchronously if absent, and starts loadItems via initItems. Subclasses return the
 * loaded list through onDataLoaded. startEditor opens the editor through the router with an
 * InitObject whose adapter shows each item as a TextView. Picking an item writes it to the field
 * view, and saving calls setValue and then updateProfile. When no view is attached,
 * isNeedAsyncStartEditor defers the editor until data arrives.
 */
package info.raldevex.ko.presentation.main.profile;

import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.TmpStorage;
import info.raldevex.ko.data.model.database.Address;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import info.raldevex.ko.presentation.main.AlertDialogButton;
import info.raldevex.ko.presentation.main.profile.fields.AddressView;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import soft.eac.appmvptemplate.common.rx.SubRX;

public abstract class BaseAddressViewPresenter<Model, AV extends AddressView> extends APresentable<AV, ProfileActivity> implements IFieldEditor {

    /**
     * Set by startEditor when no view is attached; onDataLoaded then calls startEditor again after
     * data arrives.
     */
    protected boolean isNeedAsyncStartEditor = false;
    /**
     * Null until onDataLoaded runs; startEditor triggers another load while it is null or empty.
     */
    protected List<Model> allItems;
    /**
     * Adapter of the most recently opened editor. It is kept so later onDataLoaded calls refresh a
     * list already on screen.
     */
    protected InitObject.InitAdapter globalAdapter;
    protected AtomicBoolean isActive = new AtomicBoolean();
    protected IProfileInteracting interactor;
    /**
     * Stays null until onStart reads the cache or the async fetch returns; getStreetId and
     * getCityId return null meanwhile.
     */
    protected Profile profile;

    public BaseAddressViewPresenter(IProfileInteracting interactor) {
        super();
        this.interactor = interactor;
    }

    @Override
    public void onStart() {
        isActive.set(true);
        this.profile = interactor.getProfileWithoutRest();

        // A fetch happens only when nothing is cached. Its callback stores the result even on
        // error, which may leave profile null.
        if (profile == null) {
            interactor.getProfile(new SubRX<>((profile, throwable) -> {
                this.profile = profile;
                return null;
            }));
        }
        // Loading does not wait for the profile fetch, so loadItems may run while profile is still
        // null.
        initItems();
    }

    @Override
    public void onStop() {
        isActive.set(false);
    }

    protected void initItems() {
        if (!isEnableLoadingItems()) {
            return;
        }
        loadItems();
    }

    /**
     * The only place allItems is set, so loadItems results must come back through here to reach
     * the editor.
     */
    void onDataLoaded(List<Model> allItems) {
        this.allItems = allItems;

        if (isNeedAsyncStartEditor) {
            startEditor();
        }
        if (globalAdapter != null) {
            globalAdapter.setData(this.allItems);
        }
    }

    @Override
    public void startEditor() {
        // Starts a reload without waiting. The editor opens with the current list, and
        // onDataLoaded later updates it through globalAdapter.
        if (allItems == null || allItems.size() == 0) {
            initItems();
        }
        // Recomputed on every call, so a later call with a view attached clears a pending deferred
        // start.
        isNeedAsyncStartEditor = getView() == null;
        if (isNeedAsyncStartEditor) {
            return;
        }
        // Snapshot taken once when the editor opens; getEditableValue below returns it with an
        // unchecked cast to Model.
        final Object editableValue = getView().getEditableValue();
        final ProfileActivity activity = getRouter();

        getRouter().goToFieldEditor(new InitObject<Model>() {

            private AlertDialog dialog;
            private InitAdapter adapter = new InitAdapter<Model, RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView tv = new TextView(parent.getContext());
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv.setLayoutParams(lp);
                    int verticalPadding = Utils.sp2px(4f, tv.getContext());
                    tv.setPadding(0, verticalPadding, 0, verticalPadding);
                    tv.setTextSize(20f);
                    tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.primary_text_color));

                    return new RecyclerView.ViewHolder(tv) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    Model item = getItem(position);
                    TextView tv = (TextView) holder.itemView;
                    tv.setText(getLabelText(item));
                    // A click first reports the item to the editor's listener, then sets it as the
                    // field view's value.
                    tv.setOnClickListener(v -> {
                        if (onSelectedListener != null) {
                            onSelectedListener.onSelected(item);
                        }
                        BaseAddressViewPresenter.this.getView().setEditableValue(item);
                    });
                }
            };

            @Override
            public String getToolbarTitle() {
                return getTitleToolbar();
            }

            @Override
            public String getEditTitle() {
                return getEditLabelTitle();
            }

            @Override
            public Model getEditableValue() {
                return (Model) editableValue;
            }

            @Override
            public boolean isValidated(Object value) {
                return isValidatedValue(value);
            }

            @Override
            public void applyChanges() {
                // Re-reads the cached profile; with none cached, it returns without saving or
                // navigating.
                profile = interactor.getProfileWithoutRest();
                if (profile == null) {
                    return;
                }
                // If the cast or setValue throws, it navigates to the profile and logs, then still
                // continues to updateProfile.
                try {
                    Model model = (Model) getEditor().getEditableValue();
                    setValue(model);
                } catch (Exception e) {
                    activity.goToProfile();
                    CommonExtensionsKt.logStackTrace(e);
                }
                activity.showProcessWaiting();
                // On completion it always returns to the profile and hides the wait indicator.
                // Only an error with a non-null message is shown and stops here. Otherwise the
                // profile is cached in TmpStorage and onEntityAddressChanged runs.
                interactor.updateProfile(new SubRX<>((profile, throwable) -> {
                    activity.goToProfile();
                    activity.hideProcessWaiting();
                    if (throwable != null && throwable.getMessage() != null) {
                        activity.showError(throwable.getMessage());
                        return null;
                    }
                    TmpStorage.setProfile(BaseAddressViewPresenter.this.profile);
                    BaseAddressViewPresenter.this.onEntityAddressChanged();
                    return null;
                }), BaseAddressViewPresenter.this.profile);
            }

            @Override
            public AlertDialog getAcceptDialog() {
                // Built once per editor and reused on later calls.
                if (dialog == null) {
                    ArrayList<AlertDialogButton> buttons = new ArrayList<>();
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.POSITIVE, R.string.btn_save, (di, wch) -> {
                        applyChanges();
                    }));
                    // Cancel leaves for the profile unless checkIfNeedBlockExit returns true; the
                    // base implementation never blocks.
                    buttons.add(new AlertDialogButton(AlertDialogButton.Type.NEGATIVE, R.string.cancel, (di, which) -> {
                        boolean isNeedBlockExit = checkNeedBlockExit();
                        if (!isNeedBlockExit) {
                            getRouter().goToProfile();
                        }
                    }));
                    dialog = getRouter().buildAlertDialog(getDialogTitle(), false, buttons);
                }
                return dialog;
            }

            @Override
            public InitAdapter getDataAdapter() {
                // Each call reloads the data and registers this adapter as globalAdapter, so later
                // loads reach the visible list.
                adapter.setData(allItems);
                globalAdapter = adapter;
                return adapter;
            }

            @Override
            public boolean checkNeedBlockExit() {
                return BaseAddressViewPresenter.this.checkIfNeedBlockExit(getEditor());
            }
        });
    }

    /**
     * Hook for subclasses that need to keep the user in the editor; the default always allows
     * exit.
     */
    protected boolean checkIfNeedBlockExit(FieldEditorFragment editor) {
        return false;
    }

    @Override
    public void setFieldValue(String value) {

    }

    /**
     * Default rule accepts any non-null selection.
     */
    protected boolean isValidatedValue(Object value) {
        return value != null;
    }

    @Override
    public boolean isValidated(String value) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    abstract String getEventWhenStartEdit();

    abstract String getTitleToolbar();

    abstract String getEditLabelTitle();

    abstract void loadItems();

    abstract String getLabelText(Model model);

    abstract boolean isEnableLoadingItems();

    /**
     * Called in applyChanges just before updateProfile sends this.profile, so the chosen value
     * must be written into that profile here.
     */
    abstract void setValue(Model model);

    abstract void onEntityAddressChanged();


    /**
     * Получение идентификатора улицы
     */
    String getStreetId() {
        // No profile gives null, but a profile without a street gives an empty string, so callers
        // can tell the two cases apart.
        if (profile == null) {
            return null;
        }
        Street street = profile.getStreet();


        return street == null ? "" : street.getGuid();
    }

    /**
     * Получение идентификатора города
     */
    String getCityId() {
        if (profile == null) {
            return null;
        }
        Address address = profile.getAddress();

        // Unlike getStreetId, this returns null both when the profile is missing and when the
        // address or its city is missing.
        return (address == null || address.getCity() == null) ? null : address.getCity().getGuid();
    }

    abstract String getDialogTitle();
}
