/*
 * Wraps a network-specific login token and reads fields from it according to its type. For VK the
 * wrapped object is an SDK VKAccessToken; for OK it is a JSONObject. Each getter first returns a
 * neutral value (null, 0 or expired) when nothing is wrapped.
 */
package info.raldevex.ko.domain.networks;

import com.vk.sdk.VKAccessToken;

import info.raldevex.ko.presentation.common.CommonExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken {
    private final SocialWrapper.Type type;
    /**
     * The cast in each getter follows type, so the object must match it: a VKAccessToken for VK, a
     * JSONObject for OK, or a ClassCastException follows.
     */
    private final Object accessToken;

    public AccessToken(SocialWrapper.Type type, Object accessToken) {
        this.type = type;
        this.accessToken = accessToken;
    }

    public SocialWrapper.Type getType() {
        return type;
    }

    public Object getWrappedAccessToken() {
        return accessToken;
    }

    /**
     * For OK the value comes from the access_token key; a missing key is logged and null is
     * returned.
     */
    public String getAccessToken() {
        if (accessToken == null) {
            return null;
        } else if (type == SocialWrapper.Type.VK) {
            return ((VKAccessToken) accessToken).accessToken;
        } else if (type == SocialWrapper.Type.OK) {
            try {
                return ((JSONObject) accessToken).getString("access_token");
            } catch (JSONException e) {
                CommonExtensionsKt.logStackTrace(e);
            }
        }
        return null;
    }

    /**
     * Only VK tokens carry a user id; OK always yields null here.
     */
    public String getUserId() {
        if (accessToken == null) {
            return null;
        } else if (type == SocialWrapper.Type.VK) {
            return ((VKAccessToken) accessToken).userId;
        }
        return null;
    }

    public String getEmail() {
        if (accessToken == null) {
            return null;
        } else if (type == SocialWrapper.Type.VK) {
            return ((VKAccessToken) accessToken).email;
        } else if (type == SocialWrapper.Type.OK) {
            // e-mail is not available for OK
        }
        return null;
    }

    /**
     * VK always reports 0; OK reads expires_in and falls back to 0 when the key is absent.
     */
    public long getExpiresIn() {
        if (accessToken == null) {
            return 0;
        } else if (type == SocialWrapper.Type.VK) {
            return 0;
        } else if (type == SocialWrapper.Type.OK) {
            try {
                return ((JSONObject) accessToken).getLong("expires_in");
            } catch (JSONException e) {
                CommonExtensionsKt.logStackTrace(e);
            }
        }
        return 0;
    }

    /**
     * A null token counts as expired, and the OK branch falls through to true as well, so only a
     * VK token can report false.
     */
    public boolean isExpired() {
        if (accessToken == null) {
            return true;
        } else if (type == SocialWrapper.Type.VK) {
            return ((VKAccessToken) accessToken).isExpired();
        } else if (type == SocialWrapper.Type.OK) {
            // expiry is not checked for OK
        }
        return true;
    }
}
