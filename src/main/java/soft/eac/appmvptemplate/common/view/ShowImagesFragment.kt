/*
 * Shows a list of images in a full-screen dialog, one page at a time with a ViewPager2, with a
 * page indicator and close control that fade out after a delay. show() puts the images and the
 * start index into the fragment arguments. onViewCreated reads them back and loads them into the
 * adapter and indicator through setData. Each page change or image tap calls showControls, which
 * fades the controls in and then restarts the hide timer. Each page is the nested ImageView, which
 * loads its bitmap with Glide.
 */
package soft.eac.appmvptemplate.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.databinding.FragmentShowImagesDialogBinding
import soft.eac.appmvptemplate.databinding.ViewImagePageBinding
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.views.ABaseDialogFragment
import soft.eac.appmvptemplate.views.ABaseView

class ShowImagesFragment : ABaseDialogFragment<FragmentShowImagesDialogBinding>(
    FragmentShowImagesDialogBinding::class.java
) {
    private val binding by lazy { viewBinding }

    /**
     * Pages are built in code rather than inflated. Each holder's itemView is a
     * ShowImagesFragment.ImageView set to match_parent in both directions, which is the page size
     * ViewPager2 expects.
     */
    private val adapter = object : ABaseListAdapter<RecyclerView.ViewHolder, Photo.Image>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).bind(getItem(position)) {
                showControls()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only show() sets these arguments, so a fragment created any other way throws here.
        val args: Bundle = arguments ?: throw IllegalArgumentException("Arguments undefined")
        @Suppress("UNCHECKED_CAST")
        val images = args.getSerializable(ARG_IMAGES) as Array<Photo.Image>
        val selectedIndex = args.getInt(ARG_SELECTED_INDEX, 0)

        binding.run {
            vpImages.adapter = adapter
            vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    piView.setCurrentPosition(position)
                    showControls()
                }
            })
        }

        // The array is copied into an ArrayList because setData takes a MutableList.
        setData(ArrayList<Photo.Image>().apply { addAll(images) })
        // Schedules the first fade-out, so the controls disappear three seconds after the dialog
        // opens unless a page change or tap shows them again.
        hideControls()

        // Page 0 is already the default page, so the assignment is needed only for later indexes.
        if (selectedIndex > 0) binding.vpImages.currentItem = selectedIndex

        binding.flCloseDialog.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is only available once the dialog is showing, so the full-screen size
        // and translucent background are set here and not in onViewCreated.
        dialog?.window?.run {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            val backgroundColor = Color.parseColor("#66000000") // Black with 40% opacity in ARGB
            setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
    }

    private fun setData(images: MutableList<Photo.Image>) {
        adapter.setData(images)
        binding.piView.setDotCount(images.size)
    }

    private fun showControls() {
        binding.ffControls.run {
            visible(true)
            // The fade-in listener calls hideControls() when the animation ends, so the
            // three-second countdown starts only after the controls are fully visible.
            animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideControls()
                }
            }).start()
        }
    }

    /**
     * A single stored Runnable instance lets removeCallbacks find and cancel the fade that was
     * posted before.
     */
    private val hideControls = Runnable {
        binding.ffControls.run {
            animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visible(false)
                }
            }).start()
        }
    }

    private fun hideControls() {
        // Cancelling first keeps at most one pending fade, so repeated calls push the hide back
        // instead of stacking fades.
        handler.removeCallbacks(hideControls)
        handler.postDelayed(hideControls, HIDE_CONTROLS_TIMEOUT)
    }

    class ImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ABaseView<ViewImagePageBinding>(
        ViewImagePageBinding::class.java, context, attrs, defStyleAttr
    ) {
        private val binding = viewBinding

        /**
         * The current request is kept so that a recycled view can clear it before loading a new
         * image; otherwise a late bitmap could land on the wrong page.
         */
        private var currentTarget: SimpleTarget<Bitmap>? = null

        fun bind(image: Photo.Image, listener: OnClickListener) {
            binding.pvImage.setOnClickListener(listener)

            visible(binding.pbWait, true)
            currentTarget?.let { Glide.with(this).clear(it) }
            val target = object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.pvImage.setImageBitmap(resource)
                    visible(binding.pbWait, false)
                }
            }
            currentTarget = target
            // Both the local and the remote form are checked. Whichever is non-null loads into the
            // same target, and that target hides the progress bar once the bitmap arrives.
            image.asLocal()?.run {
                Glide.with(this@ImageView)
                    .asBitmap()
                    .load(this)
                    .into(target)
            }
            image.asRemote()?.run {
                Glide.with(this@ImageView)
                    .asBitmap()
                    .load(this)
                    .into(target)
            }
        }
    }

    companion object {
        private const val HIDE_CONTROLS_TIMEOUT = 3000L
        private const val ARG_IMAGES = "ARG_IMAGES"
        private const val ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX"

        /**
         * The companion object holds this handler, so every instance shares it. It uses the main
         * looper, so the fade Runnable runs on the UI thread.
         */
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * With the default selectedIndex of 0, the dialog opens on the first image.
         */
        fun show(manager: FragmentManager, images: List<Photo.Image>, selectedIndex: Int = 0) {
            val args = Bundle().apply {
                putSerializable(ARG_IMAGES, images.toTypedArray())
                putInt(ARG_SELECTED_INDEX, selectedIndex)
            }

            ShowImagesFragment().apply { arguments = args }
                .show(manager, "ShowImagesFragment")
        }
    }
}
