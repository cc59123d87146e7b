/*
 * Runs the screen for writing or editing a proposal draft. The static intent, edit and show
 * helpers record how it was opened in the extras: a draft id, a prefilled FilledProposal, or
 * string params marked as a parameterized run. onCreate reads those extras, places the
 * EditProposalFragment, then injects the presenter and registers this activity as both its view
 * and its router. Router calls from the presenter swap in the post-draft or map fragment, or
 * finish the activity. The evaluation flag and the village button state reach other screens
 * through the static RAMStorage rather than a result intent.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.databinding.ActivityDraftBinding;
import info.raldevex.ko.domain.common.OnboardModel;
import info.raldevex.ko.domain.injections.components.EditActivityComponent;
import info.raldevex.ko.presentation.common.IBaseView;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.feedback.FeedbackFragment;
import info.raldevex.ko.presentation.images.AttachImageView;
import info.raldevex.ko.presentation.images.PostProposalDraftFragment;
import info.raldevex.ko.presentation.images.ShowImagesActivity;
import info.raldevex.ko.presentation.images.ShowImagesSelector;
import info.raldevex.ko.presentation.images.components.IPostProposalDraftComponent;
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment;
import info.raldevex.ko.presentation.main.feed.widgets.my_village.VillageStringMapper;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.services.location.AddressLocation;

public class DraftActivity extends ABaseActivity
        implements IDraftRouter, IBaseView, FeedbackFragment.IOnResult, DeepLinking.Processor {
    public static final String DRAFT_ID = "draft_id";
    public static final String FILLED_PROPOSAL = "FILLED_PROPOSAL";
    public static final String IS_ENABLED_SHOWING_IN_HISTORY = "IS_ENABLED_SHOWING_IN_HISTORY";
    /**
     * Public key under which closeDraftActivityWithVillage leaves the sent village status in
     * RAMStorage for other screens to read.
     */
    public static final String KEY_VILLAGE_BUTTON_STATE = "KEY_VILLAGE_BUTTON_STATE";

    private static final String KEY_NEED_EVALUATION = "KEY_NEED_EVALUATION";
    /**
     * Marker extra that only intent(context, params) sets. Its presence, not its value, makes the
     * screen hand the whole extras bundle to the edit fragment.
     */
    private static final String IS_PARAMETERIZED_RUN = "IS_PARAMETERIZED_RUN";

    @Inject
    DraftActivityPresenter presenter;

    /**
     * Set only by show(context, FilledProposal), otherwise null. closeDraftActivityWithVillage
     * records the village status only when it is set.
     */
    private FilledProposal filledProposal;
    /**
     * Taken from DRAFT_ID, or 0 when that extra is absent. setCurrentDraftId can replace it later,
     * and the image callbacks read the field when they run, so they use the newest id.
     */
    private long currentDraftId;
    /**
     * Read from IS_ENABLED_SHOWING_IN_HISTORY and passed to the edit fragment as its autosave
     * flag. It stays true unless the intent sets it to false.
     */
    private boolean isEnabledAutoSaveDraft = true;
    private IPostProposalDraftComponent postProposalDraftComponent;
    private EditActivityComponent editActivityComponent;

    private AlertDialog crashDialog;

    public static Intent intent(Context context) {
        return intent(context, null);
    }

    public static Intent intent(Context context, Map<String, String> params) {
        Intent intent = new Intent(context, DraftActivity.class);
        // A null or empty map yields a plain intent with no marker, so the screen opens the usual
        // way. For {"a"="b"} the intent carries a=b and IS_PARAMETERIZED_RUN=true.
        if (params != null && !params.isEmpty()) {
            intent.putExtra(IS_PARAMETERIZED_RUN, true);
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        return intent;
    }

    public static void show(Context context) {
        context.startActivity(intent(context), null);
    }

    public static void show(Context context, Map<String, String> params) {
        context.startActivity(intent(context, params));
    }

    /**
     * The history flag false makes onCreate turn autosave off for this prefilled proposal.
     */
    public static void show(Context context, FilledProposal proposal) {
        context.startActivity(
                intent(context)
                        .putExtra(FILLED_PROPOSAL, proposal)
                        .putExtra(IS_ENABLED_SHOWING_IN_HISTORY, false)
        );
    }

    public static Intent edit(Context context, long draftId) {
        return new Intent(context, DraftActivity.class)
                .putExtra(DRAFT_ID, draftId);
    }

    public static void show(Context context, long draftId) {
        context.startActivity(edit(context, draftId));
    }

    public static boolean isNeedEvaluation() {
        // Compares against the Boolean.TRUE instance that needEvaluation stores. Because the
        // storage is static, the check still works after this activity has finished.
        return RAMStorage.get(KEY_NEED_EVALUATION) == Boolean.TRUE || FeedbackFragment.hasSavedFeedback();
    }

    public static void needEvaluation(boolean needEvaluation) {
        if (needEvaluation) {
            RAMStorage.putForce(KEY_NEED_EVALUATION, Boolean.TRUE);
        } else {
            RAMStorage.remove(KEY_NEED_EVALUATION);
        }
    }

    public DraftActivity() {
        super(ActivityDraftBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        currentDraftId = intent.getLongExtra(DRAFT_ID, 0);
        filledProposal = intent.getParcelableExtra(FILLED_PROPOSAL);
        isEnabledAutoSaveDraft = intent.getBooleanExtra(IS_ENABLED_SHOWING_IN_HISTORY, true);
        setToolbarElevation(true);

        postProposalDraftComponent = App.getComponents().getPostProposalDraftComponent();
        // A null uri is ignored. For a picked image the listener stops the waiting indicator, logs
        // a stat event and sends the encoded path with the current draft id. It reads the
        // presenter field when it fires, not when it is built, so it can be created before
        // injection.
        showEditProposalFragment(currentDraftId, uri -> {
            if (uri != null) {
                hideProcessWaiting();
                StatHelper.logStat(
                        "Сообщения. Обрезка фотографии (М)"
                );
                presenter.addImage(currentDraftId, uri.getEncodedPath());
            }
        });
        // A component of its own: its PerActivity editor presenter must not carry another
        // screen's proposal or address.
        editActivityComponent = App.getComponents().getAppComponent().editActivityComponent();
        // Injection must come before setView and setRouter, because presenter is null until this
        // call fills it.
        editActivityComponent.inject(this);
        presenter.setView(this);
        presenter.setRouter(this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showError(int res) {
        showErrorSnackBar(res);
    }

    @Override
    public void showError(String message) {
        showErrorSnackBar(message);
    }

    @Override
    public void showLoader(boolean visible) {
        findViewById(R.id.flLoading).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void goToPostProposalDraft(long currentDraftId, FilledProposal proposal, boolean isNeedForceShowFragment) {
        replace(
                PostProposalDraftFragment.create(currentDraftId, proposal, isNeedForceShowFragment),
                true,
                "PostProposal"
        );
    }

    @Override
    public void removeLastFragment() {
        // Going through onBackPressed keeps the toolbar restore for the map fragment in one place.
        onBackPressed();
    }

    @Override
    public void closeDraftActivity(boolean needEvaluation) {
        // The flag is stored before finish, so a screen that resumes afterwards can read it
        // through isNeedEvaluation.
        DraftActivity.needEvaluation(needEvaluation);
        finish();
    }

    @Override
    public void closeDraftActivityWithVillage(MyVillageProblem currentVillageStatus) {
        // Storing the status, the stat event and the people-count toast happen only for a screen
        // opened with a FilledProposal. Either way the activity finishes.
        if (filledProposal != null) {
            RAMStorage.putForce(KEY_VILLAGE_BUTTON_STATE, currentVillageStatus);
            StatHelper.logStat("Моя деревня.  Успешная отправка  (М)",
                    new StatAttr()
                            .put("ID группы", currentVillageStatus.getTemplateId())
                            .put("Название кнопки", currentVillageStatus.getTitle())
            );
            showVillageToast(currentVillageStatus.getPeopleCount());
        }
        finish();
    }

    @Override
    public void setCurrentDraftId(long currentDraftId) {
        this.currentDraftId = currentDraftId;
    }

    @Override
    public void onUploadError(IUploadErrorActions listener) {
        View view = getLayoutInflater().inflate(R.layout.ad_message, null);
        // The OK handler dismisses the dialog it belongs to. Each call replaces the previous dialog
        // reference.
        crashDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss()).create();
        crashDialog.show();
    }

    @Override
    public void deleteImage(Uri uri) {
        presenter.deleteImage(currentDraftId, uri.toString());
    }

    @Override
    public void showImages(ShowImagesSelector showImagesSelector) {
        ShowImagesActivity.show(this, showImagesSelector);
    }

    @Override
    protected boolean isEnableRightMenu() {
        return false;
    }

    public IPostProposalDraftComponent getPostProposalDraftComponent() {
        return postProposalDraftComponent;
    }

    public EditActivityComponent getEditActivityComponent() {
        return editActivityComponent;
    }

    private void showEditProposalFragment(long draftId, AttachImageView.ImageListener imageListener) {
        // getExtras returns null when the activity was started with no extras. isParameterized
        // then reports false and the id-based create is used.
        Bundle args = getIntent().getExtras();
        replace(isParameterized(args)
                ? EditProposalFragment.create(args, imageListener)
                : EditProposalFragment.create(draftId, filledProposal, isEnabledAutoSaveDraft, imageListener));
    }


    /**
     * Builds the delete-draft dialog but does not show it; the caller does that. It is not
     * cancelable, so only its buttons close it: Delete runs the callback, if there is one, before
     * dismissing, and No only dismisses.
     */
    public AlertDialog getRemoveDraftDialog(Runnable callback) {
        View view = LayoutInflater.from(this).inflate(R.layout.ad_message, null);

        ((TextView) view.findViewById(R.id.tvMessage)).setText(R.string.remove_draft);

        return new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setCancelable(false)
                .setView(view)
                .setPositiveButton(R.string.btn_delete, (dialog, which) -> {
                    if (callback != null) {
                        callback.run();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss()).create();
    }

    @Override
    public void goToMapFragment(MapFragment.IOnResult result) {
        // The toolbar stays hidden while the map is on screen, and onBackPressed shows it again.
        // The start coordinates and label come from the result's address location; with no
        // location, no start point is passed.
        showToolbar(false);
        AddressLocation location = result.getAddressLocation();
        replace(
                MapFragment.create(
                        result,
                        location != null
                                ? new MapFragment.Coords(location.getLocation().getLat(), location.getLocation().getLng(), location.toString())
                                : null
                ),
                true,
                "Map"
        );
    }

    @Override
    public void onSuccess() {
        showToast("Ваше сообщение отправлено");
        hideKeyboard();
        finish();
    }

    @Override
    public void deeplinkProcessing(Intent intent) {
        presenter.deeplinkProcessing(intent);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Only the first fragment the manager lists is checked. When it is a MapFragment, the
        // toolbar hidden by goToMapFragment is shown again before normal back handling runs.
        if (!fragmentList.isEmpty()) {
            Fragment fragment = fragmentList.get(0);
            if (fragment instanceof MapFragment) {
                showToolbar(true);
            }
        }
        super.onBackPressed();
    }

    /**
     * The presenter calls this once an onboarding model has loaded, and a null or empty view skips
     * it. For id 7 the tag and stat event are "onboard_7", with events "onboard_7_click",
     * "onboard_7_close" and "onboard_7_share". The presenter becomes the dialog's deep-link
     * processor, so links in it return to deeplinkProcessing.
     */
    void openOnboard(OnboardModel onboard) {
        String view = onboard.getView();
        if (view != null && !view.isEmpty()) {
            String id = "onboard_" + onboard.getId();
            OnboardingWelcomeFragment dialog = OnboardingWelcomeFragment.create(
                    id + "_click",
                    id + "_close",
                    id + "_share",
                    view,
                    onboard.isFullscreen()
            );
            dialog.setDeeplinkProcessor(presenter);
            dialog.show(getSupportFragmentManager(), id);
            StatHelper.logStat(id);
        }
    }

    private void showVillageToast(int peopleCount) {
        final VillageStringMapper mapper = new VillageStringMapper();

        final String message = mapper.getCorrectString(peopleCount, true);

        showToast(message);
    }

    private boolean isParameterized(Bundle args) {
        // Only the key's presence counts, so any value of the marker selects the parameterized
        // path.
        return args != null && args.containsKey(IS_PARAMETERIZED_RUN);
    }

}
