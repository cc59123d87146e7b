/*
 * Shows a full-screen pager of image URLs taken from a ShowImagesSelector in the arguments, and
 * can report page changes to a listener. A listener cannot go into a Bundle, so create stores it
 * in a static map under a random UUID key and puts only the key in the arguments.
 * onActivityCreated looks the listener up, and onDestroy removes it unless the activity is
 * changing configuration. The controls overlay fades out HIDE_CONTROLS_TIMEOUT milliseconds after
 * it was last shown. A page change or a tap on an image shows it again. The current page is
 * written to instance state and to RAMStorage.
 */
package info.raldevex.ko.presentation.images;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import info.raldevex.ko.R;
import info.raldevex.ko.app.Log;
import info.raldevex.ko.databinding.FragmentImgDialogBinding;
import info.raldevex.ko.databinding.FullImageViewItemBinding;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp;
import info.raldevex.ko.utils.ViewUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.views.PhotoView;
import soft.eac.appmvptemplate.views.ABaseView;

public class ShowImagesFragment extends ABaseFragmentMvp {

    private static final String SELECTOR = "SELECTOR";
    private static final String POSITION = "POSITION";
    private static final String SCROLL_LISTENER_KEY = "SCROLL_LISTENER_KEY";

    /**
     * Delay in milliseconds before the controls overlay fades out.
     */
    private static final long HIDE_CONTROLS_TIMEOUT = 3000;

    /**
     * Shared by all instances; an entry stays until the owning fragment's onDestroy removes it.
     */
    private static final Map<String, OnPageScrolledListener> listeners = new LinkedHashMap<>();

    /**
     * Last selected page; stays 0 until a page change is reported.
     */
    Integer savedPos = 0;
    private FragmentImgDialogBinding binding;

    /**
     * Counts page changes over this instance's lifetime; it is incremented before the listener is
     * called, so the first change reports 1.
     */
    private int scrollingPageCount = 0;

    @Nullable
    private OnPageScrolledListener onPageScrolledListener;

