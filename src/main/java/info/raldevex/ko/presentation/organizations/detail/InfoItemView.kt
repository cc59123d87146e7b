/*
 * A compound row with an icon, a message text and a toggle container. It is configured from XML
 * attributes and can be rebound to a link. Each of its three properties pushes the new value
 * straight into the bound views, which lets the init block fill them from styled attributes.
 * Clicks reach the outside only through the listener stored here.
 */
package info.raldevex.ko.presentation.organizations.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.guber.Link
import info.raldevex.ko.databinding.OrganizationInfoItemViewBinding
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class InfoItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : ABaseView< OrganizationInfoItemViewBinding>(OrganizationInfoItemViewBinding::class.java, context, attr, defStyleAttr) {

    private val binding get() = viewBinding

    private var onClickListener: OnClickListener? = null

    var message: String = ""
        set(value) {
            field = value
            binding.tvMessage.text = value
        }

    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.ivIcon.setImageDrawable(value)
        }

    var expanded: Boolean = false
        set(value) {
            field = value
            binding.flToggleContainer.visible(value)
        }

    init {
        binding.tvMessage.setOnClickListener {
            onClickListener?.onClick(this)
        }
        // defStyleAttr is used as the default-style attribute, and no default style resource is
        // given. The TypedArray has to be recycled even if reading fails, which is why recycle
        // sits in finally.
        with(context.theme.obtainStyledAttributes(attr, R.styleable.InfoItemView, defStyleAttr, 0)){
            try {
                message = getString(R.styleable.InfoItemView_text) ?: ""
                expanded = getBoolean(R.styleable.InfoItemView_expanded, false)
                // -1 marks a missing icon attribute, and in that case iconDrawable stays null.
                val iconRes = getResourceId(R.styleable.InfoItemView_icon, -1)
                if (iconRes != -1) {
                    AppCompatResources.getDrawable(context, iconRes)?.let { iconDrawable = it }
                }
                // The fallback of 24 is in raw pixels, not dp. The icon gets brand-new
                // wrap-content RelativeLayout params, so any rules or margins set on it in the
                // layout XML are dropped.
                val margin = getDimensionPixelSize(R.styleable.InfoItemView_marginEnd, 24)
                val lParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                lParams.marginEnd = margin
                binding.ivIcon.layoutParams = lParams
            } finally {
                recycle()
            }
        }

    }

    fun bind(link: Link){
        binding.tvMessage.run {
            text = link.title
            // This replaces the listener set in init: a tap now opens the link's URL first and
            // then notifies the stored listener. Inside run, this is the message TextView, so the
            // listener receives that view here, whereas the init listener passes the whole item.
            setOnClickListener {
                Utils.openUrlInBrowser(context, link.url)
                onClickListener?.onClick(this)
            }
        }
    }

    fun showIcon(show: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.ivIcon.visibility = if (show) VISIBLE else INVISIBLE
    }

    /**
     * The listener is stored without calling super, so only taps on the message text reach it,
     * never taps on the rest of the row.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }
}
