/*
 * Adapts IProfileAPIService to IProfileRestAPI by turning plain arguments into Retrofit request
 * shapes. getApi() from the base class supplies the service instance. Methods whose endpoints
 * return Response<Void> are mapped to Boolean with Response::isSuccessful. getTowns, getStreets,
 * getHouses, sendFeedBack and checkUpdate subscribe on the IO pool and emit on the main thread,
 * while the other methods leave threading to ProfileRepository.
 */
package info.raldevex.ko.domain.repository.profile.rest;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.NotificationsRest;
import info.raldevex.ko.data.model.rest.SmsAliveTime;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;

import soft.eac.appmvptemplate.common.net.ABaseRestApi;
import soft.eac.appmvptemplate.common.net.IRestClient;

public class ProfileRestAPI extends ABaseRestApi<IProfileAPIService> implements IProfileRestAPI {

    public ProfileRestAPI(IRestClient client) {
        super(client);
    }

    @Override
    public Single<Profile> getProfile() {
        return getApi().getProfile();
    }

    @Override
    public Single<Profile> updateProfile(Profile profile) {
        return getApi().updateProfile(profile);
    }

    @Override
    public Single<Attachment> uploadAvatar(File file, ProgressUploadFile.UploadCallBack progressDialog) {
        // Wraps the file in ProgressUploadFile so the callback can follow upload progress, and
        // sends it under the file's own name.
        return getApi().uploadAvatar(prepareFilePart(new ProgressUploadFile(file, progressDialog), file.getName()));
    }

    private MultipartBody.Part prepareFilePart(ProgressUploadFile image, String name) {
        // The form field is named "file"; the server reads the image from that part.
        return MultipartBody.Part.createFormData("file", name, image);
    }

    @Override
    public Single<Boolean> removeAvatar() {
        // isSuccessful is true for status 200–299, so a 404 emits false instead of failing the
        // Single.
        return getApi().removeAvatar()
                .map(Response::isSuccessful);
    }

    @Override
    public Single<BaseResponse> logout() {
        return getApi().logout();
    }

    @Override
    public Single<SmsAliveTime> changePhoneStart(String phone) {
        // Sent as the single query parameter "phone"; for example "79001234567" becomes
        // ?phone=79001234567.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return getApi().changePhoneStart(map);
    }

    @Override
    public Single<Profile> changePhoneFinish(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        return getApi().changePhoneFinish(map);
    }

    @Override
    public Single<Boolean> acceptEmail() {
        return getApi().acceptEmail()
                .map(Response::isSuccessful);
    }

    @Override
    public Single<Notifications> getNotifications() {
        return getApi().getNotifications();
    }

    @Override
    public Single<Boolean> updateNotification(ArrayList<NotificationItem> notifications) {
        // The list is sent inside a NotificationsRest wrapper because the endpoint expects one
        // object as the body.
        NotificationsRest newNotifications = new NotificationsRest();
        newNotifications.setNotifications(notifications);
        return getApi().updateNotification(newNotifications)
                .map(Response::isSuccessful);
    }

    @Override
    public Single<Boolean> updatePushToken(String pushToken) {
        return getApi().updatePushToken(pushToken).map(Response::isSuccessful);
    }

    @Override
    public Single<List<Town>> getTowns() {
        // observeOn sets where results are delivered and subscribeOn sets where the request runs,
        // so their order here does not matter.
        return getApi().getTowns()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Street>> getStreets(String cityId) {
        return getApi().getStreets(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<House>> getHouses(String streetId) {
        return getApi().getHouses(streetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> sendFeedBack(Map<String, String> map) {
        // The map after observeOn runs on the main thread, which is harmless because it only reads
        // the status.
        return getApi().sendFeedBack(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(Response::isSuccessful);
    }

    @Override
    public Single<OnboardUpdateResponce> checkUpdate(String platform, String version) {
        // Errors are passed on as raised by Retrofit; ProfileRepository.checkUpdate does not wrap
        // them either.
        return getApi().checkUpdate(platform, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
