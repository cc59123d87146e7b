/*
 * Wraps the item_main_widget_slider_last_card layout, giving typed final references to its
 * LinearLayout root and five child views. Both inflate overloads create the view tree and hand its
 * root to bind, which can also be called directly on a root inflated elsewhere. bind resolves
 * every child before the private constructor runs, so an instance never holds a null view. A
 * missing child ends in an exception rather than a partial binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemMainWidgetSliderLastCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImageOnboarding;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final TextView tvTitle;

    private ItemMainWidgetSliderLastCardBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView ivIcon, @NonNull ImageView ivImageOnboarding,
            @NonNull LinearLayout llTitleContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.ivImageOnboarding = ivImageOnboarding;
        this.llTitleContainer = llTitleContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetSliderLastCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetSliderLastCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, not the parent;
        // a given parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.item_main_widget_slider_last_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetSliderLastCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivImageOnboarding;
            ImageView ivImageOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (ivImageOnboarding == null) {
                break missingId;
            }

            id = R.id.llTitleContainer;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new ItemMainWidgetSliderLastCardBinding((LinearLayout) rootView, cardView, ivIcon,
                    ivImageOnboarding, llTitleContainer, tvTitle);
        }
        // id still holds the value assigned before the failed lookup, so if ivIcon is missing the
        // message ends with its full resource name, one ending in :id/ivIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
