/*
 * Declares the auth and registration operations that AuthInteractor implements. Each returns void
 * and delivers its result through the given SubRX: a Long for the attempt and registration start,
 * a Profile for verify and finish, a town list, or a Boolean for the security token.
 */
package info.raldevex.ko.domain.auth;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.common.IInteracting;
import info.raldevex.ko.domain.repository.auth.DeviceType;

import java.util.List;

import javax.annotation.Nullable;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IAuthAndRegisterInteracting extends IInteracting {
    void authAttempt(SubRX<Long> subAuthRx, String code, @Nullable String phone);

    void verify(SubRX<Profile> subAuthRx, String code, String phone);

    void registerFinish(SubRX<Profile> subRx, String code, String phone, @Nullable String login);

    void registerStart(SubRX<Long> subRx, Profile profile);

    void getTowns(SubRX<List<Town>> subRx);

    void loadTowns(SubRX<List<Town>> subRx);

    void getSecurityToken(SubRX<Boolean> subRX, String deviceId, String deviceName,
                          Enum<DeviceType> deviceType);
}
