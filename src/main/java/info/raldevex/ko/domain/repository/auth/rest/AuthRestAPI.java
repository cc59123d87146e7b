/*
 * Adapts the Retrofit authentication and registration service to the IAuthRestAPI contract. The
 * constructor hands the RestClient to the base class, and each method forwards its arguments
 * unchanged to the service from getApi() and returns its Single or Completable. Only getTowns sets
 * threads itself; the other calls run on whatever schedulers the caller chooses.
 */
package info.raldevex.ko.domain.repository.auth.rest;

import info.raldevex.ko.data.model.rest.ProfileRest;
import info.raldevex.ko.data.model.rest.SmsAliveTimeRest;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.net.ABaseRestApi;

public class AuthRestAPI extends ABaseRestApi<IAuthAndRegistarRestAPIService> implements IAuthRestAPI {

    @Inject
    public AuthRestAPI(RestClient restClient) {
        super(restClient);
    }

    @Override
    public Single<SmsAliveTimeRest> authAttempt(HashMap<String, String> data) {
        return getApi().authAttempt(data);
    }

    @Override
    public Single<ProfileRest> verifySMS(HashMap<String, String> data) {
        return getApi().verifySMS(data);
    }

    @Override
    public Single<ProfileRest> registerFinish(HashMap<String, String> data) {
        return getApi().registerFinish(data);
    }

    @Override
    public Single<SmsAliveTimeRest> registerStart(ProfileRest data) {
        return getApi().registerStart(data);
    }

    @Override
    public Single<List<Town>> getTowns() {
        // subscribeOn(io) makes the request on an I/O thread, and observeOn(mainThread) delivers
        // the town list or error on the Android main thread.
        return getApi().getTowns().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable getSecurityToken(String phone, String firebaseToken, String deviceType) {
        // The firebaseToken argument is sent as the device_token query parameter.
        return getApi().getSecurityToken(phone, firebaseToken, deviceType);
    }
}
