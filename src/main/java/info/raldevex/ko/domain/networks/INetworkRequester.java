/*
 * Fetches a URL and returns its body as a JSONObject.
 */
package info.raldevex.ko.domain.networks;

import org.json.JSONObject;

public interface INetworkRequester {
    JSONObject getJSON(String url, int readTimeout) throws Exception;
}
