/*
 * Contract for the authentication and registration calls that AuthRestAPI fulfils. Requests take
 * HashMap bodies or a ProfileRest, and each result comes back as an RxJava Single, or as a
 * Completable when no response body is expected.
 */
package info.raldevex.ko.domain.repository.auth.rest;

import info.raldevex.ko.data.model.rest.ProfileRest;
import info.raldevex.ko.data.model.rest.SmsAliveTimeRest;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.domain.repository.common.rest.IRestAPI;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;

public interface IAuthRestAPI extends IRestAPI {

    Single<SmsAliveTimeRest> authAttempt(HashMap<String, String> data);

    Single<ProfileRest> verifySMS(HashMap<String, String> data);

    Single<ProfileRest> registerFinish(HashMap<String, String> data);

    Single<SmsAliveTimeRest> registerStart(ProfileRest data);

    Single<List<Town>> getTowns();

    Completable getSecurityToken(String phone, String deviceToken, String deviceType);
}
