/*
 * Handles the town field of the profile editor. loadItems asks the interactor for towns, keeps the
 * full list and its active subset, and gives one of them to the adapter when there is one. If the
 * load gives no list, it tries again later. A chosen value is accepted only when it is an active
 * Town, and leaving the editor is blocked until a Town is picked. setValue writes the town into
 * the shared profile, and onEntityAddressChanged logs a stat and posts a ProfileAddressUpdated
 * event.
 */
package info.raldevex.ko.presentation.main.profile;

import android.os.Handler;
import android.os.Looper;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.event_bus.CommonEvent;
import info.raldevex.ko.app.event_bus.EventBus;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.TownView;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class TownViewPresenter extends BaseAddressViewPresenter<Town, TownView> {


    @Inject
    public TownViewPresenter(IProfileInteracting interactor) {
        super(interactor);
    }

    @Override
    String getEventWhenStartEdit() {
        return "Профиль. Выбор НП. Начало";
    }

    @Override
    void loadItems() {
        // The callback receives either a list or a throwable, and a null list counts as a failure.
        interactor.getTowns(new SubRX<>((towns, throwable) -> {
            if (towns != null) {
                allItems = towns;
                List<Town> townsA = new ArrayList<>();
                for (Town town : towns) {
                    if (town.isActive()) {
                        townsA.add(town);
                    }
                }
                activeTowns = townsA;
                // The editor is started only after allItems and activeTowns are set, so it opens
                // with the loaded lists.
                if (isNeedAsyncStartEditor) {
                    startEditor();
                }
                if (globalAdapter != null) {
                    // With no profile or no town chosen yet, the adapter shows every town,
                    // inactive ones included. Once the profile has a town, it shows only
                    // activeTowns.
                    List<Town> items = profile == null || profile.getTown() == null? this.allItems: activeTowns;
                    globalAdapter.setData(items);
                }
            } else {
                // retry loading after a pause while the presenter is still active
                // A null result requests the list again through initItems. This repeats until data
                // arrives or the presenter stops.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (isActive.get()) {
                        initItems();
                    }
                }, 1000);
            }
            return null;
        }));
    }

    @Override
    String getLabelText(Town item) {
        return item.getName();
    }

    @Override
    String getTitleToolbar() {
        return App.getContext().getString(R.string.profile_editor_town_title);
    }


    @Override
    protected boolean isValidatedValue(Object value) {
        // A null value and an inactive town each show a toast and return false. Any non-Town
        // object returns false with no message.
        ProfileActivity router = getRouter();
        if (value == null) {
            router.showToast("Город не выбран");
            return false;
        } else if (value instanceof Town) {
            Town town = (Town) value;
            if (town.isActive()) {
                return true;
            } else {
                // The "[town]" placeholder in the string resource is replaced with the town's
                // name.
                router.showToast(router.getString(R.string.message_unsupported_town).replace("[town]", town.getName()));
                return false;
            }
        }
        return false;
    }

    @Override
    protected boolean checkIfNeedBlockExit(FieldEditorFragment fragment) {
        ProfileActivity router = getRouter();
        // Exit is blocked (true) for anything that is not a Town, null included, and the user is
        // shown an error.
        boolean needExit = !(fragment.getEditableValue() instanceof Town);
        if (needExit) {
            router.showError("Нужно обязательно выбрать город");
        }
        return needExit;
    }

    @Override
    String getEditLabelTitle() {
        return App.getContext().getString(R.string.register_town_hint);
    }

    @Override
    String getDialogTitle() {
        return getView().getContext().getString(R.string.text_question_save_new_town);
    }

    @Override
    void setValue(Town item) {
        // Writes into the shared profile, so the profile must be set before this is called.
        profile.setTown(item);
    }

    /**
     * Holds the towns whose isActive is true. It is rebuilt on each successful load and does not
     * change the order of allItems.
     */
    private List<Town> activeTowns;


    @Override
    void onEntityAddressChanged() {
        StatHelper.logStat("Профиль. Успешное изменение населенного пункта (М)");
        // The event carries this class's name as its source, along with the updated profile.
        EventBus.send(new CommonEvent.ProfileAddressUpdated(getClass().getName(), profile));
    }

    @Override
    boolean isEnableLoadingItems() {
        return true;
    }
}
