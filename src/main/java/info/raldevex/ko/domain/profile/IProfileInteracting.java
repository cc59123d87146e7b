/*
 * Declares the profile operations the presentation layer can ask for: reading and saving the
 * profile, avatar upload and removal, phone change, notification settings, push token, logout,
 * update check and the town, street and house lookups. Nearly every method takes a SubRX that
 * receives the outcome. getProfile and getProfileWithoutRest also return a Profile directly, and
 * updateProfileWithoutRest takes no callback at all.
 */
package info.raldevex.ko.domain.profile;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.common.IInteracting;
import info.raldevex.ko.domain.repository.profile.rest.OnboardUpdateResponce;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import java.util.ArrayList;
import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IProfileInteracting extends IInteracting {
    Profile getProfile(SubRX<Profile> rxCallback);

    void updateProfileWithoutRest(Profile profile);

    Profile getProfileWithoutRest();

    void getNotifications(SubRX<Notifications> subRX);

    void acceptEmail(SubRX<Boolean> subRX);

    void uploadAvatar(SubRX<Attachment> subRX, String path, ProgressUploadFile.UploadCallBack callBack);

    void removeAvatar(SubRX<Boolean> subRX);

    /**
     * Phone change takes two steps: changePhoneStart with the new number, then changePhoneFinish
     * with the SMS code, whose callback receives the resulting Profile.
     */
    void changePhoneStart(SubRX<Integer> subRX, String phone);

    void changePhoneFinish(SubRX<Profile> subRX, String smsCode);

    void updateNotification(SubRX<Boolean> subRX, ArrayList<NotificationItem> items);

    void logout(SubRX<Boolean> subRX);

    void updateProfile(SubRX<Profile> rxCallback, Profile profile);

    void updatePushToken(SubRX<Boolean> subRX, String token);

    void checkUpdate(SubRX<OnboardUpdateResponce> subRX, String packageName, String appType);

    void getTowns(SubRX<List<Town>> subRX);

    /**
     * Address lookups chain: a town id selects its streets, and a street id selects its houses.
     */
    void getStreets(SubRX<List<Street>> subRX, String townId);
    void getHouses(SubRX<List<House>> subRX, String streetId);
}
