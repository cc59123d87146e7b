/*
 * Wraps the item_main_widget_works_all_ok layout, giving typed final references to its
 * RelativeLayout root and six children: a MaterialButton, an ImageView, a LinearLayout, two
 * TextViews and a FormatedAdressTextView. Both inflate overloads build the tree and pass its root
 * to bind, which may also be called on a root inflated elsewhere. bind looks the children up by id
 * in field order and constructs the binding only if every one is found. A missing child makes it
 * throw NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.feed.widgets.works.FormatedAdressTextView;

public final class ItemMainWidgetWorksAllOkBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ImageView ivServiceIcon;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Typed as FormatedAdressTextView, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final FormatedAdressTextView tvAddress;

    @NonNull
    public final TextView tvServiceDate;

    @NonNull
    public final TextView tvServiceName;

    private ItemMainWidgetWorksAllOkBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnAction, @NonNull ImageView ivServiceIcon,
            @NonNull LinearLayout llContainer, @NonNull FormatedAdressTextView tvAddress,
            @NonNull TextView tvServiceDate, @NonNull TextView tvServiceName) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivServiceIcon = ivServiceIcon;
        this.llContainer = llContainer;
        this.tvAddress = tvAddress;
        this.tvServiceDate = tvServiceDate;
        this.tvServiceName = tvServiceName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetWorksAllOkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetWorksAllOkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the RelativeLayout root that
        // bind casts, rather than parent.
        View root = inflater.inflate(R.layout.item_main_widget_works_all_ok, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetWorksAllOkBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivServiceIcon;
            ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceIcon == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            // findChildViewById is generic, so the result is cast to FormatedAdressTextView on
            // assignment; a view of another class under this id throws ClassCastException here
            // instead of taking the missing-view path.
            FormatedAdressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvServiceDate;
            TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDate == null) {
                break missingId;
            }

            id = R.id.tvServiceName;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            // Reached only when all six children exist; a root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            return new ItemMainWidgetWorksAllOkBinding((RelativeLayout) rootView, btnAction,
                    ivServiceIcon, llContainer, tvAddress, tvServiceDate, tvServiceName);
        }
        // With tvServiceDate missing, id equals R.id.tvServiceDate and the message reads Missing
        // required view with ID: followed by a resource name ending in :id/tvServiceDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
