/*
 * Wraps the VK and OK SDKs behind ISocialWrapper so one object handles login, logout and fetching
 * the current user's profile for the selected network. initialize must run first: it sets up each
 * SDK and marks it ready, and the first network passed becomes the selected one. login opens the
 * SDK's auth screen, and the host activity must forward its result to onActivityResult, which
 * caches the token and calls the ILoginCallback. A busy flag lets only one login or usersRequest
 * run at a time, and results are read back through getUserResponse, getError and getAccessToken
 * after the callback fires.
 */
package info.raldevex.ko.domain.networks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.OkRequestMode;
import ru.ok.android.sdk.util.OkAuthType;

public class SocialWrapper implements ISocialWrapper {
    /**
     * Used as the log tag and message prefix in isInitialized.
     */
    private final String TAG = SocialWrapper.class.getCanonicalName();

    private static final String SHARED_INSTAGRAM = "SHARED_INSTAGRAM";
    private static final String INSTAGRAM_ACCESS_TOKEN = "INSTAGRAM_ACCESS_TOKEN";

    public static final int INSTAGRAM_LOGIN = 1;
    /**
     * OK error text that onActivityResult treats as a user cancel rather than a failure.
     */
    private static final String OK_ACCESS_DENIED = "access_denied";

    /**
     * Created only by initialize with OK; every OK branch, including onActivityResult,
     * dereferences it, so initialize(OK) must come first.
     */
    private Odnoklassniki odnoklassniki;

    private Context context;
    /**
     * The activity launches login screens and runs OK callbacks on the UI thread; the application
     * context is used for resources and preferences.
     */
    private Activity activity;

    /**
     * Busy flag set by runProcessing and cleared when a result arrives. While it is set, login,
     * logout and usersRequest return at once, and setUsedSocialNetwork is ignored.
     */
    private boolean isRequestProcessing;

    private String IN_CLIENT_ID;
    private ArrayList<Type> initializeNetworks;

    //VK - 2, other networks - 3
    private final boolean[] isInitialize = new boolean[4];
    /**
     * Token cache indexed like isInitialize through getInitIndex. A null slot means not loaded
     * yet; getAccessToken fills it lazily, a login result replaces it, and logout clears it.
     */
    private final AccessToken[] accessTokens = new AccessToken[4];
    /**
     * Field names sent by the last VK users request; ResponseAdapter checks them for email. OK
     * requests leave it unchanged.
     */
    private String[] queryParams;
    /**
     * Chooses the branch taken in nearly every method, and through getInitIndex the token slot
     * used.
     */
    private Type usedSocialNetwork = null;
    private Error requestError;
    private UserResponse userResponse;

    /**
     * Default requester: a blocking HTTPS GET whose timeout, in milliseconds, applies to both
     * connecting and reading. The cast to HttpsURLConnection requires an https URL.
     */
    private INetworkRequester networkRequester = new INetworkRequester() {
        @Override
        public JSONObject getJSON(String url, int timeout) throws Exception {
            URL serverAddress = new URL(url);

            HttpsURLConnection connection = (HttpsURLConnection) serverAddress.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.connect();

            int status = connection.getResponseCode();

            // Only 200 and 201 count as success; any other status returns null without reading the
            // body.
            if (status != 200 && status != 201) {
                return null;
            } else {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String strCurrentLine;
                while ((strCurrentLine = br.readLine()) != null) {
                    sb.append(strCurrentLine);
                }
                br.close();

                // Lines are joined without separators, which JSON parsing tolerates; a body that
                // is not a JSON object throws JSONException to the caller.
                return new JSONObject(sb.toString());
            }
        }
    };

