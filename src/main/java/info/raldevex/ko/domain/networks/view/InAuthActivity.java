/*
 * Runs an Instagram token sign-in inside a WebView and returns the token to the calling activity
 * as its result. onCreate reads the client id from the launching intent's P_CLIENT_ID extra,
 * builds the authorize URL with the fixed redirect address and the token response type, turns on
 * cookie acceptance and loads the URL. The WebViewClient checks each navigation. A redirect
 * carrying an access token ends the activity with RESULT_OK and the token under RESULT_TOKEN. Load
 * errors record RESULT_CANCELED with an error code and message. The progress bar is shown on each
 * intercepted navigation and hidden when a page finishes.
 */
package info.raldevex.ko.domain.networks.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import info.raldevex.ko.R;

public class InAuthActivity extends AppCompatActivity {

    public static final String RESULT_TOKEN = "RESULT_TOKEN";
    public static final String ERROR_CODE = "ERROR_CODE";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * This is both the redirect_uri in the authorize URL and the prefix that marks the token
     * redirect, so the two uses must match.
     */
    private final String redirectUrl = "https://www.instagram.com";

    private String clientId;
    private String authPath;

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_auth_activity);

        // A missing extra gives null, which string concatenation puts into the URL as the text
        // "null".
        clientId = getIntent().getStringExtra("P_CLIENT_ID");

        authPath = "https://api.instagram.com/oauth/authorize/?client_id=" + clientId +
                "&redirect_uri=" + redirectUrl + "&response_type=token";

        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The fragment carries the access token, so it is left out of the log
                int hashIndex = url.indexOf("#");
                Log.d("EAC", "url: " + (hashIndex > -1 ? url.substring(0, hashIndex) : url));
                showProccess();
                // Only a URL at the redirect address whose fragment carries the access token is
                // taken as the token redirect, so the flow ends at the first such URL.
                if(url.startsWith(redirectUrl) && url.indexOf("#access_token=") > -1) {
                    String _url = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent();
                    intent.putExtra(InAuthActivity.RESULT_TOKEN, _url);
                    setResult(Activity.RESULT_OK, intent);
                    // Cookie acceptance, turned on in onCreate, is turned off again and the cache
                    // is cleared before the activity finishes.
                    CookieManager.getInstance().setAcceptCookie(false);
                    webView.clearCache(true);
                    finish();
                    return false;
                } else {
                    // Any other URL is loaded into the same WebView here, and returning true stops
                    // the WebView from also loading it itself.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProccess();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Intent intent = new Intent();
                intent.putExtra(InAuthActivity.ERROR_CODE, errorCode);
                intent.putExtra(InAuthActivity.ERROR_MESSAGE, description);
                // The activity stays open after an error, so these extras reach the caller only if
                // it later finishes without a newer setResult.
                setResult(Activity.RESULT_CANCELED, intent);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Intent intent = new Intent();
                int errorCode = -1;
                String description = "";
                // The WebResourceError getters need API 23; below that the code stays -1 and the
                // message stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorCode = error.getErrorCode();
                    description = error.getDescription().toString();
                }
                intent.putExtra(InAuthActivity.ERROR_CODE, errorCode);
                intent.putExtra(InAuthActivity.ERROR_MESSAGE, description);
                setResult(Activity.RESULT_CANCELED, intent);
            }
        });

        progressBar = findViewById(R.id.pbWaitProcessing);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.loadUrl(authPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
    }

    @Override
    public void onBackPressed() {
        // setResult without an Intent drops any data set earlier, such as error extras, so a back
        // press returns a cancel with no data.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    private void showProccess() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProccess() {
        progressBar.setVisibility(View.GONE);
    }
}
