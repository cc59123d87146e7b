/*
 * Switches the feed header between two looks as the list scrolls: scrolling down animates the
 * background to white, the title to black and swaps the icon, and scrolling back up to the very
 * top animates the reverse. One scroll listener keeps the colors last reached and a busy flag.
 * onScrolled picks the target, animateColorChange runs the background, title and icon animators
 * together, and the set's end callback stores the new colors and clears the flag.
 */
package info.raldevex.ko.presentation.design.feed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.databinding.FragmentFeedBinding

/**
 * Each call adds another listener with its own state; context is only used to resolve the three
 * colors.
 */
fun FragmentFeedBinding.animateHeader(context: Context) {
    rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private val transparentBackgroundColor = ContextCompat.getColor(context, R.color.white_transparent)
        private val blackTextColor = ContextCompat.getColor(context, R.color.text_black)
        private val whiteColor = ContextCompat.getColor(context, R.color.white)

        private val iconWhite = R.drawable.ic_ko_share
        private val iconBlack = R.drawable.ic_ko_black

        // These fields hold the colors last reached, not the ones being animated toward; they
        // change only in onEnd, so the target checks below stay true until an animation finishes.
        private var currentBackgroundColor = transparentBackgroundColor
        private var currentTextColor = whiteColor
        // Set when the AnimatorSet starts and cleared when it ends; while true, every scroll event
        // is ignored, so a burst of events starts only one animation.
        private var isAnimating = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Анимация должна срабатывать только на фиксированный color на прокрутке вниз и обратно

            if (isAnimating) return

            // Example: scrolling down with dy = 12 while the header is transparent starts the
            // change to white. Events during the next 300 ms are dropped by the flag, and after
            // onEnd the color check fails, so nothing repeats.
            if (dy > 0 && currentBackgroundColor != whiteColor) {
                animateColorChange(currentBackgroundColor, whiteColor,
                    currentTextColor, blackTextColor, iconBlack) {
                    currentBackgroundColor = whiteColor
                    currentTextColor = blackTextColor
                }
            } else if (dy < 0 && isAtTop(recyclerView) && currentBackgroundColor != transparentBackgroundColor) {
                // Upward scrolling in mid-list does nothing; the reverse waits until the scroll
                // offset is exactly 0.
                animateColorChange(currentBackgroundColor, transparentBackgroundColor,
                    currentTextColor, whiteColor, iconWhite) {
                    currentBackgroundColor = transparentBackgroundColor
                    currentTextColor = whiteColor
                }
            }
        }

        private fun isAtTop(recyclerView: RecyclerView): Boolean {
            return recyclerView.computeVerticalScrollOffset() == 0
        }

        private fun animateColorChange(from: Int, to: Int, fromTextAnimate: Int, toTextAnimate: Int,
                                       toIcon: Int, onEnd: () -> Unit) {

            // ofArgb interpolates each ARGB channel separately, so the alpha of the transparent
            // color also fades across.
            val colorAnimation = ValueAnimator.ofArgb(from, to).apply {
                duration = BACKGROUND_ANIMATION_DURATION
                addUpdateListener {
                    mainHeader.root.setBackgroundColor(it.animatedValue as Int)
                }
            }

            // The property name makes ObjectAnimator call setTextColor on the title with each
            // interpolated color.
            val textAnimator = ObjectAnimator.ofArgb(mainHeader.tvMainHeaderTitle, "textColor", fromTextAnimate, toTextAnimate).apply {
                duration = TEXT_ANIMATION_DURATION
            }

            // When this fade-out starts, the listener sets the new drawable and starts a separate
            // fade-in on the same view, outside the set, so the set's end does not wait for it.
            val iconAlpha = ObjectAnimator.ofFloat(mainHeader.ivMainHeaderIcon, "alpha", 1f, 0f).apply {
                duration = ICON_ANIMATION_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                        mainHeader.ivMainHeaderIcon.setImageResource(toIcon)

                        ObjectAnimator.ofFloat(mainHeader.ivMainHeaderIcon, "alpha", 0f, 1f).apply {
                            duration = ICON_ANIMATION_DURATION
                        }.also {
                            it.start()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) { }
                    override fun onAnimationRepeat(animation: Animator) { }
                })
            }

            AnimatorSet().apply {
                playTogether(colorAnimation, textAnimator, iconAlpha)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        onEnd()
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationRepeat(animation: Animator) { }
                })
            }.also {
                it.start()
            }
        }
    })
}

/**
 * Durations are in milliseconds; because they are equal, the three parallel animators finish
 * together.
 */
private const val BACKGROUND_ANIMATION_DURATION = 300L
private const val ICON_ANIMATION_DURATION = 300L
private const val TEXT_ANIMATION_DURATION = 300L
