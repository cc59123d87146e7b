/*
 * Drives one proposals tab ("my", "other" or "favorites") and a drafts view. It loads pages
 * through the list interactor and pushes them to the view state, and it keeps its own `items` list
 * of the rows shown so that like, dislike and favorite results can find and redraw the matching
 * row. A load starts on attach only while needRefreshContent is set, and the injected filter
 * subject can set that flag again so the next attach reloads. Sharing runs in a chain: fetch share
 * info, download the banner with Glide, save it to Pictures, then open a share chooser. The router
 * and the selected tab must be set before the view attaches, because attach loads by tab name and
 * navigation and sharing go through the router.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.EntityLikesStatistic;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.EntityType;
import info.raldevex.ko.data.model.rest.LikeStatus;
import info.raldevex.ko.data.model.rest.LikeStatusRequest;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter;
import info.raldevex.ko.presentation.main.MainActivity;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Tools;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProposalsListPresenter extends ABasePresenter<IProposalListView> implements IProposalsListPresentable<ProposalsListFragment, MainActivity> {

    private final IProposalListInteracting proposalListInteractor;
    private final IProposalInteracting interactor;
    private final ILikesRepository likesRepository;

    /**
     * Starts true so the first attach loads. attachView clears it before loading, every successful
     * "other" or "favorites" response clears it, and values from subjectFilterState overwrite it.
     */
    private boolean needRefreshContent = true;


    /**
     * Filled by field injection after the constructor has run, so it is only read from
     * onFirstViewAttach onward.
     */
    @Inject
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
    public PublishSubject<Boolean> subjectFilterState;
    /**
     * Kept so onDestroy can end the subscription to the shared subject.
     */
    private Disposable filterStateDisposable;

    @Inject
    public ProposalsListPresenter(IProposalListInteracting proposalListInteractor,
                                  IProposalInteracting interactor,
                                  ILikesRepository likesRepository) {
        this.proposalListInteractor = proposalListInteractor;
        this.interactor = interactor;
        this.likesRepository = likesRepository;
    }

    /**
     * Holds a tab name that loadData accepts. It also decides whether onChangeFavoriteStatus
     * removes a row or redraws it.
     */
    private String selectedTab;
    private MainActivity router;

    /**
     * Mirrors the rows sent to the view. A full reload replaces it, later pages are appended to
     * it, and the like and favorite handlers search it by proposal id.
     */
    List<MessagesItem> items;

    /**
     * Shows the loader before any data is requested. Each value from the filter subject only
     * records whether a refresh is needed, and the reload itself waits for the next attachView.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showLoader(true);

        filterStateDisposable = subjectFilterState
                .subscribe(needRefresh -> {
                    this.needRefreshContent = needRefresh;
                });
    }

    /**
     * The flag is cleared before the load starts, so attaching again while that load is still
     * running does not start a second one.
     */
    @Override
    public void attachView(IProposalListView view) {
        super.attachView(view);
        if (needRefreshContent) {
            needRefreshContent = false;
            updateAllProposals(selectedTab);
        }
    }

    /**
     * The filter subscription is disposed first, and the interactor is then told to drop its own
     * subscriptions so running loads stop calling back.
     */
    @Override
    public void onDestroy() {
        if (filterStateDisposable != null) filterStateDisposable.dispose();
        super.onDestroy();
        proposalListInteractor.unsubscribe();
    }


    /**
     * Passing false makes the tab loader append the next page instead of replacing the list.
     */
    @Override
    public void uploadOlderProposals(String selectedTab) {
        loadData(selectedTab, false);
    }

    @Override
    public void updateAllProposals(String selectedTab) {
        loadData(selectedTab, true);
    }

    /**
     * A nonzero draft id marks an unsent draft, which opens the draft editor by id. Any other
     * proposal opens its detail screen, and the stat label is "my" for that tab and "other" for
     * every other tab name.
     */
    @Override
    public void onProposalClick(Proposal proposal, String tabName) {
        if (proposal.getDraftId() != 0) {
            StatHelper.logStat("Сообщения. Открытие черновика  (М)", fillEventAttribute(proposal));
            getRouter().goToEditDraftProposal(proposal.getDraftId());
        } else {
            StatHelper.logStat(tabName.equals("my")
                    ? "Сообщения. Мои. Открытие карточки сообщения  (М)"
                    : "Сообщения. Другие. Открытие карточки сообщения (М)", fillEventAttribute(proposal));
            getRouter().goToDetailProposal(proposal);
        }
    }

    /**
     * The subscriber's next callback can run several times. Its first page replaces the list and
     * starts `items` over, and later pages are appended. Completion hides the loader and marks the
     * list as ended, while an error shows the processed message and hides the loader.
     */
    @Override
    public void onShowDraftClick() {
        IProposalListView viewState = getViewState();
        viewState.showLoader(true);
        proposalListInteractor.loadDraft(new SubRX<Page<MessagesItem>>()
                .setNext(new Function1<Page<MessagesItem>, Unit>() {
                    // Lives inside each new subscriber, so every call to onShowDraftClick counts
                    // its pages from zero.
                    int nextCounter = 0;

                    @Override
                    public Unit invoke(Page<MessagesItem> proposalPage) {
                        List<MessagesItem> messagesItems = proposalPage.getData();
                        if (++nextCounter == 1) {
                            items = new ArrayList<>();
                            viewState.setMessagesListItems(messagesItems);
                            viewState.hideHints();
                        } else {
                            viewState.addMessageListItems(messagesItems);
                        }
                        viewState.setIsLast(proposalPage.isLast());

                        items.addAll(messagesItems);

                        return null;
                    }
                }).setError(e -> {
                    viewState.showError(errorProcessing(e));
                    viewState.showLoader(false);
                    return null;
                }).setComplete(() -> {
                    viewState.showLoader(false);
                    viewState.setIsLast(true);
                    return null;
                }));
    }


    /**
     * Dispatches by tab name, and any name other than "my", "other" or "favorites" throws
     * IllegalArgumentException.
     */
    private void loadData(String tabName, boolean updateAll) {
        switch (tabName) {
            case "my": {
                loadMyProposals(updateAll);
                break;
            }
            case "other": {
                loadOther(updateAll);
                break;
            }
            case "favorites": {
                loadFavorites(updateAll);
                break;
            }
            default:
                throw new IllegalArgumentException("This tab name is invalid");
        }
    }


    /**
     * Pages arrive through the next callback until complete or error. Unlike the "other" and
     * "favorites" path, this one calls selectFirstSubTab on every page and does not clear
     * needRefreshContent.
     */
    private void loadMyProposals(boolean updateAll) {
        getViewState().showLoader(true);
        proposalListInteractor.loadMyProposals(new SubRX<Page<MessagesItem>>()
                .setNext(new Function1<Page<MessagesItem>, Unit>() {
                    int nextCounter = 0;

                    @Override
                    public Unit invoke(Page<MessagesItem> proposalPage) {
                        List<MessagesItem> messagesItems = proposalPage.getData();
                        // The counter only increases when updateAll is true, because of
                        // short-circuit evaluation. With updateAll true and pages A then B, A
                        // makes the counter 1 and replaces the list, and B makes it 2 and is
                        // appended. With updateAll false, every page is appended to the existing
                        // items.
                        if (updateAll && ++nextCounter == 1) {
                            items = new ArrayList<>();
                            getViewState().setMessagesListItems(messagesItems);
                            getViewState().hideHints();
                        } else {
                            getViewState().addMessageListItems(messagesItems);
                        }
                        getViewState().setIsLast(proposalPage.isLast());

                        getViewState().selectFirstSubTab();
                        items.addAll(messagesItems);

                        return null;
                    }
                }).setError(e -> {
            getViewState().showError(errorProcessing(e));
            getViewState().showLoader(false);
            return null;
        }).setComplete(() -> {
            getViewState().showLoader(false);
            getViewState().setIsLast(true);
            return null;
        }), updateAll);

    }

    /**
     * The same updateAll flag goes to the interactor and to the subscriber, so the request and the
     * list handling agree on append versus replace.
     */
    private void loadOther(boolean updateAll) {
        proposalListInteractor.loadOtherProposals(getLoadDataSubscriber(updateAll), updateAll);
    }

    private void loadFavorites(boolean updateAll) {
        proposalListInteractor.loadFavoritesProposals(getLoadDataSubscriber(updateAll), updateAll);
    }

    /**
     * Shows the loader as soon as the subscriber is built, before the request is sent. The
     * callback gets either a page or an error, treats a null page as failure, and hides the loader
     * in both cases.
     */
    private SubRX<Page<MessagesItem>> getLoadDataSubscriber(boolean updateAll) {
        getViewState().showLoader(true);
        return new SubRX<>((request, error) -> {
            getViewState().showLoader(false);
            if (request != null) {
                needRefreshContent = false;
                List<MessagesItem> messagesItems = request.getData();
                if (updateAll) {
                    // A full reload makes `items` refer to the page's own list object rather than
                    // a copy. Hints are hidden only when the first page has at least one item.
                    items = messagesItems;
                    getViewState().setMessagesListItems(messagesItems);
                    if (messagesItems.size() > 0) getViewState().hideHints();
                } else {
                    items.addAll(messagesItems);
                    getViewState().addMessageListItems(messagesItems);
                }
                getViewState().setIsLast(request.isLast());
            } else {
                getViewState().showError(errorProcessing(error));
            }
            return null;
        });
    }
    /**
     * Reads the index from the router, which must already be set.
     */
    @Override
    public int getSelectedTabIndex() {
        MainActivity mainActivity = getRouter();
        return mainActivity.getSelectedTabIndex();
    }



    /**
     * A null proposal is ignored. Otherwise the share start is logged and the loader is shown
     * while share info is fetched.
     */
    @Override
    public void onShareClicked(Proposal proposal) {
        if (proposal == null) {
            return;
        }
        StatHelper.logStat("Начало шаринга карточки сообщения (М)", fillEventAttribute(proposal));
        getViewState().showLoader(true);
        loadShareInfo(proposal);
    }

    /**
     * Adds the message id only when it is positive, and adds the type and category names only when
     * those objects are present.
     */
    private StatAttr fillEventAttribute(Proposal proposal) {
        StatAttr attr = new StatAttr();
        if (proposal.getId() > 0)
            attr.put("ID сообщения", proposal.getId());
        if (proposal.getType() != null) {
            attr.put("вид собщения", proposal.getType().getName());
        }
        if (proposal.getCategory() != null) {
            attr.put("категория", proposal.getCategory().getName());
        }
        return attr;
    }

    /**
     * The loader is hidden as soon as share info or an error arrives. Image loading that follows
     * does not show it again.
     */
    private void loadShareInfo(Proposal proposal) {
        interactor.getProposalShareInfo(new SubRX<>((shareInfo, e) -> {
            getViewState().showLoader(false);
            if (shareInfo != null) {
                prepareImage(shareInfo, proposal);
            } else {
                getViewState().showError(errorProcessing(e));
            }
            return null;
        }), proposal.getId());
    }

    /**
     * Returns without sharing when no router is set. Glide is bound to the activity, and the
     * bitmap uses the AUTOMATIC disk cache strategy.
     */
    private void prepareImage(ShareInfo shareInfo, Proposal proposal) {
        MainActivity router = getRouter();
        if (router == null) return;

        Glide.with(router)
                .asBitmap()
                .load(shareInfo.getImageLink())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        //not used
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Saves the bitmap under the name "share_image_banner" at quality 100 and
                        // takes the Uri from the first element of the returned pair. A null Uri
                        // ends the share without showing a chooser.
                        Uri imageUri = Tools.saveInPictures(resource, "share_image_banner", 100).getFirst();
                        if (imageUri == null) return;

                        String proposalText = proposal.getMessage();
                        // Messages longer than 50 characters are cut to their first 49 characters
                        // plus "...". For example, a 60-character message becomes 52 characters.
                        if (proposalText.length() > 50) {
                            proposalText = proposalText.substring(0, 49) + "...";
                        }

                        String link = shareInfo.getLink();

                        getViewState().showShareAppChooser(imageUri, proposalText, link, proposal);
                        getViewState().showLoader(false);
                    }

                    // A failed download only hides the loader, so no chooser appears.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        getViewState().showLoader(false);
                    }
                });
    }

    @Override
    public MainActivity getRouter() {
        return router;
    }

    /**
     * Must be called before getSelectedTabIndex, navigation or sharing, since each of them reads
     * the router.
     */
    @Override
    public void setRouter(MainActivity mainActivity) {
        router = mainActivity;
    }

    @Override
    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }


    /**
     * The like goes to the likes repository as a group proposal when getGroupProposal is non-null
     * and as a plain proposal otherwise, with the id narrowed to int. On success, the returned
     * statistics are applied through onLikeStatusCommentChanged.
     */
    public void onLikeProposalClick(Proposal proposal) {
        EntityType entityType;
        if (proposal.getGroupProposal() != null) {
            entityType = EntityType.GroupProposal;
        } else {
            entityType = EntityType.Proposal;
        }

        int entityId = (int) proposal.getId();
        LikeStatusRequest likeStatus = new LikeStatusRequest(LikeStatus.Like);
        likesRepository.changeLikeStatus(new SubRX<EntityLikesStatistic>((response, error) -> {
            if (error != null) {
                errorProcessing(error);
            } else {
                onLikeStatusCommentChanged(proposal, response);
            }
            return null;
        }), entityType, entityId, likeStatus);
    }


    /**
     * Mirrors onLikeProposalClick but sends a Dislike status.
     */
    public void onDislikeProposalClick(Proposal proposal) {
        EntityType entityType;
        if (proposal.getGroupProposal() != null) {
            entityType = EntityType.GroupProposal;
        } else {
            entityType = EntityType.Proposal;
        }
        int entityId = (int) proposal.getId();
        LikeStatusRequest likeStatus = new LikeStatusRequest(LikeStatus.Dislike);
        likesRepository.changeLikeStatus(new SubRX<EntityLikesStatistic>((response, error) -> {
            if (error != null) {
                errorProcessing(error);
            } else {
                onLikeStatusCommentChanged(proposal, response);
            }
            return null;
        }), entityType, entityId, likeStatus);
    }

    /**
     * Finds the first item whose proposal id matches the changed proposal, and does nothing when
     * no row matches. On a match, it stores the statistics on the passed proposal, puts that
     * proposal into the item and asks the view to redraw that row with the
     * "COMMENT_LIKE_STATE_CHANGED" payload.
     */
    public void onLikeStatusCommentChanged(Proposal changed, EntityLikesStatistic response) {
        MessagesItem changedListItem = null;
        for (MessagesItem item : items) {
            if ((item.getProposal() != null) && (item.getProposal().getId() == changed.getId())) {
                changedListItem = item;
                break;
            }
        }
        if (changedListItem == null) {
            return;
        }
        changed.setLikesStatistic(response);
        changedListItem.setProposal(changed);
        getViewState().updateItemView(changedListItem, "COMMENT_LIKE_STATE_CHANGED");
    }


    /**
     * Asks the interactor to toggle the favorite state by proposal id, and on error only prints
     * the stack trace. On success, it finds the matching row the same way the like handler does
     * and stores the returned favorite state on the passed proposal.
     */
    public void onChangeFavoriteStatus(Proposal proposal) {
        interactor.updateFavorite(new SubRX<>((isFavorite, error) -> {
            if (error != null) {
                error.printStackTrace();
                return null;
            }
            MessagesItem changedListItem = null;
            for (MessagesItem item : items) {
                if ((item.getProposal() != null) && (item.getProposal().getId() == proposal.getId())) {
                    changedListItem = item;
                    break;
                }
            }
            if (changedListItem == null) {
                return null;
            }
            proposal.isFavorite = isFavorite;
            changedListItem.setProposal(proposal);

            // On the favorites tab the row is removed whatever the new state is. On other tabs the
            // row is redrawn, and the first-favorite dialog is shown only when the proposal became
            // a favorite.
            if (selectedTab.equals("favorites")) {
                getViewState().removeItemView(changedListItem);
            } else {
                getViewState().updateItemView(changedListItem, "PROPOSAL_FAVORITE_STATE_CHANGED");
                if (isFavorite) getViewState().showFirstFavoriteDialog();
            }

            StatHelper.logStat(isFavorite ?
                    "Добавил сообщение в избранное из списка (М)" : "Убрал из избранного сообщение (М)");
            return null;
        }), proposal.getId());
    }

    @Override
    public void onImageClick(List<Attachment> images, int position) {
    }

    /**
     * Always returns null, and setView keeps nothing, so view updates go through getViewState.
     */
    @Override
    public ProposalsListFragment getView() {
        return null;
    }

    @Override
    public void setView(ProposalsListFragment proposalsListTabContainer) {
    }

}
