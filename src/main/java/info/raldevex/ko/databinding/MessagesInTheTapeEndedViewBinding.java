/*
 * Binds a layout whose root is a single TextView with no children, so there is nothing to look up
 * and the binding just holds that view.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class MessagesInTheTapeEndedViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MessagesInTheTapeEndedViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagesInTheTapeEndedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, which needs a
     * non-null parent.
     */
    @NonNull
    public static MessagesInTheTapeEndedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.messages_in_the_tape_ended_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagesInTheTapeEndedViewBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so the one check left is an explicit
        // null guard on the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new MessagesInTheTapeEndedViewBinding((TextView) rootView);
    }
}
