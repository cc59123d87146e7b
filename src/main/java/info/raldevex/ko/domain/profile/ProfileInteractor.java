/*
 * Implements the profile use cases by forwarding each call to an injected IProfileRepository.
 * Methods that take a callback first register their SubRX through the inherited addSubscription,
 * then hand the same SubRX to the repository, which delivers the result. Two calls add side
 * effects. logout sets an in-memory flag and clears web cookies before delegating. updateProfile
 * emits on a shared PublishSubject that anything injected with the same named subject can observe.
 */
package info.raldevex.ko.domain.profile;

import android.webkit.CookieManager;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.profile.rest.OnboardUpdateResponce;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProfileInteractor extends ABaseInteractor implements IProfileInteracting {

    private final IProfileRepository repository;
    /**
     * Shared subject, injected by name, on which updateProfile signals true after each profile
     * update request.
     */
    private final PublishSubject<Boolean> subjectFilterState;

    @Inject
    public ProfileInteractor(final IProfileRepository repository,
                             @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") PublishSubject<Boolean> subjectFilterState) {
        this.repository = repository;
        this.subjectFilterState = subjectFilterState;
    }

    @Override
    public void logout(SubRX<Boolean> subRX) {
        addSubscription(subRX);

        // The flag is stored before the repository logout starts, so it is already set by the time
        // any logout result reaches subRX.
        RAMStorage.putForce("CONTEST_PROFILE_WAS_OPENED", true);
        // Clears every cookie in the WebView cookie store; the callback only prints whether
        // removal succeeded. flush then writes the cleared state to persistent storage.
        CookieManager.getInstance().removeAllCookies(value -> System.out.println("Remove all cookies: " + value));
        CookieManager.getInstance().flush();
        repository.logout(subRX);
    }

    @Override
    public void updateProfile(SubRX<Profile> subRX, Profile profile) {
        addSubscription(subRX);

        // The true argument goes to the repository unchanged. The filter signal below is sent as
        // soon as this call returns, without waiting for or checking the result delivered to
        // subRX.
        repository.updateProfile(subRX, profile, true);
        subjectFilterState.onNext(true);
    }

    @Override
    public void updateProfileWithoutRest(Profile profile) {
        // No SubRX exists here, so null is passed in its place and nothing is registered with
        // addSubscription.
        repository.updateProfileWithoutRest(null, profile);

    }

    @Override
    public Profile getProfile(SubRX<Profile> subRX) {
        addSubscription(subRX);
        // subRX is handed on to receive the repository's result, while the Profile the repository
        // returns right away is passed straight back to the caller.
        return repository.getProfile(subRX);
    }

    @Override
    public Profile getProfileWithoutRest() {

        return repository.getProfileWithoutRest();
    }

    @Override
    public void getNotifications(SubRX<Notifications> subRX) {
        addSubscription(subRX);

        repository.getNotifications(subRX);
    }

    @Override
    public void acceptEmail(SubRX<Boolean> subRX) {
        addSubscription(subRX);

        repository.acceptEmail(subRX);
    }

    @Override
    public void uploadAvatar(SubRX<Attachment> subRX, String path, ProgressUploadFile.UploadCallBack callBack) {
        addSubscription(subRX);

        repository.uploadAvatar(subRX, path, callBack);
    }

    @Override
    public void removeAvatar(SubRX<Boolean> subRX) {
        addSubscription(subRX);

        repository.removeAvatar(subRX);
    }

    @Override
    public void changePhoneStart(SubRX<Integer> subRX, String phone) {
        addSubscription(subRX);

        repository.changePhoneStart(subRX, phone);
    }

    @Override
    public void changePhoneFinish(SubRX<Profile> subRX, String smsCode) {
        addSubscription(subRX);

        repository.changePhoneFinish(subRX, smsCode);
    }

    @Override
    public void updateNotification(SubRX<Boolean> subRX, ArrayList<NotificationItem> notifications) {
        addSubscription(subRX);

        repository.updateNotification(subRX, notifications);
    }

    @Override
    public void updatePushToken(SubRX<Boolean> subRX, String token) {
        addSubscription(subRX);

        repository.updatePushToken(subRX, token);
    }

    @Override
    public void getTowns(SubRX<List<Town>> subRX) {
        addSubscription(subRX);

        repository.getTowns(subRX);
    }

    @Override
    public void getStreets(SubRX<List<Street>> subRX, String townId) {
        addSubscription(subRX);

        repository.getStreets(subRX, townId);
    }

    @Override
    public void getHouses(SubRX<List<House>> subRX, String streetId) {
        addSubscription(subRX);

        repository.getHouses(subRX, streetId);
    }

    @Override
    public void checkUpdate(SubRX<OnboardUpdateResponce> subRX, String packageName, String appType) {
        addSubscription(subRX);
        repository.checkUpdate(subRX, packageName, appType);
    }
}
