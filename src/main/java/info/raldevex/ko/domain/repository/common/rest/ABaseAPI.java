/*
 * Keeps an OkHttpClient so that cancelAllRequests can cancel every queued and running call on that
 * client's dispatcher, not just this API's calls.
 */
package info.raldevex.ko.domain.repository.common.rest;

import okhttp3.OkHttpClient;

public abstract class ABaseAPI {

    private OkHttpClient okHttpClient;

    public ABaseAPI(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void cancelAllRequests() {
        okHttpClient.dispatcher().cancelAll();
    }
}
