/*
 * Wraps the item_main_widget_urban_object_item layout, giving typed final references to its
 * LinearLayout root, an inner CardView, an ImageView and a TextView. Either inflate overload
 * builds the tree and hands its root to bind, which can also bind a root inflated elsewhere. The
 * CardView cvRoot is a child found by id, not the root, so getRoot() and cvRoot are different
 * views. bind builds an instance only if all three children exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ItemMainWidgetUrbanObjectItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvRoot;

    @NonNull
    public final ImageView ivImageAttachment;

    @NonNull
    public final TextView tvUrbanObjectName;

    private ItemMainWidgetUrbanObjectItemBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvRoot, @NonNull ImageView ivImageAttachment,
            @NonNull TextView tvUrbanObjectName) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.ivImageAttachment = ivImageAttachment;
        this.tvUrbanObjectName = tvUrbanObjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than parent, which
        // bind expects as its root.
        View root = inflater.inflate(R.layout.item_main_widget_urban_object_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.cvRoot;
            CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            id = R.id.ivImageAttachment;
            ImageView ivImageAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivImageAttachment == null) {
                break missingId;
            }

            id = R.id.tvUrbanObjectName;
            TextView tvUrbanObjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvUrbanObjectName == null) {
                break missingId;
            }

            // A root other than a LinearLayout fails this cast with ClassCastException, only after
            // all three lookups pass.
            return new ItemMainWidgetUrbanObjectItemBinding((LinearLayout) rootView, cvRoot,
                    ivImageAttachment, tvUrbanObjectName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
