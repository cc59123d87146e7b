/*
 * Wraps the item_main_widget_urban_object layout, binding its LinearLayout root, a MaterialButton,
 * a RecyclerView and a title TextView to typed final fields. The inflate overloads create the tree
 * and pass its root to bind. bind resolves all three children by id and constructs the binding
 * only when each is present, otherwise throwing NullPointerException with the missing id's name.
 * Nothing here sets an adapter, layout manager or listener on the bound views.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ItemMainWidgetUrbanObjectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnUrbanObjectsAll;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private ItemMainWidgetUrbanObjectBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnUrbanObjectsAll, @NonNull RecyclerView rvList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUrbanObjectsAll = btnUrbanObjectsAll;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, which bind expects; parent only
        // lends layout params, and attaching follows via addView.
        View root = inflater.inflate(R.layout.item_main_widget_urban_object, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWidgetUrbanObjectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.btnUrbanObjectsAll;
            MaterialButton btnUrbanObjectsAll = ViewBindings.findChildViewById(rootView, id);
            if (btnUrbanObjectsAll == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ItemMainWidgetUrbanObjectBinding((LinearLayout) rootView,
                    btnUrbanObjectsAll, rvList, tvTitle);
        }
        // If rvList is missing, id equals R.id.rvList and the message ends with a resource name
        // ending in :id/rvList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