    public SocialWrapper(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * Anything but VK, including null, maps to slot 3, so with no network selected the token
     * accessors use the OK slot.
     */
    private int getInitIndex(SocialWrapper.Type network) {
        if (network == Type.VK)
            return 2;
        else
            return 3;
    }

    @Override
    public Type getUsedSocialNetwork() {
        return usedSocialNetwork;
    }

    /**
     * Refusing changes while busy keeps pending callbacks storing tokens and errors under the
     * network that started the request.
     */
    @Override
    public void setUsedSocialNetwork(Type usedSocialNetwork) {
        if (isRequestProcessing)
            return;
        this.usedSocialNetwork = usedSocialNetwork;
    }

    @Override
    public String[] getQueryParams() {
        return queryParams;
    }

    /**
     * Calling again replaces the network list and re-runs SDK setup, but an already selected
     * network is kept. VK reads its app id from an integer resource; OK reads its id and key from
     * string resources.
     */
    @Override
    public void initialize(Type... networks) {
        //Prepare for auth
        initializeNetworks = new ArrayList<>(Arrays.asList(networks));
        Resources res = context.getResources();

        for (Type network : initializeNetworks) {
            if (usedSocialNetwork == null)
                usedSocialNetwork = network;
            if (network == Type.VK) {
                isInitialize[getInitIndex(network)] = true;
                VKSdk.customInitialize(context, res.getInteger(R.integer.com_vk_sdk_AppId), null);
            } else {
                if (network == Type.OK) {
                    isInitialize[getInitIndex(network)] = true;
                    String mOkAppId = res.getString(R.string.ok_app_id);
                    String mOkAppSecret = res.getString(R.string.ok_app_key);
                    odnoklassniki = Odnoklassniki.createInstance(context, mOkAppId, mOkAppSecret);
                }
            }
        }
    }

    /**
     * A null network is reported as not initialized; a missing setup is logged as an error on each
     * check.
     */
    @Override
    public boolean isInitialized(Type network) {
        if (network == null) {
            return false;
        }
        if (!isInitialize[getInitIndex(network)])
            Log.e(TAG, TAG + ": Social " + network + " not initialized");
        return isInitialize[getInitIndex(network)];
    }

    /**
     * Both accessors index by the current network, so selecting another network swaps which cached
     * token is seen.
     */
    private AccessToken getInsideAccesToken() {
        return accessTokens[getInitIndex(usedSocialNetwork)];
    }

    private void setInsideAccesToken(AccessToken accessToken) {
        accessTokens[getInitIndex(usedSocialNetwork)] = accessToken;
    }

    /**
     * Returns null when the selected network was never initialized. Otherwise, on a cache miss VK
     * wraps the SDK's current token and OK wraps the token read from preferences. A wrapper
     * holding null is cached too, so it stays until a login result or logout replaces the slot.
     */
    @Override
    public AccessToken getAccessToken() {
        if (!isInitialized(usedSocialNetwork))
            return null;

        AccessToken accessToken = getInsideAccesToken();
        if (accessToken == null) {
            if (usedSocialNetwork == Type.VK) {
                accessToken = new AccessToken(usedSocialNetwork, VKAccessToken.currentToken());
                setInsideAccesToken(accessToken);
            } else if (usedSocialNetwork == Type.OK) {
                accessToken = new AccessToken(usedSocialNetwork, getOKStoredToken());
                setInsideAccesToken(accessToken);
            }
        }
        return accessToken;
    }

    private class OKTokenStore {
        static final String PREF_ACCESS_TOKEN = "acctkn";
        static final String PREF_SESSION_SECRET_KEY = "ssk";
    }

    /**
     * Builds JSON with access_token and secret_key from the named private preferences file, so
     * AccessToken.getAccessToken can read access_token from it. Errors are logged and whatever was
     * filled so far is returned.
     */
    private JSONObject getOKStoredToken() {
        JSONObject tokens = new JSONObject();
        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences("oksdkprefs", Context.MODE_PRIVATE);
            tokens.put("access_token", sharedPrefs.getString(OKTokenStore.PREF_ACCESS_TOKEN, null));
            tokens.put("secret_key", sharedPrefs.getString(OKTokenStore.PREF_SESSION_SECRET_KEY, null));
        } catch (Exception e) {
            CommonExtensionsKt.logStackTrace(e);
        }
        return tokens;
    }

