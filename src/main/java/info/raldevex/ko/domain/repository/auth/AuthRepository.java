/*
 * Carries out phone-based sign-in and registration, plus town list loading, against a REST API and
 * a local profile store. Each method builds a request, chains an RxJava Single and passes it with
 * the caller's SubRX to RxExtensionsKt.standardIO, so results arrive through the subscriber rather
 * than as a return value. Successful verification or registration completion stores the mapped
 * profile locally, puts its access token into GlobalRegistry and ends the guest session. Towns can
 * be read from local storage or loaded from the server, and a load also saves them locally.
 */
package info.raldevex.ko.domain.repository.auth;

import info.raldevex.ko.data.GlobalRegistry;
import info.raldevex.ko.data.mappers.ProfileMapper;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.SmsAliveTimeRest;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.auth.rest.IAuthRestAPI;
import info.raldevex.ko.domain.repository.common.BaseRepository;
import info.raldevex.ko.domain.repository.localstorage.IProfileLocalStorage;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.RxExtensionsKt;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class AuthRepository extends BaseRepository implements IAuthRepository {

    private final IAuthRestAPI rest;
    private final IProfileLocalStorage storage;
    private final ProfileMapper mapper;

    @Inject
    public AuthRepository(IAuthRestAPI rest, IProfileLocalStorage storage, ProfileMapper mapper) {
        this.rest = rest;
        this.storage = storage;
        this.mapper = mapper;
    }

    @Override
    public void authAttempt(SubRX<Long> rx, String phone, @Nullable String code) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phone", phone);

        // The token entry is sent only when a code is given; with null the request carries just
        // the phone.
        if (code != null) {
            stringMap.put("token", code);
        }

        // Single::error re-emits the same error, so failures pass through without handleError; a
        // success is reduced to its lifetime value.
        RxExtensionsKt.standardIO(
                rest.authAttempt(stringMap)
                        .onErrorResumeNext(Single::error)
                        .map(SmsAliveTimeRest::getLifetime),
                rx
        );
    }

    @Override
    public void registerStart(SubRX<Long> rx, Profile profile) {
        // The profile is converted to its REST form before sending; errors go through handleError
        // and a success yields the lifetime value.
        RxExtensionsKt.standardIO(
                rest.registerStart(mapper.toRest(profile))
                        .onErrorResumeNext(error -> Single.error(handleError(error)))
                        .map(SmsAliveTimeRest::getLifetime),
                rx
        );
    }

    @Override
    public void verify(SubRX<Profile> rx, String code, String phone) {
        Map<String, String> m = new HashMap<>();
        m.put("phone", phone);
        m.put("code", code);

        RxExtensionsKt.standardIO(
                rest.verifySMS(m)
                        .onErrorResumeNext(error -> Single.error(handleError(error)))
                        .flatMap(profile -> {
                            // Storing the profile, publishing its access token and clearing the
                            // guest flag all happen before the stored-form profile is emitted; a
                            // failed request skips all three.
                            Profile profileDB = mapper.toBase(profile);
                            storage.addProfile(profileDB);
                            GlobalRegistry.getInstance()
                                    .addVariable(GlobalRegistry.Key.ACCESS_TOKEN, profile.getAccessToken())
                                    .setGuestSession(false);
                            return Single.just(profileDB);
                        }),
                rx
        );
    }

    @Override
    public void registerFinish(SubRX<Profile> rx, String name, String phone, @Nullable String code) {

        Map<String, String> map = new HashMap<>();
        // The name argument goes under the key "code", and the code argument, when not null, goes
        // under "user_id".
        map.put("phone", phone);
        map.put("code", name);

        if (code != null) {
            map.put("user_id", code);
        }

        RxExtensionsKt.standardIO(
                rest.registerFinish(map)
                        .onErrorResumeNext(error -> Single.error(handleError(error)))
                        .flatMap(profile -> {
                            // Same success handling as verify: store the profile, publish the
                            // token, leave guest mode, then emit the stored form.
                            Profile profileDB = mapper.toBase(profile);
                            storage.addProfile(profileDB);
                            GlobalRegistry.getInstance()
                                    .addVariable(GlobalRegistry.Key.ACCESS_TOKEN, profile.getAccessToken())
                                    .setGuestSession(false);
                            return Single.just(profileDB);
                        }),
                rx
        );
    }

    @Override
    public void getTowns(SubRX<List<Town>> rx) {
        // Single.create defers the storage read until subscription; in RxJava 3 a null list passed
        // to onSuccess is signalled as an error.
        RxExtensionsKt.standardIO(
                Single.create(emitter -> emitter.onSuccess(storage.getTowns()))
                , rx
        );
    }

    @Override
    public void loadTowns(SubRX<List<Town>> rx) {
        // doOnSuccess saves the downloaded towns before they reach the subscriber, so a failed
        // request saves nothing.
        RxExtensionsKt.standardIO(
                rest.getTowns()
                        .onErrorResumeNext(error -> Single.error(handleError(error)))
                        .doOnSuccess(storage::saveTowns)
                , rx
        );
    }

    @Override
    public void getSecurityToken(SubRX<Boolean> rx, String login, String pass, Enum<DeviceType> deviceType) {
        // The completion-only call becomes true on success; the device type is sent by its enum
        // constant name, and errors pass through unchanged.
        RxExtensionsKt.standardIO(
                rest.getSecurityToken(login, pass, deviceType.name())
                        .toSingleDefault(true)
                        .onErrorResumeNext(Single::error)
                , rx
        );
    }
}
