/*
 * Street-specific part of the shared address-field editor. It accepts only Street values, loads
 * streets for the current city id, labels each street with its toString, and writes the chosen
 * street into the profile. After a successful change it sets the street onboarding flag, which
 * ProfileFragment turns into a house-editor prompt.
 */
package info.raldevex.ko.presentation.main.profile;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.fields.StreetView;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class StreetViewPresenter extends BaseAddressViewPresenter<Street, StreetView>
        implements IFieldEditor {

    @Inject
    public StreetViewPresenter(IProfileInteracting profileInteractor) {
        super(profileInteractor);
    }

    @Override
    protected boolean isValidatedValue(Object value) {
        return value instanceof Street;
    }

    @Override
    String getEventWhenStartEdit() {
        return "Профиль.  Выбор адреса. Начало";
    }

    @Override
    boolean isEnableLoadingItems() {
        String currentTown = getCityId();
        // Loading is allowed only when the city id is non-null and at least one character long, so
        // an empty id disables it.
        return currentTown != null
                && currentTown.length() >= 1;
    }

    @Override
    public void loadItems() {
        // The city id is read when loading starts. A null result or an error is ignored, and the
        // list stays unchanged.
        String currentTownId = getCityId();
        interactor.getStreets(new SubRX<>((result, throwable) -> {
            if (result != null)
                onDataLoaded(result);
            return null;
        }), currentTownId);
    }

    @Override
    String getLabelText(Street value) {
        return value.toString();
    }

    @Override
    String getTitleToolbar() {
        return App.getContext().getString(R.string.profile_editor_street_title);
    }

    @Override
    void setValue(Street value) {
        profile.setStreet(value);
    }

    @Override
    String getEditLabelTitle() {
        return App.getContext().getString(R.string.register_street_hint);
    }

    @Override
    String getDialogTitle() {
        // Uses the view's context, while the other titles use the application context.
        return getView().getContext().getString(R.string.text_question_save_new_street);
    }

    @Override
    void onEntityAddressChanged() {
        // putForce overwrites any existing flag. ProfileFragment reads and removes it on the next
        // enabled profile load.
        RAMStorage.putForce("IS_STREET_ONBOARDING_SUCCESS", true);
        StatHelper.logStat("Профиль. Успешное изменение улицы (М)");
    }


}
