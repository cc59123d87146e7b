/*
 * Hosts the proposal detail screen. Static open helpers pack the proposal id and display flags
 * into intent extras, and onCreate reads them back with defaults and hands them to a single detail
 * fragment. The activity then routes image viewing to the images screen and image deletion to that
 * fragment. The keys written by the open helpers and read in onCreate and onBackPressed must stay
 * identical, because a mismatched key silently falls back to the default. The map helper is
 * started and stopped alongside the activity's own start and stop.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import info.raldevex.ko.app.YandexMap;
import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.databinding.ActivityProposalDetailsBinding;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.IImageRouter;
import info.raldevex.ko.presentation.images.ShowImagesActivity;
import info.raldevex.ko.presentation.images.ShowImagesSelector;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

public class ProposalDetailActivity extends ABaseActivity implements IDetailRouter, IImageRouter {

    /**
     * Set in onCreate; deleteImage forwards to it, so it holds a fragment only after onCreate has
     * run.
     */
    private ProposalDetailFragment proposalDetailFragment;

    /**
     * Keys for the intent extras; the remaining extras use inline string keys that onCreate
     * repeats literally.
     */
    private static final String PROPOSAL_ID = "current_id";
    private static final String PROPOSAL_PRIVATE = "is_private";
    private static final String PROPOSAL_CATEGORY = "PROPOSAL_CATEGORY";
    private static final String PROPOSAL_TYPE = "PROPOSAL_TYPE";
    private static final String PROPOSAL_STATUS = "PROPOSAL_STATUS";

    /**
     * Opens a proposal that is not private, the same as the three-argument form with isPrivate
     * false.
     */
    public static void open(Context context, long proposalId) {
        open(context, proposalId, false);
    }

    public static void open(Context context,
                            long proposalId,
                            boolean isPrivate) {
        Intent intent = new Intent(context, ProposalDetailActivity.class)
                .putExtra(PROPOSAL_ID, proposalId)
                .putExtra(PROPOSAL_PRIVATE, isPrivate);
        context.startActivity(intent);
    }

    /**
     * The only entry point that sets category, type, status and FROM_WIDGET; onBackPressed is the
     * only place that reads these strings, for its stat event.
     */
    public static void open(Context context,
                            long proposalId,
                            String category,
                            String type,
                            String status,
                            Comment premoderatedComment,
                            boolean showCommentActive,
                            boolean showAnswers,
                            boolean fromWidget) {
        Intent intent = new Intent(context, ProposalDetailActivity.class)
                .putExtra(PROPOSAL_ID, proposalId)
                .putExtra(PROPOSAL_CATEGORY, category)
                .putExtra(PROPOSAL_TYPE, type)
                .putExtra(PROPOSAL_STATUS, status)
                .putExtra("COMMENT", premoderatedComment)
                .putExtra("ACTIVE_ANSWER", showCommentActive)
                .putExtra("SHOW_ANSWERS", showAnswers)
                .putExtra("FROM_WIDGET", fromWidget);
        context.startActivity(intent);
    }

    /**
     * Sets SHOW_ANSWERS and COMMENT_ID. For example, openAndScrollToAnswer(ctx, 42, 7) yields a
     * fragment with proposal 42, comment id 7 and answers shown, with every other value at its
     * false, zero or null default.
     */
    public static void openAndScrollToAnswer(Context context,
                                             long proposalId,
                                             long commentIdExtra) {
        Intent intent = new Intent(context, ProposalDetailActivity.class)
                .putExtra(PROPOSAL_ID, proposalId)
                .putExtra("COMMENT_ID", commentIdExtra)
                .putExtra("SHOW_ANSWERS", true);
        context.startActivity(intent);
    }

    public static void openComments(Context context, long proposalId) {
        Intent intent = new Intent(context, ProposalDetailActivity.class)
                .putExtra(PROPOSAL_ID, proposalId)
                .putExtra("SHOW_COMMENTS", true);
        context.startActivity(intent);
    }

    public ProposalDetailActivity() {
        super(ActivityProposalDetailsBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Missing extras fall back to defaults (id 0, false flags, a null comment), so each open
        // variant only has to set the extras it cares about.
        long proposalId = intent.getLongExtra(PROPOSAL_ID, 0L);
        boolean isPrivate = intent.getBooleanExtra(PROPOSAL_PRIVATE, false);
        Comment commentAlert = intent.getParcelableExtra("COMMENT");
        boolean activeAnswer = intent.getBooleanExtra("ACTIVE_ANSWER", false);
        boolean isEnableAnswersAlert = intent.getBooleanExtra("SHOW_ANSWERS", false);
        boolean fromWidget = intent.getBooleanExtra("FROM_WIDGET", false);
        long commentId = intent.getLongExtra("COMMENT_ID", 0L);
        boolean isCommentScrollRequired = intent.getBooleanExtra("SHOW_COMMENTS", false);

        // All eight values are passed positionally, so their order must match the parameter list
        // of ProposalDetailFragment.create.
        proposalDetailFragment = ProposalDetailFragment.create(proposalId, isPrivate, commentAlert, activeAnswer, isEnableAnswersAlert, fromWidget, commentId, isCommentScrollRequired);

        replace(proposalDetailFragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The map helper gets this activity when it starts and is stopped in onStop, pairing the
        // two lifecycle calls.
        YandexMap.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YandexMap.onStop();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showImages(ShowImagesSelector images) {
        ShowImagesActivity.show(this, images);
    }

    @Override
    public void onBackPressed() {
        // Logs a stat event only when the screen was opened with FROM_WIDGET true. The type,
        // category and status attributes come from extras that only the nine-argument open writes,
        // and the id falls back to 0 if it is absent.
        if(getIntent().getBooleanExtra("FROM_WIDGET", false)){
            StatHelper.logStat(
                    "\u0412\u044b\u0445\u043e\u0434 \u043d\u0430\u0437\u0430\u0434 \u0438\u0437 \u0441\u043b\u0430\u0439\u0434\u0435\u0440\u0430 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0439 (\u041c)",
                    new StatAttr()
                            .put("\u0442\u0438\u043f \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f", getIntent().getStringExtra(PROPOSAL_TYPE))
                            .put("\u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f", getIntent().getStringExtra(PROPOSAL_CATEGORY))
                            .put("\u0441\u0442\u0430\u0442\u0443\u0441 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f", getIntent().getStringExtra(PROPOSAL_STATUS))
                            .put("ID \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f", Long.valueOf(getIntent().getLongExtra(PROPOSAL_ID, 0L)))
            );
        }
        // Runs after the optional log, so default back handling follows whether or not anything
        // was logged.
        super.onBackPressed();
    }

    @Override
    public void deleteImage(Uri uri) {
        // Delegates removal to the fragment created in onCreate.
        proposalDetailFragment.deleteImage(uri);
    }
}
