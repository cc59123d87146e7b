/*
 * Declares the profile operations the presentation layer calls: loading, saving and updating the
 * signed-in user's profile, the access and push tokens, logout, avatar, phone and email changes,
 * notification settings, address lookups, feedback and the app update check. Most methods report
 * through a SubRX callback rather than a return value, so results arrive asynchronously.
 * getProfile and getProfileWithoutRest also return the locally stored profile at once.
 */
package info.raldevex.ko.domain.repository.profile;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.common.exception.RepositoryException;
import info.raldevex.ko.domain.repository.profile.rest.OnboardUpdateResponce;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IProfileRepository {

    /**
     * Stores the profile locally; the Boolean callback gets only a completion signal, and it may
     * be null.
     */
    void addProfile(SubRX<Boolean> subRX, Profile profile);

    /**
     * Returns the locally stored profile at once, while a refreshed copy from the server is
     * delivered later through subRX.
     */
    Profile getProfile(SubRX<Profile> subRX);

    /**
     * Получение данных из БД
     *
     * @return {@link Profile}
     */
    Profile getProfileWithoutRest();

    /**
     * Обновление профиля
     *
     * @param subRX         коллбек
     * @param profile       {@link Profile}
     * @param updateLocal   сохранять ли локально
     */
    void updateProfile(SubRX<Profile> subRX, Profile profile, boolean updateLocal);

    /**
     * Writes the profile to local storage only; subRX may be null.
     */
    void updateProfileWithoutRest(SubRX<Boolean> subRX, Profile profile);

    /**
     * Saves the access token locally without contacting the server.
     */
    void updateToken(String token) throws RepositoryException;

    /**
     * Replaces the scheduler that later calls subscribe on.
     */
    void setDefaultSheduller(Scheduler scheduler);

    /**
     * Clears local session data whether the server call succeeds or fails.
     */
    void logout(SubRX<Boolean> subRx);

    String getAccessToken();

    /**
     * Asks the server whether an update exists for the given platform and version.
     */
    void checkUpdate(SubRX<OnboardUpdateResponce> subRX, String platform, String version);

    void uploadAvatar(SubRX<Attachment> subRX, String avatar, ProgressUploadFile.UploadCallBack progressDialog);

    void removeAvatar(SubRX<Boolean> callBack);

    /**
     * Delivers the number returned as the SMS code lifetime, for the UI to use before
     * changePhoneFinish is called with the received code.
     */
    void changePhoneStart(SubRX<Integer> callback, String phone);

    void changePhoneFinish(SubRX<Profile> callback, String code);

    void acceptEmail(SubRX<Boolean> callback);

    void getNotifications(SubRX<Notifications> callback);

    /**
     * Sends the whole list of notification settings in one request.
     */
    void updateNotification(SubRX<Boolean> callback,  ArrayList<NotificationItem> notification);

    void updatePushToken(SubRX<Boolean> callback, String pushToken);

    /**
     * Has no backing request in this repository.
     */
    ArrayList<ContentFilter> getFilters();

    /**
     * Получение городов
     */
    @Deprecated
    void getTowns(SubRX<List<Town>> callback);

    /**
     * Получить улицы
     *
     * @param callback коллбек
     * @param cityId   ид города
     */
    @Deprecated
    void getStreets(SubRX<List<Street>> callback, String cityId);

    /**
     * Получить дома
     */
    @Deprecated
    void getHouses(SubRX<List<House>> callback, String streetId);

    /**
     * Sends the message along with the extra fields in map, which receives a "message" entry.
     */
    void sendFeedBack(SubRX<Boolean> callback, String message, Map<String, String> map);
}
