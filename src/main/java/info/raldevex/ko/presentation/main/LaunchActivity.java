/*
 * Launch screen that shows user and proposal counts while its presenter decides where to go next.
 * onCreate binds the views, injects the presenter and hands it this activity as both view and
 * router. onStart runs an emergency check and starts the presenter only when the check reports no
 * emergency. onStop stops the presenter. The presenter sends loader state and Statistics back
 * through showLoader and setStatistics.
 */
package info.raldevex.ko.presentation.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Statistics;
import info.raldevex.ko.presentation.common.IBaseView;
import info.raldevex.ko.presentation.common.Layout;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.services.emergency.Emergency;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import javax.inject.Inject;

@Layout(R.layout.launch_screen_activity_fixed)
public class LaunchActivity extends ABaseActivity implements IBaseView {

    /**
     * Set by the injection call in onCreate.
     */
    @Inject
    ILaunchPresenter presenter;

    TextView tvCountProposals;
    TextView tvCountUsers;
    TextView tvProposalsCountEveryDay;
    ImageView ivLaunchPeoples;
    ProgressBar pbWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adjustFontScale(getResources().getConfiguration());

        // These view fields must be bound before setStatistics or showLoader can run.
        tvCountProposals = findViewById(R.id.tvCountProposals);
        tvCountUsers = findViewById(R.id.tvCountUsers);
        tvProposalsCountEveryDay = findViewById(R.id.tvProposalsCountEveryDay);
        ivLaunchPeoples = findViewById(R.id.ivLaunchPeoples);
        pbWait = findViewById(R.id.pbWait);

        // Injects the presenter, then gives it this activity as view and as router; the presenter
        // uses the router as the Context for starting activities.
        App.getAppComponent().plusLaunchActivityComponent().inject(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setRouter(this);
        }

        StatHelper.logStat("Запуск приложения (М)");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The callback receives whether an emergency is active. With no emergency, the check is
        // stopped and the presenter starts loading. With an emergency, the presenter is never
        // started, so the launch flow does not go on. Returning null satisfies the callback's
        // return type.
        Emergency.start(isEmergency -> {
            if (!isEmergency) {
                Emergency.stop();
                presenter.onStart();
            } else {
                Emergency.setIgnoreEnd(true);
            }
            return null;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the presenter clears its interactor and drops any queued polling or routing.
        presenter.onStop();
    }

    /**
     * Errors are not shown on this screen; both overloads have empty bodies.
     */
    @Override
    public void showError(String text) {

    }

    @Override
    public void showError(int resourceId) {
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout.
     */
    @Override
    public void showLoader(boolean show) {
        if (pbWait != null) {
            pbWait.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void hideKeyBoard() {
        hideKeyboard();
    }

    public void setStatistics(Statistics statistics) {
        // Null statistics leave every view as it was.
        if (statistics == null) return;
        int countUsers = statistics.getCountUsers();
        int countProposals = statistics.getCountProposals();

        // The quantity string is picked by countProposals; for example 5 selects the resource's
        // form for 5.
        String proposalsCountEveryDay = getResources().getQuantityString(R.plurals.plurals_published_proposals, countProposals);

        tvCountProposals.setText(String.valueOf(countProposals));
        tvProposalsCountEveryDay.setText(proposalsCountEveryDay);

        // The [number] placeholder becomes the count, a space and the word form that Utils.morph
        // picks for that count; for example 12 gives "12 " followed by the form chosen for 12.
        String about = getString(R.string.launch_batter_city).replace("[number]", String.valueOf(countUsers) + " " + Utils.morph(countUsers, "кузбассовец", "кузбассовца", "кузбассовцев"));

        tvCountUsers.setText(about);

        // The views are shown only after their text is set.
        tvCountProposals.setVisibility(View.VISIBLE);
        tvProposalsCountEveryDay.setVisibility(View.VISIBLE);
        ivLaunchPeoples.setVisibility(View.VISIBLE);
        tvCountUsers.setVisibility(View.VISIBLE);
    }

    /**
     * The body is empty, so the call in onCreate has no effect.
     */
    private void adjustFontScale(Configuration configuration) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The transition is set before finishing so that it applies when this activity closes.
        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
        super.finish();
    }
}
