/*
 * Shows a full-screen card for one Mayor record passed in through an Intent extra. show() puts the
 * Mayor into the Intent under MAYOR_KEY, and onCreate reads it back and fills the image, title and
 * HTML content. It also fills an optional video link row. If no Mayor can be read, the activity
 * finishes at once and nothing is bound.
 */
package info.raldevex.ko.presentation.main.feed.widgets.mayor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.guber.Mayor
import info.raldevex.ko.databinding.ActivityMayorDetailBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.common.visible

class MayorDetailActivity : ABaseActivity<ActivityMayorDetailBinding>(
    ActivityMayorDetailBinding::class.java,
    R.id.container) {

    companion object {
        private const val MAYOR_KEY = "MAYOR_KEY"

        /**
         * Does nothing when context is null. The Mayor is stored as an extra and read back with
         * getParcelable in getMayor, so both sides must use the same key.
         */
        fun show(context: Context?, data: Mayor) {
            context?.let {
                val intent = Intent(context, MayorDetailActivity::class.java)
                intent.putExtra(MAYOR_KEY, data)
                context.startActivity(intent)
            }
        }
    }

    private val binding: ActivityMayorDetailBinding
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is cleared only when the inflated layout actually contains the multiline
        // toolbar title view.
        if (findViewById<TextView>(R.id.toolbarMultilineTitle) != null) {
            setToolbarTitle("")
        }

        val mayor = getMayor()
        showBackArrowAtToolbar(true)

        mayor?.let {
            Glide.with(this)
                .load(it.image)
                .apply(RequestOptions().centerCrop())
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.ivImage)

            binding.tvTitle.text = it.contentTitle

            Tools.htmlLinks(binding.tvContent, it.content)

            // The link row is made visible only when linkToVideosText has non-blank text. A null
            // or blank text leaves the row untouched.
            if (it.linkToVideosText?.isNotBlank() == true) {
                with(binding.tvLinkToVideos) {
                    text = it.linkToVideosText
                    binding.llLinkContainer.visible(true)
                }
                // The click handler is attached only when linkToVideos is non-null, so the row can
                // be shown with no click action.
                it.linkToVideos?.let { link ->
                    binding.llLinkContainer.setOnClickListener {
                        Utils.openUrlInBrowser(binding.llLinkContainer.context, link)
                        StatHelper.logStat("Открытие видеоотчетов с карточки \"Обращение мэра\" (М)")
                    }
                }
            }
        } ?: finish()
    }

    /**
     * Returns null when the intent has no extras or no value under MAYOR_KEY. onCreate then
     * finishes the activity.
     */
    private fun getMayor(): Mayor? {
        return intent
            ?.extras
            ?.getParcelable(MAYOR_KEY) as Mayor?
    }
}
