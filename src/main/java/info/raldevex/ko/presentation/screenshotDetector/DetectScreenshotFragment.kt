/*
 * Shows a mini card of one event over the blurred screenshot background and lets the user share
 * it. The event arrives as a Parcelable argument set by create(). onViewCreated fills the card
 * with the image, category, title, date, address and online/offline labels. The share button hands
 * the event to the injected EventSharerMaker, whose callback passes a non-null result to
 * ShareUtils. The close button finishes the whole host activity.
 */
package info.raldevex.ko.presentation.screenshotDetector

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.ShareUtils
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventType
import info.raldevex.ko.databinding.FragmentDetectScreenshotBinding
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import soft.eac.appmvptemplate.views.ABaseFragment

class DetectScreenshotFragment : ABaseFragment<FragmentDetectScreenshotBinding>(
    FragmentDetectScreenshotBinding::class.java
) {

    private val binding get() = viewBinding

    companion object {
        private const val ARG_EVENT = "event"
        /**
         * Build the fragment only through this method, since onViewCreated reads the event from
         * the arguments it sets.
         */
        fun create(event: Event): DetectScreenshotFragment {
            return DetectScreenshotFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EVENT, event)
                }
            }
        }
    }

    @Inject
    lateinit var eventSharerMaker: EventSharerMaker

    /**
     * Stays null if the argument is missing, and then the card stays unfilled and the share button
     * does nothing.
     */
    private var event: Event? = null

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        event = arguments?.getParcelable(ARG_EVENT)
        event?.let(::loadEventCard)
        // Closes the host activity, not just this fragment.
        binding.ivCloseScreen.setOnClickListener { activity?.finish() }
        binding.btnShareForScreenshot.setOnClickListener {
            // The callback may run with null when fetching share info fails, and may never run if
            // no image is produced.
            event?.let { event ->
                eventSharerMaker.share(event) { shareEvent: AEventsPresenter.ShareEvent? ->
                    shareEvent?.let {
                        shareFromUtils(shareEvent)
                    }
                    // Logged whenever the callback runs, even with a null result and nothing
                    // shared.
                    StatHelper.logStat(
                        "Поделился мини карточкой события (М)",
                        StatAttr().put("ID события", event.id)
                    )
                }
            }
        }
    }

    private fun shareFromUtils(share: AEventsPresenter.ShareEvent) {
        // A share result with no link is dropped without any message to the user.
        val link = share.link ?: return
        ShareUtils.share(requireContext(), link, "SHARE_TYPE_EVENT", "", share)
    }

    private fun loadEventCard(event: Event) {
        val url = event.image?.preview
        // The image view is shown even when the event has no preview URL. Glide then gets a null
        // model.
        binding.ivEventImage.visibility = View.VISIBLE
        Glide.with(requireContext())
            .load(url)
            .apply(RequestOptions().centerCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.bg_image_placeholder)
            .into(binding.ivEventImage)

        val category: Category? = event.category
        // The category row appears only for a non-null category, and its icon only when the icon
        // URL is also non-null.
        if (category != null) {
            binding.llCategoryTitleContainer.visibility = View.VISIBLE
            binding.tvCategoryTitle.text = category.title()
            val iconUrl = category.icon
            iconUrl?.run {
                binding.ivCategoryIcon.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(iconUrl)
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.drawable.wave_style_button)
                    .into(binding.ivCategoryIcon)
            }
        }
        binding.tvTitle.text = event.title
        binding.tvDate.text = event.getFormattedDateRange(true)
        binding.tvAddress.text = event.address

        // The shared container is hidden only when both the category and the types are null. An
        // empty type list keeps it visible.
        if (event.category == null && event.eventTypes == null) binding.llCategoryAndTypeContainer.visibility =
                    View.GONE
        val types: List<EventType>? = event.eventTypes
        // Runs for any non-null list, including an empty one.
        types?.run { setEventType(this) }
    }

    private fun setEventType(eventTypes: List<EventType>) {
            binding.llEventType.visibility = View.VISIBLE
            if (eventTypes.isNotEmpty()) {
                when {
                    // If every type is "offline", only the offline label shows, with the first
                    // type's title. For example, [offline "Venue"] gives "Venue".
                    eventTypes.all { it.shortName == "offline" } -> {
                        binding.llEventTypeOffline.visibility = View.VISIBLE
                        binding.llEventTypeOnline.visibility = View.GONE
                        binding.tvEventTypeOffline.text = eventTypes[0].title
                    }
                    eventTypes.all { it.shortName == "online" } -> {
                        binding.llEventTypeOffline.visibility = View.GONE
                        binding.llEventTypeOnline.visibility = View.VISIBLE
                        binding.tvEventTypeOnline.text = eventTypes[0].title
                    }
                    else -> {
                        binding.llEventTypeOffline.visibility = View.VISIBLE
                        binding.llEventTypeOnline.visibility = View.VISIBLE
                        binding.tvEventTypeOnline.text =
                            eventTypes.filter { it.shortName == "online" }[0].title ?: "онлайн"
                        binding.tvEventTypeOffline.text =
                            eventTypes.filter { it.shortName == "offline" }[0].title ?: "офлайн"
                    }
                }
            } else {
                // Reached only for an empty list, so firstOrNull gives null and the offline label
                // is shown empty.
                binding.llEventTypeOffline.visibility = View.VISIBLE
                binding.llEventTypeOnline.visibility = View.GONE
                binding.tvEventTypeOffline.text = eventTypes.firstOrNull()?.title
            }
        }
}