    private Handler handler = new Handler();
    private Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            // Fades the overlay to transparent, then sets it to GONE so it stops taking touches.
            FrameLayout view = binding.ffControls;
            if (view != null)
                view.animate()
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                view.setVisibility(View.GONE);
                            }
                        })
                        .start();
        }
    };

    public ShowImagesFragment() {
        super(FragmentImgDialogBinding.class);
    }

    public static ShowImagesFragment create(ShowImagesSelector selector, OnPageScrolledListener onPageScrolledListener) {
        Bundle args = new Bundle();
        args.putParcelable(SELECTOR, selector);
        // Without a listener no key is stored, so the lookup in onActivityCreated yields null.
        if (onPageScrolledListener != null) {
            String key = UUID.randomUUID().toString();
            listeners.put(key, onPageScrolledListener);
            args.putString(SCROLL_LISTENER_KEY, key);
        }
        ShowImagesFragment showImagesFragment = new ShowImagesFragment();
        showImagesFragment.setArguments(args);
        return showImagesFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentImgDialogBinding) getViewBinding();
        // Reads the page written by onSaveInstanceState.
        if (savedInstanceState != null)
            binding.vpImages.setCurrentItem(savedInstanceState.getInt(POSITION));
        binding.vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                savedPos = pos;
                // Every page change shows the controls again and restarts the hide countdown.
                showControls();

                scrollingPageCount+=1;
                if(onPageScrolledListener != null)
                    onPageScrolledListener.onScroll(scrollingPageCount);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause writes the current page under CURRENT_ATTACHMENT_POS.
        RAMStorage.putForce("CURRENT_ATTACHMENT_POS", savedPos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, savedPos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The entry is kept across a configuration change, so the recreated fragment finds it.
        FragmentActivity activity = getActivity();
        // A fragment with no activity counts as not changing configuration, so its entry is
        // removed.
        if (activity == null || !activity.isChangingConfigurations()) {
            Bundle args = getArguments();
            if (args != null)
                listeners.remove(args.getString(SCROLL_LISTENER_KEY));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.flBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // After going back, restores the toolbar and leaves full-screen mode when the host
                // is an ABaseActivity.
                if (activity != null) activity.onBackPressed();
                if (activity instanceof ABaseActivity) {
                    ABaseActivity a = (ABaseActivity) activity;
                    a.showToolbar(true);
                    a.setFullScreen(false);
                }
            }
        });
        Bundle args = getArguments();
        ShowImagesSelector selector = args.getParcelable(SELECTOR);
        // Without a selector no adapter is set and the hide timer is never started.
        if (selector == null) {
            Log.e(this.getClass().getSimpleName(), "selector null!");
            return;
        }
        onPageScrolledListener = listeners.get(args.getString(SCROLL_LISTENER_KEY));
        setData(selector);
        // Starts the first countdown so the controls fade out after the timeout.
        hideControls();
    }

    private void setData(ShowImagesSelector selector) {
        String[] urls = selector.getImageUrls();
        Adapter adapter = new Adapter(urls, v -> showControls());
        binding.vpImages.setAdapter(adapter);
        binding.indicator.attachToPager(binding.vpImages);
        int clickedIndex = selector.getClickedIndex();
        // A clickedIndex of 0 or less leaves the pager on its first page.
        if (clickedIndex > 0)
            binding.vpImages.setCurrentItem(clickedIndex);
    }

    private void showControls() {
        binding.ffControls.setVisibility(View.VISIBLE);
        // When the fade-in ends, hideControls re-arms the timer, so the overlay stays visible for
        // the full timeout after each show.
        binding.ffControls.animate()
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideControls();
                    }
                })
                .start();
    }

    private void hideControls() {
        // Removing the pending runnable first keeps only one hide scheduled, so each call restarts
        // the 3000 ms countdown instead of stacking hides.
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, HIDE_CONTROLS_TIMEOUT);
    }

    @Override
    public void initEdgeToEdge(View root) {
        super.initEdgeToEdge(root);
        ViewUtilsKt.setSystemBarPadding(root.findViewById(R.id.flBackArrow));
        ViewUtilsKt.marginFromNavigationBar(root.findViewById(R.id.indicator), 12);
    }

    public interface OnPageScrolledListener {
        void onScroll(int pageNumber);
    }

    /**
     * One pager page: a zoomable PhotoView with a loading spinner over it.
     */
    static class Image extends ABaseView {
        PhotoView image = findViewById(R.id.pvImage);
        ProgressBar pbLoading = findViewById(R.id.pbLoading);

        public Image(Context context) {
            super(FullImageViewItemBinding.class, context);
        }

        public void bind(String url, View.OnClickListener listener) {
            ImageView image = this.image;
            ProgressBar pbLoading = this.pbLoading;
            pbLoading.setVisibility(View.VISIBLE);
            // The spinner is hidden on both success and failure. Returning false lets Glide go on
            // to set the image or its error drawable. DiskCacheStrategy.NONE keeps the image out
            // of Glide's disk cache.
            Glide.with(getContext())
                    .load(url)
                    .apply(RequestOptions.fitCenterTransform())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pbLoading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pbLoading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(image);
            image.setOnClickListener(listener);
        }
    }

    /**
     * Builds a new Image view for each position, bound to that URL and to the tap listener that
     * shows the controls. A null URL array yields no pages.
     */
    private static class Adapter extends PagerAdapter {

        private final String[] links;
        private final View.OnClickListener listener;

        Adapter(String[] links, View.OnClickListener listener) {
            this.links = links;
            this.listener = listener;
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same instance.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Image image = new Image(container.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(params);
            container.addView(image);
            image.bind(links[position], listener);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the page view, so it can be removed from the container directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return links != null ? links.length : 0;
        }
    }

}
