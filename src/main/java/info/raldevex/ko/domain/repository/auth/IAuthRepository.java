/*
 * Contract for phone sign-in, registration and town lookup, in which every result is delivered
 * through a SubRX subscriber instead of being returned.
 */
package info.raldevex.ko.domain.repository.auth;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Town;

import java.util.List;

import javax.annotation.Nullable;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IAuthRepository {

    /**
     * code may be null, and the request then carries only the phone.
     */
    void authAttempt(SubRX<Long> rx, String phone, @Nullable String code);

    void registerStart(SubRX<Long> rx, Profile user);

    void verify(SubRX<Profile> rx, String code, String phone);

    void registerFinish(SubRX<Profile> rx, String name,  String phone, @Nullable String code);

    void getTowns(SubRX<List<Town>> rx);

    /**
     * Loads towns from the server, whereas getTowns reads the stored list.
     */
    void loadTowns(SubRX<List<Town>> rx);

    void getSecurityToken(SubRX<Boolean> rx, String login, String pass, Enum<DeviceType> deviceType);
}
