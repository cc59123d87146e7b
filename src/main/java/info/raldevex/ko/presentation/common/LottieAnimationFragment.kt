/*
 * Dialog fragment that plays one raw Lottie animation a single time and then closes itself. The
 * animation id travels in the arguments bundle, which show sets before the fragment is shown, so
 * onViewCreated can read it and it survives recreation. Playback ends in one of two ways: on its
 * own, through the animator listener, or when the user taps the animation, which cancels it. Both
 * paths dismiss the dialog.
 */
package info.raldevex.ko.presentation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView

import info.raldevex.ko.R

class LottieAnimationFragment : AppCompatDialogFragment(R.layout.fragment_lottie_animation) {
    /**
     * The view is looked up on first use, and that use must come after the view exists, because
     * before then the lookup throws.
     */
    private val lottieAnimation: LottieAnimationView by lazy {
        view?.findViewById(R.id.lottieAnimation) ?: throw IllegalStateException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animationId = animationId()
        // A missing argument reads as 0, so the dialog closes at once instead of showing an empty
        // animation.
        if (animationId == 0) {
            dialog?.dismiss()
            return
        }
        lottieAnimation.apply {
            setOnClickListener {
                lottieAnimation.cancelAnimation()
                dialog?.dismiss()
            }
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dialog?.dismiss()
                }
            })
            setAnimation(animationId)
            playAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        if (layoutParams != null) {
            layoutParams.width = MATCH_PARENT
            // The window spans the screen width but keeps the animation's own height.
            layoutParams.height = WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    @RawRes
    private fun animationId(): Int {
        return arguments?.getInt(ARG_ANIMATION_ID, 0) ?: 0
    }

    companion object {
        fun show(fragmentManager: FragmentManager, @RawRes animationId: Int): LottieAnimationFragment {
            return LottieAnimationFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putInt(ARG_ANIMATION_ID, animationId)
                    }
                }
                .also {
                    // The tag includes the id, for example ANIMATION_42 for id 42.
                    it.show(fragmentManager, "ANIMATION_$animationId")
                }
        }

        private const val ARG_ANIMATION_ID = "ARG_ANIMATION_ID"
    }
}
