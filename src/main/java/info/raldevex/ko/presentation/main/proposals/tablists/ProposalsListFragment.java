/*
 * Shows one tab of proposal messages in a pull-to-refresh list and forwards user actions to
 * ProposalsListPresenter. The tab name is stored in the arguments by newInstance. It is passed to
 * the presenter when the view is created, on swipe refresh, on scrolling past the end and on item
 * clicks. The presenter comes from dependency injection and reaches Moxy through providePresenter.
 * It then drives this view through the IProposalListView callbacks, which fill, append to or trim
 * the adapter. Two outside signals also update rows: a shared subject marks proposals as read, and
 * a draft id left in RAMStorage removes the matching row on resume.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.databinding.FragmentListPropolsalsBinding;
import info.raldevex.ko.domain.injections.components.ProposalListComponent;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp;
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter;
import info.raldevex.ko.presentation.main.MainActivity;
import info.raldevex.ko.presentation.main.proposals.favorite.FirstFavoriteDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import soft.eac.appmvptemplate.common.RAMStorage;

public class ProposalsListFragment
        extends ABasePullListFragmentMvp<MessagesItem, ProposalsListAdapter.ViewHolder>
        implements IProposalListView, ProposalsListAdapter.OnRecyclerClickListener {

    /**
     * Argument key for the tab name; getSelectedTab reads it back and returns null when no
     * arguments were set.
     */
    static final String TAB_NAME = "tab_name";

    /**
     * Set from outside through setParentView; hideHints looks up views in it, so it must be set
     * before hideHints is called.
     */
    private View parentView;
    private SwipeRefreshLayout refreshLayout;
    private ProposalsListAdapter adapter;
    @Inject
    @InjectPresenter
    ProposalsListPresenter presenter;
    @Inject
    @Named("NAMED_SUBJECT_READ_PROPOSAL_ID")
    public BehaviorSubject<Proposal> onReadProposalSubject;
    private Disposable disposableReadProposalId;
    private MainFabUpView fabUpView;

    /**
     * Mirrors the presenter's last-page flag; while it is true, onScrollDown stops asking for
     * older proposals.
     */
    private boolean isLast = false;

    public ProposalsListFragment() {
        super(FragmentListPropolsalsBinding.class);
    }

    /**
     * Moxy calls this to obtain the presenter, so it hands over the injected instance; it returns
     * null if inject has not run yet.
     */
    @ProvidePresenter
    public ProposalsListPresenter providePresenter() {
        return presenter;
    }

    public static ProposalsListFragment newInstance(String tabName) {
        ProposalsListFragment fragment = new ProposalsListFragment();
        Bundle args = new Bundle();
        args.putString(TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isInitToolbarDefault() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an injected presenter no listeners, subscription or refresh layout are set up,
        // so refreshLayout and fabUpView stay null.
        if (presenter == null)
            return;

        presenter.setSelectedTab(getSelectedTab());
        // The cast requires the host activity to be MainActivity, which also serves as the
        // presenter's router.
        presenter.setRouter((MainActivity) getActivity());

        MainActivity act = (MainActivity) getActivity();
        act.setToolbarElevation(false);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srView);
        refreshLayout.setOnRefreshListener(() -> {
            presenter.updateAllProposals(getSelectedTab());
        });

        fabUpView = view.findViewById(R.id.fbUp);
        fabUpView.hide();
        // Scrolls smoothly back to the first row and reports the button press with a fixed label.
        fabUpView.setOnClickListener(v -> {
            recyclerView.smoothScrollToPosition(0);
            sendBtnUpEvent("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f");
        });

        // Disposes any earlier subscription so a recreated view does not leave two observers on
        // the same subject.
        if (disposableReadProposalId != null) disposableReadProposalId.dispose();
        // As a BehaviorSubject, it replays its latest proposal to a new subscriber right away, so
        // a proposal read earlier is applied again on every subscription.
        disposableReadProposalId = onReadProposalSubject.subscribe(proposal -> {
            if (adapter != null) {
                // foundPos advances for every item, including those without a proposal, so it
                // always equals the item's adapter position.
                int foundPos = 0;
                for (MessagesItem messagesItem : adapter.data()) {
                    Proposal item = messagesItem.getProposal();
                    if (item != null) {
                        if (item.getId() == proposal.getId()) {
                            item.haveUnreadResponses = false;
                        }
                        adapter.notifyItemChanged(foundPos);
                    }
                    foundPos++;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Another screen can leave a draft id under DRAFT_ID. For example, DRAFT_ID 42 removes the
        // first item whose proposal has getDraftId() equal to 42.
        Long draftId = (Long) RAMStorage.get("DRAFT_ID");
        MessagesItem foundItem = null;
        if (draftId != null) {
            if (adapter != null) {
                for (MessagesItem item : adapter.data()) {
                    if (item.getProposal() != null) {
                        Proposal itemProposal = item.getProposal();
                        // longValue() turns the Long into a number, so this compares values rather
                        // than object identity.
                        if (itemProposal.getDraftId() == draftId.longValue()) {
                            foundItem = item;
                            break;
                        }
                    }
                }
            }
        }
        if (foundItem != null) {
            removeItemView(foundItem);
        }
        // The key is cleared on every resume, whether or not a row matched, so a draft id is acted
        // on at most once.
        RAMStorage.remove("DRAFT_ID");
    }

    @Override
    protected AListAdapter<MessagesItem, ProposalsListAdapter.ViewHolder> initAdapter() {
        // The same adapter and its items are reused when initAdapter runs again; only the click
        // listener is rebound each time.
        if (adapter == null) {
            adapter = new ProposalsListAdapter();
            // Share and favorite actions go straight to the presenter, while row clicks and likes
            // come back through this fragment as the OnRecyclerClickListener.
            adapter.onShareClickListener = proposal -> presenter.onShareClicked(proposal);
            adapter.onChangeFavoriteStatus = proposal -> presenter.onChangeFavoriteStatus(proposal);
        }
        adapter.setOnRecyclerClickListener(this);
        return adapter;
    }

    @Override
    public void onScrollDown() {
        super.onScrollDown();
        // Older pages are requested only until the presenter reports the last page through
        // setIsLast.
        if (!isLast) presenter.uploadOlderProposals(getSelectedTab());
    }

    /**
     * Swipe refresh is handled by the listener set on refreshLayout in onViewCreated.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void inject() {
        // Injection is skipped when the host is not MainActivity or has no component, which leaves
        // presenter null for onViewCreated to check.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ProposalListComponent component = ((MainActivity) activity).getProposalListComponent();
            if (component != null)
                component.inject(this);
        }
    }

    @Override
    public void showLoader(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void addMessageListItems(List<MessagesItem> data) {
        releaseScroll();

        if (adapter != null)
            adapter.add(data);
    }

    @Override
    public void setMessagesListItems(List<MessagesItem> data) {
        if (adapter != null)
            adapter.data(data);
    }

    @Override
    public void hideHints() {
        parentView.findViewById(R.id.rlCallCreateProposal).setVisibility(View.GONE);
        parentView.findViewById(R.id.rlFavorites).setVisibility(View.GONE);
    }

    @Override
    public void showFirstFavoriteDialog() {
        Context context = getContext();
        if (context != null) {
            FirstFavoriteDialog.show(context);
        }
    }

    @Override
    public void setIsLast(boolean last) {
        isLast = last;
        if (adapter != null)
            adapter.isLastDataSet = last;
    }

    @Override
    public void removeItemView(MessagesItem item) {
        if (adapter != null)
            adapter.remove(item);
    }

    public boolean hasItems() {
        // Also false when the adapter has not been created yet.
        return adapter != null && !adapter.isEmpty();
    }

    String getSelectedTab() {
        return getArguments() == null ? null : getArguments().getString(TAB_NAME);
    }

    @Override
    public void onProposalClick(Proposal proposal) {
        presenter.onProposalClick(proposal, getSelectedTab());
    }

    @Override
    public void hideKeyboard() {
        // no need
    }

    @Override
    protected void showBtnUp(boolean show) {
        if (fabUpView != null) {
            if (show) fabUpView.show();
            else fabUpView.hide();
        }
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public void showShareAppChooser(Uri uri, String title, String link, Proposal proposal) {
        // Returns without sharing when the fragment is detached; the two constant strings tell the
        // shared chooser the share type and where it was started from.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null)
            return;
        showShareAppChooser(activity,
                uri,
                title,
                link,
                "SHARE_TYPE_PROPOSAL",
                "SHARE_FROM_PROPOSAL_LIST",
                proposal);
    }

    @Override
    public void addToData(List<? extends MessagesItem> data) {
        // Unlike addMessageListItems, this does not check for a null adapter, and it also stops
        // the refresh spinner.
        adapter.add(data);
        showLoader(false);
    }

    @Override
    public void showError(int messageRes) {
        showToast(getString(messageRes));
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void onLikeProposalClick(Proposal proposal) {
        presenter.onLikeProposalClick(proposal);
    }

    @Override
    public void onDislikeProposalClick(Proposal proposal) {
        presenter.onDislikeProposalClick(proposal);
    }

    @Override
    public void onDestroy() {
        // Ends the read-proposal subscription so the subject no longer calls back into this
        // fragment's adapter.
        if (disposableReadProposalId != null) disposableReadProposalId.dispose();
        super.onDestroy();
    }
}
