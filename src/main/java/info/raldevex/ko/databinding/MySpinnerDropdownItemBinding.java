/*
 * Wraps a dropdown item layout with a LinearLayout root and one TextView, textContainer. inflate
 * builds it from R.layout.my_spinner_dropdown_item, and bind resolves that one child, so a binding
 * exists only when the view is there.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class MySpinnerDropdownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textContainer;

    private MySpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView textContainer) {
        this.rootView = rootView;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item root; attaching to
        // parent is done explicitly afterwards.
        View root = inflater.inflate(R.layout.my_spinner_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MySpinnerDropdownItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId:
        {
            // This is the single required lookup; when it returns null, control jumps past the
            // return to the exception below.
            id = R.id.textContainer;
            TextView textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            return new MySpinnerDropdownItemBinding((LinearLayout) rootView, textContainer);
        }
        // The message carries the resource name of the missing id, built from id rather than a
        // fixed string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
