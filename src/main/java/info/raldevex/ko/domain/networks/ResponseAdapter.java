/*
 * Normalizes a users request reply into a UserResponse for the wrapper's selected network.
 */
package info.raldevex.ko.domain.networks;

import info.raldevex.ko.presentation.common.CommonExtensionsKt;

import org.json.JSONObject;

public class ResponseAdapter {

    private static boolean find(String[] params, String item) {
        for (String param : params) {
            if (param.equals(item)) return true;
        }
        return false;
    }

    /**
     * For VK the first element of the response array is unwrapped, and the token's email is copied
     * in when email was among the queried fields. Any exception on that path, such as a missing
     * key or a null token, leaves a UserResponse with a null body. Other types pass the JSON
     * through unchanged.
     */
    public static UserResponse usersResponseFilter(JSONObject response, SocialWrapper wrapper) {
        SocialWrapper.Type type = wrapper.getUsedSocialNetwork();
        if (type == SocialWrapper.Type.VK) {
            try {
                response = response.getJSONArray("response").getJSONObject(0);
                //add email from the access token to VK response
                if (find(wrapper.getQueryParams(), "email"))
                    response.put("email", wrapper.getAccessToken().getEmail());
            } catch (Exception e) {
                CommonExtensionsKt.logStackTrace(e);
                response = null;
            }
        }
        return new UserResponse(type, response);
    }
}
