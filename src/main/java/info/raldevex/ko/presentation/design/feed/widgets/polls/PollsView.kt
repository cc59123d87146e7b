/*
 * Shows a horizontal feed widget of poll cards. bind covers the list with a skeleton placeholder,
 * and setData swaps in real polls. When the controller has stat metadata, setData also logs the
 * first rightward scroll once. Each row is a PollsItemView that draws either a full poll card or a
 * stub image that opens a deeplink. A like tap redraws the card at once, then asks the controller
 * to change the like, and the controller's callback makes the adapter rebind that row.
 */
package info.raldevex.ko.presentation.design.feed.widgets.polls

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.database.isLike
import info.raldevex.ko.data.model.design.FeedPollsController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.databinding.ViewPollItemBinding
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.invisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class PollsView(context: Context) :
    ABaseWidgetListView<FeedPollsController.Polls, IPollsView, FeedPollsController>(
        context,
        ViewHorizontalCardsWidgetBinding::class.java
    ),
    IPollsView {

    override fun bind(widget: FeedWidget) {
        // Three placeholder rows of the poll item layout are built here, and setupView gets this
        // skeleton along with the widget's polls.
        val skeleton = provideRecycleView().applySkeleton(
            R.layout.view_poll_item,
            3,
            provideSkeletonConfig()
        )
        setupView(widget.polls(), skeleton)
    }

    override fun setData(data: List<FeedPollsController.Polls>) {
        setDataWithSkeleton(data.toMutableList())
        // The listener is added only when statMeta is non-null. dx > 0 means a scroll toward later
        // cards, and the listener removes itself before logging, so one listener logs "scroll" at
        // most once.
        controller().statMeta?.let { statMeta ->
            // Logs the first horizontal scroll once, then stops listening
            provideRecycleView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx > 0) {
                        provideRecycleView().removeOnScrollListener(this)
                        StatHelper.oneShot(statMeta, "scroll")
                    }
                }
            })
        }
    }

    override fun updateData(data: List<FeedPollsController.Polls.Item>) {
        // A List of Item is accepted where the adapter expects Polls because Kotlin's List is
        // covariant.
        adapter?.submitList(data)
    }

    override fun provideLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    override fun provideRecycleView(): RecyclerView {
        // The base list is returned with a 16-unit horizontal space decoration added through
        // addSpaceItemDecoration.
        return super.provideRecycleView()
            .addSpaceItemDecoration(16, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)
    }

    override fun provideDiffUtil(): DiffUtil.ItemCallback<FeedPollsController.Polls> {
        return object : DiffUtil.ItemCallback<FeedPollsController.Polls>() {
            override fun areItemsTheSame(
                oldItem: FeedPollsController.Polls,
                newItem: FeedPollsController.Polls
            ): Boolean {
                // Two Items count as the same row when their ids match, so an edited poll is
                // diffed as a change, not a remove plus insert. Stubs and mixed pairs fall back to
                // equals, so an Item and a Stub match only if equals says they do.
                return if (oldItem is FeedPollsController.Polls.Item && newItem is FeedPollsController.Polls.Item) oldItem.id == newItem.id
                else oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FeedPollsController.Polls,
                newItem: FeedPollsController.Polls
            ): Boolean {
                // Any difference reported by equals makes DiffUtil rebind that row.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: List<FeedPollsController.Polls>
    ) {
        (holder.itemView as? PollsItemView)?.let {
            // The like callback reads bindingAdapterPosition when the controller answers, not the
            // position captured at bind time, so the refresh targets the row's current index.
            when (val item = data[position]) {
                is FeedPollsController.Polls.Item -> it.bind(
                    item,
                    { controller().onLike(it) { adapter?.notifyItemChanged(holder.bindingAdapterPosition) } },
                    deeplinkProcessor()
                )
                is FeedPollsController.Polls.Stub -> it.bind(item, deeplinkProcessor())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same view class and viewType is ignored; the bind overload picked per
        // item decides between stub and poll.
        return object : RecyclerView.ViewHolder(
            PollsItemView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {}
    }

    private class PollsItemView(context: Context) :
        ABaseView<ViewPollItemBinding>(ViewPollItemBinding::class.java, context) {

        private val binding = getViewBinding<ViewPollItemBinding>()

        fun bind(
            poll: FeedPollsController.Polls.Item,
            onLikeClick: (FeedPollsController.Polls.Item) -> Unit,
            deeplinkProcessor: DeepLinking.Processor
        ) {
            // The root view and the main button share this, so both log "click" and send the
            // poll's deeplink intent to the processor.
            val processClick = {
                StatHelper.logStat(poll.statMeta, "click")
                deeplinkProcessor.deeplinkProcessing(
                    DeepLinking(context).setDeepLink(poll.deeplink).intent
                )
            }
            val finishedColor = ContextCompat.getColor(context, R.color.button_finished_poll)
            val startedColor = ContextCompat.getColor(context, R.color.button_started_poll)
            binding.ivTitleImage.setImage(poll.image?.url)
            // Finished polls get the results label and finished tint. Open polls get the survey
            // label and started tint, and their subtitle is the formatted endDate or null text
            // when endDate is null.
            if (poll.isFinished) {
                binding.btnMain.text = context.getString(R.string.see_results)
                binding.btnMain.background.setTint(finishedColor)
                binding.tvPollSubTitle.setTextColor(finishedColor)
                binding.tvPollSubTitle.text = "Пройден"
            } else {
                binding.btnMain.text = context.getString(R.string.take_a_survey)
                binding.btnMain.background.setTint(startedColor)
                binding.tvPollSubTitle.setTextColor(startedColor)
                binding.tvPollSubTitle.text = poll.endDate?.run {
                    "до ${Utils.sFormatPeriod.format(poll.endDate)}"
                }
            }
            binding.tvComments.text = poll.comments.toString()
            binding.tvPollTitle.text = poll.title.toString()
            // The stat is read from the like state before the toggle. changeLikeState redraws from
            // the unchanged poll, and only then is the poll handed on. For example, 5 likes and
            // not liked logs "like" and shows 6 in the accent color.
            binding.tvLikes.setThrottlingClickWithAnim {
                if (poll.likes.isLike()) StatHelper.logStat(poll.statMeta, "unlike")
                else StatHelper.logStat(poll.statMeta, "like")
                changeLikeState(poll)
                onLikeClick(poll)
            }
            binding.ivShare.setThrottlingClickWithAnim {
                StatHelper.logStat(poll.statMeta, "share")
                poll.share?.shareLink(context)
            }
            binding.tvComments.setThrottlingClickWithAnim {
                StatHelper.logStat(poll.statMeta, "comment")
                PollDetailActivity.openComments(context, poll.id.toInt())
            }
            // These listeners are set again on every bind, so a reused view acts on the poll it
            // now shows.
            binding.root.setThrottlingClickWithAnim { processClick() }
            binding.btnMain.setThrottlingClickWithAnim { processClick() }
            // The stub card is hidden and the content shown before the like counter is drawn from
            // the poll's current likes.
            enableStub(false)
            setLikeState(poll.likes?.likes, poll.likes.isLike())
        }

        fun bind(
            stub: FeedPollsController.Polls.Stub,
            deeplinkProcessor: DeepLinking.Processor
        ) {
            // Only cvStub gets a click listener here, and it logs "click" with the stub's statMeta
            // before opening its deeplink.
            enableStub(true)
            binding.ivStub.setImage(stub.image)
            binding.cvStub.setThrottlingClick {
                StatHelper.logStat(stub.statMeta, "click")
                deeplinkProcessor.deeplinkProcessing(
                    DeepLinking(context).setDeepLink(stub.deeplink).intent
                )
            }
        }

        private fun enableStub(state: Boolean) {
            // llRoot and cvStub take opposite visibility for the same state, so one bind call
            // fully switches the card mode.
            if (state) binding.llRoot.invisible()
            else binding.llRoot.visible()
            binding.cvStub.gone(!state)
        }

        private fun changeLikeState(item: FeedPollsController.Polls.Item) {
            // A liked poll adds -1 and an unliked one adds +1, so 10 liked becomes 9 unliked. When
            // likes is null, both the count and the flag stay null.
            val likesCount = item.run { likes?.likes?.plus(if (item.likes.isLike()) -1 else 1) }
            val isLiked = item.run { likes?.isLike()?.not() }
            setLikeState(likesCount, isLiked)
        }

        private fun setLikeState(likesCount: Int?, isLiked: Boolean?) {
            // A null count becomes the text "null" through toString. Only isLiked == true gives
            // the accent tint; false and null both use the icon color.
            binding.tvLikes.text = likesCount.toString()
            val color = ContextCompat.getColor(
                context,
                if (isLiked == true) R.color.accent else R.color.icon
            )
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvLikes,
                ColorStateList.valueOf(color)
            )
        }
    }
}
