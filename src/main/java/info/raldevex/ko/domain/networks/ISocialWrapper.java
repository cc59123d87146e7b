/*
 * Lets one object log a user in to VK or OK, keep the selected network, its token and last error,
 * and fetch that user's profile. Results arrive through ICallback or ILoginCallback and are read
 * back with getUserResponse or getError.
 */
package info.raldevex.ko.domain.networks;

import android.content.Intent;

public interface ISocialWrapper {
    SocialWrapper.Type getUsedSocialNetwork();

    void setUsedSocialNetwork(SocialWrapper.Type usedSocialNetwork);

    String[] getQueryParams();

    void initialize(SocialWrapper.Type... networks);

    boolean isInitialized(SocialWrapper.Type network);

    AccessToken getAccessToken();

    Error getError();

    UserResponse getUserResponse();

    void setNetworkRequester(INetworkRequester requester);

    boolean onActivityResult(int requestCode, int resultCode, Intent data, SocialWrapper.ILoginCallback callback);

    void login(int[] marks);

    void logout();

    void usersRequest(int[] marks, SocialWrapper.ICallback callback);
}
