/*
 * Implements the profile repository by combining a REST client with a local profile store. Most
 * methods build an RxJava Single from the REST layer, turn errors into repository errors through
 * the inherited handleError, run the request on backgroundScheduler and deliver the result on the
 * Android main thread to the caller's SubRX. Profile reads and updates also write the server's
 * copy into storage, and logout clears storage on both outcomes. getTowns, getStreets, getHouses,
 * sendFeedBack and checkUpdate set no schedulers here and rely on those applied in ProfileRestAPI.
 */
package info.raldevex.ko.domain.repository.profile;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.SmsAliveTime;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.common.BaseRepository;
import info.raldevex.ko.domain.repository.common.exception.RepositoryException;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI;
import info.raldevex.ko.domain.repository.profile.rest.OnboardUpdateResponce;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProfileRepository extends BaseRepository implements IProfileRepository {
    private final IProfileStorage storage;
    private final IProfileRestAPI rest;
    /**
     * Read each time a request is subscribed, so replacing it affects only requests started
     * afterwards; it starts as the computation pool.
     */
    private Scheduler backgroundScheduler = Schedulers.computation();

    public ProfileRepository(IProfileStorage storage, IProfileRestAPI rest) {
        this.storage = storage;
        this.rest = rest;
    }

    @Override
    public void setDefaultSheduller(Scheduler scheduler) {
        backgroundScheduler = scheduler;
    }

    @Override
    public void addProfile(SubRX<Boolean> subRX, Profile profile) {
        storage.profile(profile);
        // Storage is written before this check, so a null callback still saves the profile.
        if (subRX != null) {
            subRX.onComplete();
        }
    }

    @Override
    public void updateProfile(SubRX<Profile> subRX, Profile profile, boolean updateLocal) {
        // Builds the chain only; a Single does nothing until subscribed.
        Single<Profile> profileSingle = rest.updateProfile(profile)
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(result -> {
                    // Stores the profile returned by the server, not the one passed in, so fields
                    // filled in by the server reach local storage.
                    if (updateLocal) {
                        updateProfileWithoutRest(null, result);
                    }
                });
        // With a null subRX nothing subscribes, so no request is sent and nothing is stored.
        if (subRX != null) {
            profileSingle.subscribeOn(backgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subRX);
        }
    }

    @Override
    public void updateProfileWithoutRest(SubRX<Boolean> subRX, Profile profile) {
        storage.update(profile);
        if (subRX != null) subRX.onComplete();
    }

    @Override
    public void updateToken(String token) throws RepositoryException {
        storage.accessToken(token);
    }

    @Override
    public Profile getProfile(SubRX<Profile> subRX) {
        // The fetched profile is saved to storage in doOnSuccess before subRX sees it, so later
        // getProfileWithoutRest calls return the fresh copy.
        Single<Profile> profileSingle = rest.getProfile()
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .doOnSuccess(storage::profile);
        if (subRX != null) {
            profileSingle.subscribeOn(backgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subRX);
        }
        // Runs right after the request is started, so it returns the previously stored profile (or
        // whatever storage yields when none is stored), not the one being fetched.
        return getProfileWithoutRest();
    }

    @Override
    public Profile getProfileWithoutRest() {
        return storage.profile();
    }

    @Override
    public void getNotifications(SubRX<Notifications> callback) {
        rest.getNotifications()
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //стоит ли это хранить??
    @Override
    public void logout(SubRX<Boolean> subRx) {
        rest.logout()
                .onErrorResumeNext(throwable -> {
                    storage.logout();
                    return Single.error(handleError(throwable));
                })
                .doOnSuccess(baseResponse -> storage.logout())
                .map(baseResponse -> !baseResponse.hasError())
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subRx);
    }

    @Override
    public String getAccessToken() {
        return storage.accessToken();
    }

    @Override
    public void uploadAvatar(SubRX<Attachment> subRX, String avatar, ProgressUploadFile.UploadCallBack
            progressDialog) {
        File file = new File(avatar);
        // Checked before any request is built; subRX must be non-null here because onError is
        // called on it directly.
        if (!file.exists()) {
            subRX.onError(new Throwable("File not found"));
            return;
        }
        rest.uploadAvatar(file, progressDialog)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subRX);
    }

    @Override
    public void removeAvatar(SubRX<Boolean> callBack) {
        rest.removeAvatar()
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    @Override
    public void changePhoneStart(SubRX<Integer> callback, String phone) {
        rest.changePhoneStart(phone)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .map(SmsAliveTime::getLifetime)
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void changePhoneFinish(SubRX<Profile> callback, String code) {
        // Errors reach the callback as raised by the REST layer, without passing through
        // handleError.
        rest.changePhoneFinish(code)
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void acceptEmail(SubRX<Boolean> callback) {
        rest.acceptEmail()
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void updateNotification(SubRX<Boolean> callback, ArrayList<NotificationItem> notification) {
        rest.updateNotification(notification)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void updatePushToken(SubRX<Boolean> callback, String pushToken) {
        rest.updatePushToken(pushToken)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    @Deprecated
    public void getTowns(SubRX<List<Town>> callback) {
        // No schedulers are set here; ProfileRestAPI.getTowns subscribes on the IO pool and
        // delivers on the main thread.
        rest.getTowns()
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribe(callback);
    }

    @Override
    @Deprecated
    public void getStreets(SubRX<List<Street>> callback, String cityId) {
        rest.getStreets(cityId)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribe(callback);
    }

    @Override
    @Deprecated
    public void getHouses(SubRX<List<House>> callback, String streetId) {
        rest.getHouses(streetId)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribe(callback);
    }

    @Override
    public ArrayList<ContentFilter> getFilters() {
        return null;
    }

    @Override
    public void sendFeedBack(SubRX<Boolean> callback, String message, Map<String, String> map) {
        // Writes into the caller's map, replacing any existing "message" entry, and that same map
        // becomes the request body.
        map.put("message", message);
        rest.sendFeedBack(map)
                .onErrorResumeNext(e -> Single.error(handleError(e)))
                .subscribe(callback);
    }

    @Override
    public void checkUpdate(SubRX<OnboardUpdateResponce> subRX, String platform, String version) {
        // Threading and error form come from ProfileRestAPI.checkUpdate, which uses the IO pool
        // and the main thread and does not wrap errors.
        rest.checkUpdate(platform, version).subscribe(subRX);
    }
}
