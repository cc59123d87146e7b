/*
 * Binds a list of MessagesItem entries, each holding a proposal or a question, into RecyclerView
 * cards. getItemViewType picks one of four view types. Questions get an ItemQuestionView built in
 * code. Plain proposals, drafts and group proposals share one inflated layout, which
 * onCreateViewHolder reshapes once per holder. A full bind fills proposal cards through
 * bindProposal and question cards through bindCommonQuestion, while the payload overload refreshes
 * only the likes, the favorite state or the end-of-list panel. Clicks go to listeners the owner
 * supplies through the public fields and setOnRecyclerClickListener.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.GroupProposal;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.LikeStatus;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization;
import info.raldevex.ko.presentation.common.ComparePageView;
import info.raldevex.ko.presentation.common.FavoritesView;
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter;
import info.raldevex.ko.presentation.main.MessagesInTheEndedView;
import info.raldevex.ko.presentation.main.feed.widgets.my_village.VillageStringMapper;
import info.raldevex.ko.presentation.main.proposals.question.QuestionDetailActivity;
import info.raldevex.ko.utils.DateFormatter;

import java.util.List;

import soft.eac.appmvptemplate.tools.ThrottlingClickKt;
import soft.eac.customviews.ImageCompareView;

public class ProposalsListAdapter extends AListAdapter<MessagesItem, ProposalsListAdapter.ViewHolder> {

    /**
     * Payload keys for notifyItemChanged. The payload overload switches on payload.toString(), so
     * what must match is the string value, not the constant's name.
     */
    public static final String PROPOSAL_LIKE_STATE_CHANGED = "COMMENT_LIKE_STATE_CHANGED";
    public static final String PROPOSAL_FAVORITE_STATE_CHANGED = "PROPOSAL_FAVORITE_STATE_CHANGED";
    public static final String PAYLOAD_IS_LAST_ITEM = "is_last";
    private static final String TAG = "ProposalsListAdapter";

    /**
     * Read when bindProposal runs: the share and favorite click handlers are only attached if
     * these are non-null at that moment, so set them before items are bound.
     */
    public OnItemClickListener onShareClickListener = null;
    public OnItemClickListener onChangeFavoriteStatus = null;

    private OnRecyclerClickListener onRecyclerClickListener;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; the two
     * methods must agree on them.
     */
    private final static int PROPOSAL = 0;
    private final static int DRAFT = 1;
    private final static int QUESTION = 2;
    private final static int GROUP_PROPOSAL = 3;
    /**
     * When true, the card at the last adapter position shows endedHiddenPanel during a full bind.
     */
    protected boolean isLastDataSet = false;

    void setOnRecyclerClickListener(OnRecyclerClickListener onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Question holders must wrap an ItemQuestionView, because onBindViewHolder casts
        // holder.itemView to that class for question items.
        if (viewType == QUESTION)
            view = new ItemQuestionView(parent.getContext());
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_propolsal_list, parent, false);

        // A view built in code has no layout params from the parent, so it gets full width and a
        // height that wraps its content.
        if (viewType == QUESTION) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewHolder viewHolder = new ViewHolder(view);
        // These changes happen once, at creation. A holder is only reused for items of the same
        // view type, so binding never has to undo them.
        if (viewType == DRAFT) viewHolder.adaptForDraft();
        if (viewType == GROUP_PROPOSAL) viewHolder.adaptForGroupProposal();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessagesItem item = getItem(position);
        // getItemViewType returns QUESTION only when the proposal is null, so a question item
        // always reaches a holder whose itemView is an ItemQuestionView.
        if (item.getProposal() != null) bindProposal(holder, item.getProposal(), position);
        if (item.getQuestion()  != null) bindCommonQuestion((ItemQuestionView) holder.itemView, item.getQuestion());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, delegated to the parent's handling.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        MessagesItem item = getItem(position);
        Proposal proposal = item.getProposal();
        // RecyclerView may merge several payloads into one call, so each is handled in turn;
        // unknown payloads are ignored.
        for (Object payload : payloads) {
            switch (payload.toString()) {
                case PROPOSAL_LIKE_STATE_CHANGED -> {
                    if (proposal != null) {
                        holder.showLikeStatistic(proposal);
                    }
                }
                case PROPOSAL_FAVORITE_STATE_CHANGED -> {
                    if (proposal != null) {
                        holder.showFavoriteState(proposal.isFavorite);
                    }
                }
                case PAYLOAD_IS_LAST_ITEM -> {
                    if (item.getProposal() != null) {
                        holder.endedHiddenPanel.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    private void bindProposal(ViewHolder holder, Proposal proposal, int position) {
        // With a null type the text is left as is, so a recycled holder keeps its previous type
        // label.
        if (proposal.getType() != null)
            holder.tvProposalType.setText(proposal.getType().getName());

        GroupProposal groupProposal = proposal.getGroupProposal();
        if (groupProposal != null) {
            VillageStringMapper stringMapper = new VillageStringMapper();
            int childrenCount = proposal.getGroupProposal().getChildrenCount();
            holder.tvAuthor.setText(stringMapper.getCorrectString(childrenCount, false));
        }

        // These are the default formats; statuses 0, 1 and 4 replace statusDate with prefixed
        // patterns below.
        String statusDate = DateFormatter.dateFormatToString(proposal.getLastStatusUpdatedAt(), "d MMM");
        String proposalDate = DateFormatter.dateFormatToString(proposal.getDateAt(), "dd.MM.yyyy");

        int statusId = proposal.getStatus().getId();
        int backColor;
        String statusName = "";
        switch (statusId) {
            case 0 -> {
                statusDate = DateFormatter.dateFormatToString(proposal.getLastStatusUpdatedAt(), "от d MMM");
                backColor = R.color.proposal_status_color_draft;
                statusName = "Черновик";
            }
            case 1 -> {
                statusDate = DateFormatter.dateFormatToString(proposal.getLastStatusUpdatedAt(), "с d MMM");
                backColor = R.color.proposal_status_color_under_consideration;
            }
            case 2 -> backColor = R.color.proposal_status_color_decided;
            case 3 -> backColor = R.color.proposal_status_color_refused;
            case 4 -> {
                statusDate = DateFormatter.dateFormatToString(proposal.getLastStatusUpdatedAt(), "с d MMM");
                backColor = R.color.proposal_status_color_accepted;
            }
            case 5 -> backColor = R.color.proposal_status_color_explained;
            default -> backColor = R.color.proposal_status_color_under_consideration;
        }
        // The color resource is resolved through the application context and applied as a tint, so
        // the status background's shape is kept.
        holder.statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(App.getContext(), backColor)));

        holder.llShare.setVisibility(proposal.canShare ? VISIBLE : GONE);
        if (this.onShareClickListener != null) {
            holder.llShare.setOnClickListener(view -> onShareClickListener.onClicked(proposal));
        }

        String previewBeforeAttachment = null;

        List<Attachment> imageAttachments = proposal.getImages();

        // Получаем URL attachment до благоустройства
        if (imageAttachments != null && imageAttachments.size() > 0) {
            previewBeforeAttachment = imageAttachments.get(0).getPreview();
        }

        if (previewBeforeAttachment == null) {
            holder.clImageContainer.setVisibility(View.GONE);
        } else {
            holder.clImageContainer.setVisibility(VISIBLE);
            Glide.with(holder.view.getContext())
                    .load(previewBeforeAttachment)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(holder.icImageAttachment.getImage1());
            // Bound 1.0 with the splitter hidden shows only the first image across the whole
            // widget. If an "after" image exists, the block below resets this to a 0.5 split with
            // a visible splitter.
            holder.icImageAttachment.setBound(1.0f);
            holder.icImageAttachment.setVisibleSplitter(false);
        }

        String status = statusName.isEmpty() ? proposal.getStatus().getName() + " " + statusDate : statusName;
        holder.tvStatus.setText(status);
        holder.tvDatePublished.setText(proposalDate);
        holder.tvCommentsCount.setText(String.valueOf(proposal.getCommentsCount()));

        // The compare widget's two pages are ComparePageView instances attached in the ViewHolder
        // constructor. Both labels are hidden first, so a recycled holder does not keep
        // "before/after" labels on a card without an "after" image.
        ComparePageView comparePageView1 = (ComparePageView) holder.icImageAttachment.getView1();
        ComparePageView comparePageView2 = (ComparePageView) holder.icImageAttachment.getView2();
        comparePageView1.hide();
        comparePageView2.hide();
        List<Attachment> afterAttachments = proposal.getAfterImages();
        int idxFirstImage = 0;
        // In debug builds without "after" images, the second "before" image is shown as the "after" one
        if ((afterAttachments == null || afterAttachments.size() == 0) && App.isDebug()) {
            afterAttachments = imageAttachments;
            idxFirstImage = 1;
        }
        // idxFirstImage is 1 only in the debug fallback. The before list then needs at least two
        // entries: with two, the second becomes the "after" image; with one, the card stays
        // single-image.
        if (afterAttachments != null && afterAttachments.size() > 0) {
            // Получаем URL attachment после благоустройства
            if (afterAttachments.size() > idxFirstImage) {
                holder.icImageAttachment.setBound(0.5f);
                holder.icImageAttachment.setVisibleSplitter(true);

                Glide.with(holder.view.getContext())
                        .load(afterAttachments.get(idxFirstImage).getPreview())
                        .placeholder(R.drawable.bg_image_placeholder)
                        .into(holder.icImageAttachment.getImage2());

                // Вешаем лейблы "До" и "После"
                comparePageView1.onFirst();
                comparePageView2.onSecond();
            }
            // The count shows the number of "before" images only; "after" images are not added.
            holder.imageCount.setText(String.valueOf(imageAttachments.size()));
        } else {
            holder.imageCount.setText(String.valueOf(imageAttachments == null ? 0 : imageAttachments.size()));
        }

        Author author = proposal.getAuthor();
        // The unread marker appears only on the user's own proposals that have unread responses.
        holder.ivUnreadProposal.setVisibility(proposal.isMy() && proposal.haveUnreadResponses() ? VISIBLE : GONE);

        if (proposal.getGroupProposal() == null) {
            // A missing author is shown as the current user.
            if (author == null || author.itsMe) {
                holder.tvAuthor.setText(R.string.self_author);
            } else {
                holder.tvAuthor.setText(author.fullName());
            }
        }

        holder.tvMessage.setText(proposal.getMessage());
        // The card uses a throttled click, so rapid repeated taps do not open the proposal several
        // times. The lambda returns null to satisfy the Kotlin function type.
        ThrottlingClickKt.setThrottlingClick(holder.cardView, v -> {
            if (onRecyclerClickListener != null) onRecyclerClickListener.onProposalClick(proposal);
            return null;
        });
        holder.llComments.setOnClickListener(v -> {
            if (onRecyclerClickListener != null) onRecyclerClickListener.onProposalClick(proposal);
        });
        holder.llAttachments.setOnClickListener(v -> {
            if (onRecyclerClickListener != null) onRecyclerClickListener.onProposalClick(proposal);
        });
        // Each tap reports onLikeProposalClick; the listener decides whether to like or unlike.
        // The new state comes back through a PROPOSAL_LIKE_STATE_CHANGED payload.
        holder.ivLikeComment.setOnClickListener(v -> {
            if (onRecyclerClickListener != null) onRecyclerClickListener.onLikeProposalClick(proposal);
        });
        // The payload path uses the same method, so full and partial binds show likes the same
        // way.
        holder.showLikeStatistic(proposal);

        if (proposal.getCategory() == null) {
            holder.setTextCategoryType("");
        } else {
            holder.setTextCategoryType(proposal.getCategory().getName());
        }
        // A null author yields a null avatar URL, which is still handed to Glide with the circular
        // placeholder configured.
        String authorAvatar = author != null ? author.getAvatar() : null;
        Glide.with(holder.view.getContext())
                .load(authorAvatar)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .circleCrop()
                .into(holder.ivAvatar);

        // Example: with 10 items and isLastDataSet true, only position 9 shows the panel. Every
        // other card sets GONE, which clears the panel on recycled holders.
        boolean showEndedLabel = (position == getItemCount() - 1) && this.isLastDataSet;
        holder.endedHiddenPanel.setVisibility(showEndedLabel ? VISIBLE : GONE);

        holder.fvFavorites.setActive(proposal.isFavorite);
        if (this.onChangeFavoriteStatus != null) {
            // The favorite toggle only reports the click; the visible state is updated later
            // through setActive, either by a rebind or by the PROPOSAL_FAVORITE_STATE_CHANGED
            // payload.
            holder.fvFavorites.setOnClickListener(view -> onChangeFavoriteStatus.onClicked(proposal));
        }
    }

    private void bindCommonQuestion(ItemQuestionView view, QuestionOrganization question) {
        // The click callback opens the question detail screen, passing whether the question's
        // author is the current user. A null author counts as not the user's. The lambda returns
        // null for the Kotlin function type.
        view.bind(question, questionOrganization -> {
            boolean isMy = question.getAuthor() != null && question.getAuthor().getItsMe();
            QuestionDetailActivity.show(view.getContext(), questionOrganization.getId(), isMy);
            return null;
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Items without a proposal are treated as questions. Among proposals, a non-zero draftId
        // takes precedence over a group proposal.
        Proposal proposal = getItem(position).getProposal();
        int vType = PROPOSAL;
        if (proposal != null) {
            if (proposal.getDraftId() != 0) {
                vType = DRAFT;
            } else if (proposal.getGroupProposal() != null) {
                vType = GROUP_PROPOSAL;
            }
        } else {
            vType = QUESTION;
        }
        return vType;
    }

    /**
     * Callback for the share and favorite actions; it receives the proposal bound to the tapped
     * card.
     */
    public interface OnItemClickListener {
        void onClicked(Proposal proposal);
    }

    @Deprecated
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvProposalType;
        TextView tvDatePublished;
        TextView tvStatus;
        TextView tvAuthor;
        TextView tvMessage;
        TextView tvCommentsCount;
        CardView cardView;
        TextView imageCount;
        LinearLayout statusView;
        TextView categoryType;
        MessagesInTheEndedView endedHiddenPanel;
        ImageView ivAvatar;
        LinearLayout llComments;
        LinearLayout llAttachments;
        LinearLayout llShare;
        ImageCompareView icImageAttachment;
        ConstraintLayout clImageContainer;
        ImageView ivLikeComment;
        TextView tvCountLikes;
        TextView tvGroupProposal;
        FavoritesView fvFavorites;
        ImageView ivUnreadProposal;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            tvProposalType = view.findViewById(R.id.tvProposalType);
            tvDatePublished = view.findViewById(R.id.tvDatePublished);
            tvStatus = view.findViewById(R.id.tvProposalStatus);
            tvAuthor = view.findViewById(R.id.tvAuthorName);
            tvMessage = view.findViewById(R.id.proposalText);
            tvCommentsCount = view.findViewById(R.id.tvCommentsCount);
            cardView = view.findViewById(R.id.cardView);
            imageCount = view.findViewById(R.id.tvAttachmentsCount);
            statusView = view.findViewById(R.id.flStatus);
            categoryType = view.findViewById(R.id.tvCategoryType);
            endedHiddenPanel = view.findViewById(R.id.endedHiddenPanel);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            llComments = view.findViewById(R.id.llComments);
            llAttachments = view.findViewById(R.id.llAttachments);
            llShare = view.findViewById(R.id.llShare);
            icImageAttachment = view.findViewById(R.id.icImageAttachment);
            // findViewById returns null when the view lacks the id. Only a view that has the
            // compare widget gets its two label pages, which bindProposal later casts back to
            // ComparePageView.
            if (icImageAttachment != null) {
                icImageAttachment.setView1(new ComparePageView(view.getContext()))
                        .setView2(new ComparePageView(view.getContext()));
            }
            clImageContainer = view.findViewById(R.id.clImageContainer);
            ivLikeComment = view.findViewById(R.id.ivLikeComment);
            tvCountLikes = view.findViewById(R.id.tvCountLikes);
            tvGroupProposal = view.findViewById(R.id.tvGroupProposal);
            fvFavorites = view.findViewById(R.id.fvFavorites);
            ivUnreadProposal = view.findViewById(R.id.ivUnreadProposal);
        }

        /**
         * Swaps the normal divider for the draft divider and hides the action row for draft cards.
         */
        public void adaptForDraft() {
            view.findViewById(R.id.flDividerDraft).setVisibility(VISIBLE);
            view.findViewById(R.id.flDivider).setVisibility(GONE);
            view.findViewById(R.id.llActionContainer).setVisibility(GONE);
        }

        /**
         * Group cards show the group marker instead of the author's avatar.
         */
        public void adaptForGroupProposal() {
            tvGroupProposal.setVisibility(VISIBLE);
            ivAvatar.setVisibility(GONE);
        }

        public void setTextCategoryType(String type) {
            // The category view may be absent from a layout, so a null lookup is tolerated here.
            if (categoryType == null) return;
            categoryType.setText(type);
        }

        /**
         * Without like statistics the card shows zero likes and the unliked icon. The filled icon
         * is used only when the status is Like.
         */
        public void showLikeStatistic(Proposal proposal) {
            int countLikes = 0;
            LikeStatus likeStatus = LikeStatus.No;
            if (proposal.getLikesStatistic() != null) {
                countLikes = proposal.getLikesStatistic().getLikes();
                likeStatus = proposal.getLikesStatistic().getLikeStatus();
            }
            tvCountLikes.setText("" + countLikes);
            // INVISIBLE rather than GONE keeps the counter's space, so the row does not shift when
            // the count goes from 0 to 1.
            tvCountLikes.setVisibility(countLikes > 0 ? VISIBLE : INVISIBLE);
            Drawable likeIcon = ResourcesCompat.getDrawable(
                    this.view.getResources(),
                    likeStatus == LikeStatus.Like
                        ? R.drawable.ic_comment_like_my
                        : R.drawable.ic_comment_like,
                    null);
            ivLikeComment.setImageDrawable(likeIcon);
        }

        public void showFavoriteState(boolean active) {
            // Used by the favorite payload to update the toggle without a full rebind.
            fvFavorites.setActive(active);
        }
    }

    /**
     * Receives taps on a proposal card and on its like icon from bindProposal.
     */
    public interface OnRecyclerClickListener {
        void onProposalClick(Proposal proposal);
        void onLikeProposalClick(Proposal proposal);
        void onDislikeProposalClick(Proposal proposal);
    }
}
