/*
 * Binds a month item layout whose root is a MaterialCardView holding a tvMonth TextView. inflate
 * creates it from R.layout.month_item_view, and bind looks up tvMonth, throwing a
 * NullPointerException with the id's resource name if it is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class MonthItemViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cvRoot;

    @NonNull
    public final TextView tvMonth;

    private MonthItemViewBinding(@NonNull MaterialCardView rootView,
                                 @NonNull MaterialCardView cvRoot, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after an unattached inflate, so a true value with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.month_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthItemViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId:
        {
            // cvRoot is the root cast to MaterialCardView, so it and getRoot return the same card;
            // the cast throws ClassCastException for any other root type.
            MaterialCardView cvRoot = (MaterialCardView) rootView;

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            return new MonthItemViewBinding((MaterialCardView) rootView, cvRoot, tvMonth);
        }
        // id is set only just before the tvMonth lookup, and the only way here is the break after
        // it, so it always holds R.id.tvMonth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
