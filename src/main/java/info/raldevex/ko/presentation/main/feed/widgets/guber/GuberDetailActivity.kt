/*
 * Shows the full card of a Guber item passed in through the launching intent, and finishes at once
 * when none is there. onCreate fills the image, the locale-specific texts and documents, the
 * contact rows with their site links, and a list of video links. The first three video links go
 * into one container and any further ones into a second, hidden container that a button expands
 * and collapses. Most added views also log a stat when clicked.
 */
package info.raldevex.ko.presentation.main.feed.widgets.guber

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.directLine.Attachment
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.data.model.rest.guber.Link
import info.raldevex.ko.databinding.ActivityGuberDetailBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.direct_line.AttachmentDocumentView
import info.raldevex.ko.presentation.organizations.detail.InfoItemView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

class GuberDetailActivity : ABaseActivity<ActivityGuberDetailBinding>(
    ActivityGuberDetailBinding::class.java
) {

    private val binding: ActivityGuberDetailBinding get() = viewBinding

    companion object {
        private const val GUBER_KEY = "GUBER_KEY"
        private const val IS_NEED_SCROLL = "IS_NEED_SCROLL"

        /**
         * Does nothing when context is null. The Guber goes in as a parcelable extra that getGuber
         * reads back, and scrollToVideoLinks is read by getScroll to scroll down to the video
         * block after start.
         */
        fun show(context: Context?, data: Guber, scrollToVideoLinks: Boolean = false) {
            context?.startActivity(Intent(context, GuberDetailActivity::class.java).apply {
                putExtra(GUBER_KEY, data)
                putExtra(IS_NEED_SCROLL, scrollToVideoLinks)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val guber = getGuber()

        // The title goes into the multiline toolbar TextView when the layout has one, and the
        // standard toolbar title is then blanked.
        findViewById<TextView>(R.id.toolbarMultilineTitle)?.let {
            it.text = "Обращение губернатора"
            setToolbarTitle("")
        }
        showBackArrowAtToolbar(true)

        // Locale lists exist only from API 24 (N), so below that null is passed to getLocale.
        val deviceLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            null
        }

        // Posted with a delay so the content below is filled and laid out first; before layout,
        // llVideoContainer.bottom is still zero and the scroll would not move.
        if (getScroll() == true) {
            binding.svScrollView.postDelayed(
                { binding.svScrollView.smoothScrollTo(0, binding.llVideoContainer.bottom) }, 500
            )
        }

        guber?.run {
            Glide.with(this@GuberDetailActivity)
                .load(image)
                .apply(RequestOptions().centerCrop())
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.ivImage)

            // Title, content, sub-description and documents come from the entry getLocale picks;
            // when it returns null, these views keep their layout values.
            getLocale(deviceLocale)?.run {
                binding.llDocuments.removeAllViews()
                attachments?.forEach {
                    addDocument(this@GuberDetailActivity, it)
                }

                binding.tvTitle.text = title
                binding.tvContent.text = content
                binding.tvSubDesc.text = subDesc
            }

            binding.tvLinksBlockTitle.text = linksBlockTitle ?: "Видеоотчеты"

            contacts?.run {
                binding.iivMail.message = mail ?: ""
                binding.iivMail.setOnClickListener {
                    Utils.openMailApp(this@GuberDetailActivity, mail)
                }
                binding.iivPhone.message = phoneDescription ?: ""
                binding.iivPhone.setOnClickListener {
                    Utils.openPhoneCall(this@GuberDetailActivity, phoneDescription)
                }
                // Cleared first so the divider check in addInfoView counts only the rows added
                // here.
                binding.llSites.removeAllViews()
                links?.forEach {
                    addInfoView(this@GuberDetailActivity, it)
                }
            }

            // Each link is routed by addVideoLinksView: with five links, three land in the visible
            // container and two in the hidden one, and the toggle button appears only when there
            // are more than three.
            links?.run {
                forEach {
                    addVideoLinksView(this@GuberDetailActivity, it)
                }
                if (size > 3) {
                    binding.btnOpenAll.visibility = View.VISIBLE
                    // The expanded state is read from whether the remaining container is shown, so
                    // no separate flag is kept; the scroll is posted so it runs after the
                    // container has been made visible.
                    binding.btnOpenAll.setOnClickListener { btn ->
                        if (!binding.llRemainingLinksContainer.isShown) {
                            (btn as MaterialButton).text = "Свернуть"
                            (btn as MaterialButton).icon =
                                ContextCompat.getDrawable(
                                    btn.context,
                                    R.drawable.ic_raw_up_violet
                                )
                            binding.llRemainingLinksContainer.visibility = View.VISIBLE
                            binding.svScrollView.postDelayed(
                                { binding.svScrollView.smoothScrollTo(0, binding.llVideoContainer.bottom) },
                                200
                            )
                            StatHelper.logStat("Открыть все видеоотчеты (М)")
                        } else {
                            (btn as MaterialButton).text = "Открыть все"
                            (btn as MaterialButton).icon =
                                ContextCompat.getDrawable(
                                    btn.context,
                                    R.drawable.ic_raw_down_violet
                                )
                            binding.llRemainingLinksContainer.visibility = View.GONE
                            StatHelper.logStat("Свернуть видеоотчеты (М)")
                        }
                    }
                }
            }
            // The explicit Unit keeps the run block's result non-null, so the elvis branch below
            // finishes the activity only when no Guber was passed, not when links is null.
            Unit
        } ?: run {
            finish()
        }
    }

    private fun addDocument(context: Context, attach: Attachment) {
        // Called once per attachment, so the documents block is switched on only when there is at
        // least one.
        setVisibility(binding.llDocuments, true)
        binding.llDocuments.addView(
            AttachmentDocumentView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bind(attach)
                setOnClickListener {
                    StatHelper.logStat("Открытие документа по 300 летию Кузбасса (М)")
                }
            }
        )
    }

    private fun addInfoView(context: Context, info: Link) {
        setVisibility(binding.llSites, true)

        // A 1dp divider goes before every row but the first, so three sites give two dividers.
        if (binding.llSites.childCount > 0) {
            binding.llSites.addView(
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dp2px(1f, context).toInt()
                    )
                    setBackgroundColor(Color.parseColor("#80B1B3C9"))
                }
            )
        }

        binding.llSites.addView(
            InfoItemView(this@GuberDetailActivity).apply {
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_globe_blue)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bind(info)
                setOnClickListener {
                    StatHelper.logStat("Переход на сайт, посвещенный 300 летию Кузбасса (М)")
                }
            }
        )
    }

    private fun addVideoLinksView(context: Context, info: Link) {
        setVisibility(binding.llVideoContainer, true)

        // The first three links fill llFirstThreeLinksContainer; from the fourth on they go to
        // llRemainingLinksContainer, which the button set up in onCreate shows or hides.
        val lv = if (binding.llFirstThreeLinksContainer.childCount < 3) {
            binding.llFirstThreeLinksContainer
        } else {
            binding.llRemainingLinksContainer
        }
        lv!!.addView(
            LinkItemView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bind(info, showIcon = true)
                // LinkItemView stores this listener and calls it after opening the URL when its
                // title is tapped.
                setOnClickListener {
                    StatHelper.logStat("Открытие видеоотчетов с карточки \"Обращение Губернатора\" (М)")
                }
            }
        )
    }

    /**
     * Null means there is no Guber extra, which makes onCreate finish the activity.
     */
    private fun getGuber(): Guber? = intent?.getParcelableExtra(GUBER_KEY)

    private fun getScroll(): Boolean? = intent?.getBooleanExtra(IS_NEED_SCROLL, false)
}
