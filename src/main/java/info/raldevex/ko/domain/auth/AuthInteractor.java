/*
 * Routes authentication and registration requests from the presentation side to an
 * IAuthRepository, the only state here, fixed at construction. Each method except loadTowns first
 * passes the subscriber to addSubscription from ABaseInteractor and then hands it to the matching
 * repository call. Results reach the caller through that SubRX rather than through a return value.
 */
package info.raldevex.ko.domain.auth;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.auth.DeviceType;
import info.raldevex.ko.domain.repository.auth.IAuthRepository;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class AuthInteractor extends ABaseInteractor
        implements IAuthAndRegisterInteracting {

    private final IAuthRepository authRepository;

    @Inject
    public AuthInteractor(IAuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Keeps the caller's (code, phone) order for the repository; phone may be null and is
     * forwarded as received.
     */
    public void authAttempt(SubRX<Long> subRx, String code, @Nullable String phone) {
        addSubscription(subRx);
        authRepository.authAttempt(subRx, code, phone);
    }

    /**
     * The repository takes phone before code, so this method's (code, phone) arguments are passed
     * in the opposite order.
     */
    public void verify(SubRX<Profile> subRx, String code, String phone) {
        addSubscription(subRx);
        authRepository.verify(subRx, phone, code);
    }

    public void registerFinish(SubRX<Profile> subRx, String code, String phone, String password) {
        addSubscription(subRx);
        authRepository.registerFinish(subRx, phone, code, password);
    }

    public void registerStart(SubRX<Long> subRx, Profile profile) {
        addSubscription(subRx);
        authRepository.registerStart(subRx, profile);
    }

    @Override
    public void getTowns(SubRX<List<Town>> subRx) {
        addSubscription(subRx);
        authRepository.getTowns(subRx);
    }

    /**
     * Hands the subscriber straight to the repository without going through addSubscription first.
     */
    public void loadTowns(SubRX<List<Town>> subRx) {
        authRepository.loadTowns(subRx);
    }

    /**
     * deviceType is typed as Enum<DeviceType> rather than DeviceType and reaches the repository
     * unchanged.
     */
    public void getSecurityToken(SubRX<Boolean> subRX, String deviceId, String deviceName,
                                 Enum<DeviceType> deviceType) {
        addSubscription(subRX);
        authRepository.getSecurityToken(subRX, deviceId, deviceName, deviceType);
    }
}