    private String getINStoredToken() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_INSTAGRAM, Context.MODE_PRIVATE);
        return sharedPrefs.getString(INSTAGRAM_ACCESS_TOKEN, null);
    }

    @Override
    public Error getError() {
        return requestError;
    }

    @Override
    public UserResponse getUserResponse() {
        return userResponse;
    }

    @Override
    public void setNetworkRequester(INetworkRequester networkRequester) {
        this.networkRequester = networkRequester;
    }

    /**
     * The busy flag is cleared before any check, even for results that belong to neither SDK. For
     * VK the return value is whatever the SDK reports; for OK it is true only for its OAuth
     * request code, and false otherwise.
     */
    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, Intent data, final ILoginCallback callback) {
        resetRequestProcessing();

        if (usedSocialNetwork == Type.VK) {
            return VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken accessToken) {
                    // The new token replaces the cached one for the selected network, so later
                    // getAccessToken calls skip the lazy load.
                    setInsideAccesToken(new AccessToken(usedSocialNetwork, accessToken));
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onError(VKError error) {
                    Log.e("Social error ", "Social type = " + usedSocialNetwork + " error: " + error);
                    if (error.errorCode == -102) { //canceled by user
                        // A cancel clears any earlier error so getError reflects only real
                        // failures.
                        requestError = null;
                        if (callback != null)
                            callback.onCancel();
                    } else {
                        requestError = new Error(usedSocialNetwork, error);
                        Log.e("Social error ", "Social type = " + usedSocialNetwork + " error: " + error);
                        if (callback != null)
                            callback.onError();
                    }
                }
            });
        } else if (usedSocialNetwork == Type.OK) {

            // Processing auth result
            if (odnoklassniki.isActivityRequestOAuth(requestCode)) {

                odnoklassniki.onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
                    public void onSuccess(JSONObject json) {
                        setInsideAccesToken(new AccessToken(usedSocialNetwork, json));
                        if (callback != null)
                            callback.onSuccess();
                    }

                    public void onError(String error) {
                        Log.e("Social error ", "Social type = " + usedSocialNetwork + " error: " + error);
                        // Either access_denied or a result code of 2 takes the cancel path and
                        // clears any earlier error.
                        if (error.equals(OK_ACCESS_DENIED) || resultCode == 2) {
                            requestError = null;
                            if (callback != null)
                                callback.onCancel();
                        } else {
                            requestError = new Error(usedSocialNetwork, error);
                            if (callback != null)
                                callback.onError();
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Fails when the selected network is not initialized or another request holds the flag; on
     * success the flag is taken and the caller must see it cleared by a later callback.
     */
    private boolean runProcessing() {
        if (!isInitialized(usedSocialNetwork) || isRequestProcessing)
            return false;
        isRequestProcessing = true;
        return true;
    }

    private void resetRequestProcessing() {
        isRequestProcessing = false;
    }

    /**
     * For VK, marks choose the login scope through AuthParams; OK ignores marks and asks for a
     * fixed set of scopes. The flag stays set until onActivityResult clears it.
     */
    @Override
    public void login(int[] marks) {
        if (!runProcessing()) return;
        if (usedSocialNetwork == Type.VK) {
            VKSdk.login(activity, AuthParams.getFilteredParams(usedSocialNetwork, marks));
        } else if (usedSocialNetwork == Type.OK)
            odnoklassniki.requestAuthorization(activity, null, OkAuthType.ANY,
                    "VALUABLE_ACCESS", "LONG_ACCESS_TOKEN", "SET_STATUS");
    }

    @Override
    public void logout() {
        // Taking and releasing the flag at once means logout is refused while another request is
        // running but never blocks later calls.
        if (!runProcessing()) return;
        resetRequestProcessing();
        // The cached token slot is cleared before the SDK logout, so the next getAccessToken
        // reloads from the SDK or preferences.
        setInsideAccesToken(null);

        if (usedSocialNetwork == Type.VK) {
            if (VKSdk.isLoggedIn()) {
                VKSdk.logout();
            }
        } else if (usedSocialNetwork == Type.OK) {
            odnoklassniki.clearTokens();
        }
    }

    @Override
    public void usersRequest(int[] marks, final ICallback callback) {
        if (!runProcessing()) return;

        // Marks {FIRST_NAME, LAST_NAME, EMAIL} give the fields value "first_name,last_name,email"
        // for the VK users.get call.
        if (usedSocialNetwork == Type.VK) {
            queryParams = RQSParams.getFilteredParams(usedSocialNetwork, marks);
            String join = SUtils.join(queryParams, ",");
            VKRequest vkRequest = VKApi.users().get(VKParameters.from("fields", join));
            vkRequest.executeWithListener(new VKRequest.VKRequestListener() {

                @Override
                public void onComplete(VKResponse response) {
                    super.onComplete(response);
                    // The flag is cleared before the callback runs, so the callback may start
                    // another request.
                    resetRequestProcessing();
                    userResponse = ResponseAdapter.usersResponseFilter(response.json, SocialWrapper.this);
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onError(VKError error) {
                    super.onError(error);
                    resetRequestProcessing();
                    requestError = new Error(usedSocialNetwork, error);
                    Log.e("Social error ", "Social type = " + usedSocialNetwork + " error: " + error);
                    if (callback != null)
                        callback.onError();
                }
            });
        } else if (usedSocialNetwork == Type.OK) {
            // The OK call runs off the calling thread; the SDK reports its IOException to onError.
            // Every outcome reaches the callback through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    odnoklassniki.request("users.getCurrentUser", null, OkRequestMode.getDEFAULT(), new OkListener() {

                        @Override
                        public void onSuccess(JSONObject json) {
                            resetRequestProcessing();
                            // userResponse and the busy flag are written on the worker thread;
                            // only the callback itself moves to the UI thread.
                            userResponse = ResponseAdapter.usersResponseFilter(json, SocialWrapper.this);
                            if (callback != null) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.e("Social error ", "Social type = " + usedSocialNetwork + " error: " + error);
                            resetRequestProcessing();
                            requestError = new Error(usedSocialNetwork, error);
                            if (callback != null) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onError();
                                    }
                                });
                            }
                        }

                    });
                }
            }).start();
        }
    }

    /**
     * toString lowercases the constant name, so logs read "vk" and "ok".
     */
    public enum Type {
        VK, OK;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    /**
     * Outcome signals only; data is read afterward through getUserResponse, getError or
     * getAccessToken.
     */
    public interface ICallback {
        void onSuccess();

        void onError();
    }

    /**
     * Used only by onActivityResult, which adds onCancel for a login the user abandons.
     */
    public interface ILoginCallback extends ICallback {
        void onCancel();
    }
}
