/*
 * Shows feed events as a horizontal list of cards. Each entry is either a real event or a stub
 * card that may still show a loading skeleton. The list view owns the RecyclerView, the adapter
 * and the controller; it creates one private EventItemView per holder and routes each element to
 * the matching bind overload. setData fills the list and, when the controller has stat metadata,
 * sets up a one-time scroll log, while updateData only resubmits items to the adapter. Card clicks
 * go through the deeplink processor, and favorite taps go back to the controller.
 */
package info.raldevex.ko.presentation.design.feed.widgets.events

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedEventsController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewEventItemBinding
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.invisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class EventsView(context: Context) :
    ABaseWidgetListView<FeedEventsController.Events, IEventsView, FeedEventsController>(
        context,
        ViewHorizontalCardsWidgetBinding::class.java
    ), IEventsView {

    /**
     * Adds 16 of horizontal spacing between cards on the list the base class provides.
     */
    override fun provideRecycleView(): RecyclerView =
        super.provideRecycleView().addSpaceItemDecoration(16, SpaceItemDecoration.SpaceOrientation.HORIZONTAL)

    /**
     * Each holder wraps a fresh EventItemView built with the shared deeplink processor; there is
     * only one view type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            EventItemView(context, deeplinkProcessor())
        ) {}
    }

    override fun provideDiffUtil(): DiffUtil.ItemCallback<FeedEventsController.Events> =
        object : DiffUtil.ItemCallback<FeedEventsController.Events>() {

            // Two Items count as the same entry when their ids match, so an item whose fields
            // changed is updated in place rather than removed and re-inserted; any other pairing,
            // such as two stubs, falls back to equality.
            override fun areItemsTheSame(
                oldItem: FeedEventsController.Events,
                newItem: FeedEventsController.Events,
            ): Boolean = if (oldItem is FeedEventsController.Events.Item && newItem is FeedEventsController.Events.Item) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }

            // When equality reports a difference for the same entry, the adapter rebinds that
            // holder.
            override fun areContentsTheSame(
                oldItem: FeedEventsController.Events,
                newItem: FeedEventsController.Events,
            ): Boolean = oldItem == newItem
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: List<FeedEventsController.Events>,
    ) {
        // A holder whose view is not an EventItemView is left unbound.
        val view = holder.itemView as? EventItemView ?: return
        when (val element = data[position]) {
            is FeedEventsController.Events.Item -> {
                // Items get the controller's favorite handler, while stubs get the deeplink
                // processor because a stub card only navigates.
                view.bind(element, controller()::onFavoriteClick)
            }
            is FeedEventsController.Events.Stub -> {
                view.bind(element, deeplinkProcessor())
            }
        }
    }

    override fun bind(widget: FeedWidget) = setupView(widget.events())

    override fun setData(items: List<FeedEventsController.Events>) {
        setDataWithSkeleton(items)

        // Without stat metadata no scroll listener is attached; each call that gets past this line
        // adds a new listener.
        val statMeta = controller().statMeta ?: return

        // Logs the first horizontal scroll once, then stops listening
        provideRecycleView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a positive dx counts; the listener removes itself before logging, so each
                // listener logs at most once.
                if (dx > 0) {
                    provideRecycleView().removeOnScrollListener(this)
                    StatHelper.oneShot(statMeta, "scroll")
                }
            }
        })
    }

    override fun updateData(items: List<FeedEventsController.Events>) {
        // Unlike setData, this adds no scroll listener, and it does nothing while the adapter is
        // null.
        adapter?.submitList(items)
    }

    /**
     * The card shows either an event or a stub and switches between the two layouts with
     * enableStub. The same instance is rebound as holders are reused, so each bind resets the
     * state it touches.
     */
    private class EventItemView(
        context: Context,
        private val deeplinkProcessor: DeepLinking.Processor,
    ) : ABaseView<ViewEventItemBinding>(ViewEventItemBinding::class.java, context) {

        private val binding: ViewEventItemBinding
            get() = viewBinding

        fun bind(
            item: FeedEventsController.Events.Item,
            onFavoriteClick: (FeedEventsController.Events.Item) -> Unit,
        ) {
            with(binding) {
                skeletonLayout.showOriginal()

                tvEventTitle.text = item.title
                ivTitleImage.setImage(item.image)
                // Not free with no price gives "Платно", and not free with price 500 gives "От 500
                // ₽". A null or free paymentType gives "Бесплатно" even when a price is set.
                tvEventPrice.text = if (item.paymentType?.isFree() == false &&
                    item.price == null
                ) {
                    "Платно"
                } else if (item.paymentType?.isFree() == false && item.price != null) {
                    "От ${item.price} ₽"
                } else {
                    "Бесплатно"
                }

                tvTag.text = item.additionalInfo
                tvAgeRating.text = item.ageRating

                root.setThrottlingClickWithAnim {
                    StatHelper.logStat(item.statMeta, "click")

                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(this@EventItemView.context).setDeepLink(item.deeplink).intent
                    )
                }

                // The icon is flipped locally from item.isFavorite before the controller is
                // called, so the card shows the tap without waiting for new data; the stat is
                // logged only when a favorite is being added.
                ivFavorite.setThrottlingClickWithAnim(0L) {
                    if (!item.isFavorite) {
                        StatHelper.logStat(item.statMeta, "favorite")
                    }

                    setIsFavorite(!item.isFavorite)
                    onFavoriteClick.invoke(item)
                }
                // Sets the icon from the bound item so a reused view does not keep the previous
                // card's favorite state.
                setIsFavorite(isFavoriteState = item.isFavorite)

                // Shows the event layout and hides the stub card.
                enableStub(false)
            }
        }

        fun bind(
            stub: FeedEventsController.Events.Stub,
            deeplinkProcessor: DeepLinking.Processor,
        ) {
            with(binding) {
                enableStub(true)

                // An unloaded stub shows the skeleton instead of its content.
                if (stub.isLoaded) {
                    skeletonLayout.showOriginal()
                } else {
                    skeletonLayout.showSkeleton()
                }

                ivStub.setImage(stub.image)

                // The click uses the processor passed to this method, not the constructor field.
                cvStub.setThrottlingClickWithAnim {
                    StatHelper.logStat(stub.statMeta, "click")

                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(this@EventItemView.context).setDeepLink(stub.deeplink).intent
                    )
                }

                binding.cvContent.foreground = null
            }
        }

        /**
         * Null is treated like false and shows the inactive icon.
         */
        private fun setIsFavorite(isFavoriteState: Boolean?) {
            if (isFavoriteState == true) {
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_active)
            } else {
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_inactive)
            }
        }

        /**
         * A stub makes llRoot invisible and an item makes it visible; cvStub.gone receives the
         * negated flag.
         */
        private fun enableStub(stubEnabled: Boolean) {
            if (stubEnabled) {
                binding.llRoot.invisible()
            } else {
                binding.llRoot.visible()
            }
            binding.cvStub.gone(!stubEnabled)
        }
    }
}
