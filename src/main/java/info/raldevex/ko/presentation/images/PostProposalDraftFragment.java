/*
 * Screen that posts a proposal draft and shows the overall upload progress. The draft id, the
 * filled proposal and the privacy flag travel in the arguments. Once the activity is created, the
 * presenter is told about privacy first and then asked to post. onStop calls
 * cancelPostProposalDraft(false). Errors and toasts go to the hosting DraftActivity, and progress
 * updates from any thread are moved onto the UI thread before they touch the bar.
 */
package info.raldevex.ko.presentation.images;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.databinding.FragmentPostProposalDraftBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity;

import java.util.TimerTask;

import javax.inject.Inject;

public class PostProposalDraftFragment extends ABaseFragment<IPostProposalDraftPresenter> {

    private static final String POST_DRAFT_ID = "POST_DRAFT_ID";
    private static final String FILLED_PROPOSAL = "FILLED_PROPOSAL";
    private static final String IS_PRIVATE = "IS_PRIVATE";
    @Inject
    protected IPostProposalDraftPresenter presenter;
    public FragmentPostProposalDraftBinding binding;

    public PostProposalDraftFragment() {
        super(FragmentPostProposalDraftBinding.class);
    }

    public static PostProposalDraftFragment create(long draftId,
                                                   FilledProposal filledProposal,
                                                   boolean isPrivate) {
        Bundle args = new Bundle();
        args.putLong(POST_DRAFT_ID, draftId);
        args.putParcelable(FILLED_PROPOSAL, filledProposal);
        args.putBoolean(IS_PRIVATE, isPrivate);
        PostProposalDraftFragment fragment = new PostProposalDraftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPostProposalDraftPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject() {
        // Only a DraftActivity host injects, so with any other host the presenter field stays
        // unset.
        if (getActivity() instanceof DraftActivity) {
            ((DraftActivity) getActivity()).getPostProposalDraftComponent().inject(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.cancelPostProposalDraft(false);
    }

    /**
     * Unlike the String overload, this one and the toast methods below do no null check, so the
     * fragment must be attached when they are called.
     */
    @Override
    public void showError(int textId) {
        ((DraftActivity) getActivity()).showError(textId);
    }

    @Override
    public void showError(String errorDescription) {
        DraftActivity activity = (DraftActivity) getActivity();
        if (activity != null) {
            activity.showError(errorDescription);
        }
    }

    @Override
    public void showToast(String message) {
        ((DraftActivity) getActivity()).showToast(message);
    }

    @Override
    public void showToast(int message) {
        ((DraftActivity) getActivity()).showToast(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base binding is cast to the class passed to the base constructor.
        binding = (FragmentPostProposalDraftBinding) getViewBinding();

        ((ABaseActivity) getActivity()).setToolbarTitle(R.string.toolbar_post_proposal);
        ((ABaseActivity) getActivity()).showBackArrowAtToolbar(true);
        // The bar starts at zero each time the view is created.
        binding.pbUploadAll.setProgress(0.0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onPrivate comes before postProposalDraft so the flag is already known when posting
        // starts.
        if (isPrivate()) {
            presenter.onPrivate();
        }
        presenter.postProposalDraft(getDraftId(), getFilledProposal());
    }

    public long getDraftId() {
        // create always sets arguments; a missing key would read as 0.
        return getArguments().getLong(POST_DRAFT_ID);
    }

    public FilledProposal getFilledProposal() {
        return getArguments().getParcelable(FILLED_PROPOSAL);
    }

    public boolean isPrivate() {
        return getArguments().getBoolean(IS_PRIVATE);
    }

    /**
     * percentAll goes to the bar unchanged, so callers must use the bar's own scale.
     */
    public void setUploadPercentage(double percentAll) {
        FragmentActivity activity = getActivity();
        // While detached there is no activity, and the update is dropped.
        if (activity != null) {
            // The TimerTask is used only as a Runnable: runOnUiThread runs it at once on the UI
            // thread or posts it there otherwise.
            activity.runOnUiThread(new TimerTask() {
                @Override
                public void run() {
                    if (binding.pbUploadAll != null) {
                        binding.pbUploadAll.setProgress(percentAll);
                    }
                }
            });
        }
    }
}
