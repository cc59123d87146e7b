/*
 * Shows a single web-text fragment in the container named by the Layout annotation and builds a
 * texts DI component for it. On each resume it titles the toolbar from the WebTexts parcelable
 * passed in the launching intent.
 */
package info.raldevex.ko.presentation.auth.registration.agreement;

import android.os.Bundle;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.WebTexts;
import info.raldevex.ko.domain.injections.components.TextsComponent;
import info.raldevex.ko.presentation.common.Layout;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;

@Layout(value = R.layout.activity_agreement, fragmentContainerId = R.id.container)
public class WebTextActivity extends ABaseActivity {

    private TextsComponent textsComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showWebView();

        // getTextsComponent returns null until this line has run, so the fragment queued just
        // above must not read it earlier.
        textsComponent = App.getAppComponent().plusAgreementComponent();
    }

    @Override
    protected boolean isEnableRightMenu() {
        return false;
    }

    /**
     * Lets the hosted fragment switch the shared progress indicator with one boolean.
     */
    public void showLoader(boolean show) {
        if (show) {
            showProcessWaiting();
        } else {
            hideProcessWaiting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, not only on create. The launching intent must carry a WebTexts
        // extra under WEB_TEXTS_TAG, otherwise getTitle is called on null.
        WebTexts webTexts = getIntent().getParcelableExtra(WebTexts.WEB_TEXTS_TAG);
        setToolbarTitle(webTexts.getTitle());
        showBackArrowAtToolbar(true);
    }

    public TextsComponent getTextsComponent() {
        return textsComponent;
    }

    private void showWebView() {
        replace(new WebTextFragment());
    }
}
