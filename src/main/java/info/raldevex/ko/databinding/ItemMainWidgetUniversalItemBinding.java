/*
 * Wraps the item_main_widget_universal_item layout, whose root is a CardView, with typed final
 * fields for that root and twelve child views, including a BgShapeView, a ConstraintLayout, a
 * RelativeLayout and five TextViews. The inflate overloads build the tree and pass its root to
 * bind, which can also be used on a root inflated elsewhere. Unlike the other fields, cardView is
 * not looked up by id: bind casts the root itself, so cardView and getRoot() return the same
 * object. bind returns only once every looked-up child is found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

public final class ItemMainWidgetUniversalItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final BgShapeView bgvContainer;

    /**
     * Same object as rootView, set from the cast root in bind rather than found by id, so any
     * change made through one shows through the other.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clImageContainer;

    @NonNull
    public final ImageView ivBgImage;

    @NonNull
    public final ImageView ivTitleImage;

    @NonNull
    public final LinearLayout llActionContainer;

    @NonNull
    public final LinearLayout llComments;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvCommentsCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewsCount;

    private ItemMainWidgetUniversalItemBinding(@NonNull CardView rootView,
            @NonNull BgShapeView bgvContainer, @NonNull CardView cardView,
            @NonNull ConstraintLayout clImageContainer, @NonNull ImageView ivBgImage,
            @NonNull ImageView ivTitleImage, @NonNull LinearLayout llActionContainer,
            @NonNull LinearLayout llComments, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvCommentsCount, @NonNull TextView tvDate, @NonNull TextView tvLabel,
            @NonNull TextView tvTitle, @NonNull TextView tvViewsCount) {
        this.rootView = rootView;
        this.bgvContainer = bgvContainer;
        this.cardView = cardView;
        this.clImageContainer = clImageContainer;
        this.ivBgImage = ivBgImage;
        this.ivTitleImage = ivTitleImage;
        this.llActionContainer = llActionContainer;
        this.llComments = llComments;
        this.rlRoot = rlRoot;
        this.tvCommentsCount = tvCommentsCount;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.tvViewsCount = tvViewsCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetUniversalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the layout file are not turned into
        // layout params, and the card stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetUniversalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the CardView root itself;
        // attaching is deferred to addView below.
        View root = inflater.inflate(R.layout.item_main_widget_universal_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetUniversalItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.bgvContainer;
            // bgvContainer is checked first; if it is missing, the error names it even when the
            // root is not a CardView, because the cast below has not run yet.
            BgShapeView bgvContainer = ViewBindings.findChildViewById(rootView, id);
            if (bgvContainer == null) {
                break missingId;
            }

            // No id check is needed since the root is always present; a root of another type
            // throws ClassCastException here, after bgvContainer is found but before any other
            // lookup.
            CardView cardView = (CardView) rootView;

            id = R.id.clImageContainer;
            ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (clImageContainer == null) {
                break missingId;
            }

            id = R.id.ivBgImage;
            ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBgImage == null) {
                break missingId;
            }

            id = R.id.ivTitleImage;
            ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleImage == null) {
                break missingId;
            }

            id = R.id.llActionContainer;
            LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llActionContainer == null) {
                break missingId;
            }

            id = R.id.llComments;
            LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
            if (llComments == null) {
                break missingId;
            }

            id = R.id.rlRoot;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.tvCommentsCount;
            TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsCount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvViewsCount;
            TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvViewsCount == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as cardView.
            return new ItemMainWidgetUniversalItemBinding((CardView) rootView, bgvContainer, cardView,
                    clImageContainer, ivBgImage, ivTitleImage, llActionContainer, llComments,
                    rlRoot, tvCommentsCount, tvDate, tvLabel, tvTitle, tvViewsCount);
        }
        // id keeps the value of the last assignment before the break; with tvDate missing, the
        // lookups up to tvCommentsCount have passed and the message names a resource ending in
        // :id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
