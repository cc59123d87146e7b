/*
 * Supplies the house-number specifics for the address presenter it extends. Houses are loaded for
 * the current street, labelled by house number, accepted only as House objects and stored with
 * profile.setHouse. Statistics are logged when editing starts and when the house changes. A
 * successful change also marks IS_HOUSE_ONBOARDING_SUCCESS and clears whichever routing flag is
 * set.
 */
package info.raldevex.ko.presentation.main.profile;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.HouseView;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;

/**
 * Используется для редактирования номера дома
 * и поля представления
 */
public class HouseViewPresenter extends BaseAddressViewPresenter<House, HouseView> implements IFieldEditor {

    @Inject
    public HouseViewPresenter(IProfileInteracting interactor) {
        super(interactor);
    }

    @Override
    protected boolean isValidatedValue(Object value) {
        // Any value that is not a House, such as raw typed text, fails.
        return value instanceof House;
    }

    @Override
    String getEventWhenStartEdit() {
        return "Профиль.  Выбор адреса. Начало";
    }

    @Override
    boolean isEnableLoadingItems() {
        String streetId = getStreetId();
        // Needs a street id of at least one character, so null or "" disables loading.
        return streetId != null && streetId.length() >= 1;
    }

    @Override
    public void loadItems() {
        String streetId = getStreetId();
        // A null list is ignored, so onDataLoaded is not called and the items stay as they were.
        interactor.getHouses(new SubRX<>((list, throwable) -> {
            if (list != null) {
                onDataLoaded(list);
            }
            return null;
        }), streetId);
    }

    @Override
    public void startEditor() {
        super.startEditor();
        StatHelper.logStat("Профиль. Попытка изменить номер дома (М)");
    }

    @Override
    String getLabelText(House item) {
        return item.getHousenum();
    }

    @Override
    String getTitleToolbar() {
        return App.getContext().getString(R.string.profile_editor_house_title);
    }

    @Override
    String getEditLabelTitle() {
        return App.getContext().getString(R.string.register_house_hint);
    }

    @Override
    String getDialogTitle() {
        // Uses the attached view's context, unlike the other titles, so a view must be attached.
        return getView().getContext().getString(R.string.text_question_save_new_house);
    }

    @Override
    void setValue(House value) {
        profile.setHouse(value);
    }

    @Override
    void onEntityAddressChanged() {
        StatHelper.logStat("Профиль. Успешное изменение номера дома (М)");
        if (RAMStorage.has("IS_ADDRESS_ROUTING_WIDGET")) {
            StatHelper.logStat("Успешное добавление адреса с виджета \"Состояние дома\"");
            // Both branches set the success flag and remove only their own routing flag, so each
            // entry point is reported once.
            RAMStorage.putForce("IS_HOUSE_ONBOARDING_SUCCESS", true);
            RAMStorage.remove("IS_ADDRESS_ROUTING_WIDGET");
        }

        if (RAMStorage.has("IS_ADDRESS_ROUTING_POPUP")) {
            StatHelper.logStat("Успешное добавление адреса с онбординга");
            RAMStorage.putForce("IS_HOUSE_ONBOARDING_SUCCESS", true);
            RAMStorage.remove("IS_ADDRESS_ROUTING_POPUP");
        }
    }
}
