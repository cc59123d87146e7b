/*
 * Gives typed access to the two TextViews of the metrics layout, tvFirstPart and tvSecondPart,
 * under a LinearLayout root. inflate builds the tree from R.layout.metrics_view and hands it to
 * bind, which finds both children and fails with a NullPointerException naming the first one
 * absent.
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

public final class MetricsViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFirstPart;

    @NonNull
    public final TextView tvSecondPart;

    private MetricsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFirstPart,
                               @NonNull TextView tvSecondPart) {
        this.rootView = rootView;
        this.tvFirstPart = tvFirstPart;
        this.tvSecondPart = tvSecondPart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetricsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetricsViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand afterwards, so bind gets the inflated
        // root itself rather than the parent the inflater returns when attaching.
        View root = inflater.inflate(R.layout.metrics_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tvFirstPart before tvSecondPart, so when both are absent the message names
     * tvFirstPart only.
     */
    @NonNull
    public static MetricsViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId:
        {
            id = R.id.tvFirstPart;
            TextView tvFirstPart = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPart == null) {
                break missingId;
            }

            id = R.id.tvSecondPart;
            TextView tvSecondPart = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondPart == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new MetricsViewBinding((LinearLayout) rootView, tvFirstPart, tvSecondPart);
        }
        // Reached only by a break, with id still set to the child that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
