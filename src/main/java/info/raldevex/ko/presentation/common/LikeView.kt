/*
 * Custom like button whose state lives in three properties, each of whose setters pushes its value
 * straight into the bound views. The active flag picks which icon is shown, the dislike flag turns
 * the icons upside down, and the counter sets the number text. Initial values come from the
 * LikeView styled attributes read in init, which can also replace both icons, size the icon box
 * and pad the root. Clicks set on the view are forwarded to the inner root layout, which also
 * carries the ripple background.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.LikeViewBinding

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class LikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<LikeViewBinding>(LikeViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: LikeViewBinding
        get() = viewBinding

    // Setter form the screens call; JVM names differ from the properties' setters.
    @JvmName("putActive") fun setActive(value: Boolean) { isActive = value }
    @JvmName("putLikeCounter") fun setLikeCounter(value: Int) { likeCounter = value }

    var isActive: Boolean = false
        set(value) {
            field = value
            binding.vsvLikes.showViewIndex = if (value) 1 else 0
        }

    var isDislike: Boolean = false
        set(value) {
            field = value
            binding.vsvLikes.rotation = if (value) 180f else 0f
        }

    var likeCounter: Int = 0
        set(value) {
            field = value
            binding.tvCounter.text = value.toString()
            // A zero count hides the text, so 0 leaves only the icon while 5 shows "5".
            binding.tvCounter.visible(value != 0)
        }

    /**
     * This block must stay below the property declarations. Their initializers assign the fields
     * directly, so if they ran after this block they would reset the attribute values without
     * updating the views.
     */
    init {
        // Indexes below refer to the attributes of R.styleable.LikeView
        context.theme.obtainStyledAttributes(attrs, R.styleable.LikeView, defStyleAttr, 0).apply {
            try {
                isActive = getBoolean(0, false)
                isDislike = getBoolean(1, false)
                likeCounter = getInt(3, 0)

                // Resource ids are positive, so the -1 default means the attribute is absent and
                // the layout's own icon stays.
                getResourceId(2, -1).let {
                    if (it > -1) {
                        binding.ivLikeActive.setImageDrawable(ContextCompat.getDrawable(context, it))
                    }
                }

                getResourceId(4, -1).let {
                    if (it > -1) {
                        binding.ivLikeInactive.setImageDrawable( ContextCompat.getDrawable(context, it))
                    }
                }

                // A size of 0 or less is ignored. A positive size sets both width and height,
                // which keeps the icon box square.
                getDimensionPixelSize(6, 0).let {
                    if (it > 0) {
                        binding.vsvLikes.apply { layoutParams = layoutParams.also { params ->
                            params.height = it
                            params.width = it }
                        }
                    }
                }

                // Unlike the size, a padding of 0 is still applied, because only the -1 default is
                // skipped.
                getDimensionPixelSize(5, -1).let {
                    if (it > -1) {
                        binding.llRoot.setPadding(it, it, it, it)
                    }
                }
            } finally {
                recycle()
            }
        }
        binding.llRoot.background = ContextCompat.getDrawable(context, R.drawable.ripple_round_heart_like)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.llRoot.setOnClickListener(listener)
    }

}
