/*
 * Wraps the item_main_widget_sliders_onboarding layout, binding its LinearLayout root and eight
 * child views (three images, three texts, a card and a title container) to typed final fields.
 * Either inflate overload builds the tree and passes its root to bind; bind alone suits a root
 * inflated elsewhere. All eight children must be found before the private constructor is reached,
 * so a returned instance has no null fields. Any missing child ends in NullPointerException naming
 * the first missing id.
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

public final class ItemMainWidgetSlidersOnboardingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImageOnboarding;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final TextView tvRecomendations;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private ItemMainWidgetSlidersOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView ivBottomIcon, @NonNull ImageView ivIcon,
            @NonNull ImageView ivImageOnboarding, @NonNull LinearLayout llTitleContainer,
            @NonNull TextView tvRecomendations, @NonNull TextView tvText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBottomIcon = ivBottomIcon;
        this.ivIcon = ivIcon;
        this.ivImageOnboarding = ivImageOnboarding;
        this.llTitleContainer = llTitleContainer;
        this.tvRecomendations = tvRecomendations;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetSlidersOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetSlidersOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout's root; passing true here would make
        // inflate return parent instead, which bind would then treat as the root.
        View root = inflater.inflate(R.layout.item_main_widget_sliders_onboarding, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetSlidersOnboardingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            // Lookups run in field order, so with both cardView and tvText missing the exception
            // names cardView, the earlier one.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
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

            id = R.id.tvRecomendations;
            TextView tvRecomendations = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomendations == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting happens only after every lookup succeeds; a root that is not a LinearLayout
            // throws ClassCastException here rather than a missing-view error.
            return new ItemMainWidgetSlidersOnboardingBinding((LinearLayout) rootView, cardView,
                    ivBottomIcon, ivIcon, ivImageOnboarding, llTitleContainer, tvRecomendations,
                    tvText, tvTitle);
        }
        // getResourceName turns the id left by the failed step into a full name, one ending in
        // :id/tvRecomendations if that view is absent, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
