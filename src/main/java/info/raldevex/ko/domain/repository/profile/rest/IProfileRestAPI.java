/*
 * Describes the REST layer that ProfileRepository calls, hiding the Retrofit service behind plain
 * arguments. It takes a File, a phone string, a code or a list of settings and returns a Single,
 * so callers never build multipart parts, query maps or request wrappers themselves.
 */
package info.raldevex.ko.domain.repository.profile.rest;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.SmsAliveTime;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.common.rest.IRestAPI;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IProfileRestAPI extends IRestAPI {

    Single<Profile> getProfile();

    Single<Profile> updateProfile(Profile profile);

    Single<Attachment> uploadAvatar(File file, ProgressUploadFile.UploadCallBack progressDialog);

    /**
     * True only for a successful HTTP status; other statuses emit false rather than an error.
     */
    Single<Boolean> removeAvatar();

    /**
     * Returns the raw response so the caller can check hasError itself.
     */
    Single<BaseResponse> logout();

    /**
     * Takes the bare phone number; the implementation wraps it in a query map.
     */
    Single<SmsAliveTime> changePhoneStart(String phone);

    Single<Profile> changePhoneFinish(String code);

    Single<Boolean> acceptEmail();

    Single<Notifications> getNotifications();

    Single<Boolean> updateNotification(ArrayList<NotificationItem> notifications);

    Single<Boolean> updatePushToken(String pushToken);

    Single<List<Town>> getTowns();

    Single<List<Street>> getStreets(String cityId);

    Single<List<House>> getHouses(String streetId);

    Single<Boolean> sendFeedBack(Map<String, String> map);

    /**
     * Unlike most methods here, the implementation already sets its own schedulers.
     */
    Single<OnboardUpdateResponce> checkUpdate(String platform, String version);
}
