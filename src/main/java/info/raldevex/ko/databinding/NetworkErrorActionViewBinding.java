/*
 * Exposes the retry Button and the error message TextView of the network error layout, whose root
 * is a RelativeLayout. inflate creates it from R.layout.network_error_action_view and passes it to
 * bind, which looks up btnErrorRetry and then tvErrorMessage. A binding is built only when both
 * are found; otherwise a NullPointerException names the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class NetworkErrorActionViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnErrorRetry;

    @NonNull
    public final TextView tvErrorMessage;

    private NetworkErrorActionViewBinding(@NonNull RelativeLayout rootView,
                                          @NonNull Button btnErrorRetry, @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkErrorActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkErrorActionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only handed to the inflater; the view joins parent through addView when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.network_error_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkErrorActionViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId:
        {
            // btnErrorRetry is checked first, so if both views are absent only its name appears in
            // the error.
            id = R.id.btnErrorRetry;
            Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorRetry == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException when the root is not a RelativeLayout.
            return new NetworkErrorActionViewBinding((RelativeLayout) rootView, btnErrorRetry,
                    tvErrorMessage);
        }
        // id still holds whichever lookup failed when the block was left by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
