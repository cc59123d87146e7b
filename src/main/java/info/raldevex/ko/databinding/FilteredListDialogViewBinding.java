/*
 * Binds the filtered_list_dialog_view layout, a ConstraintLayout root with a search frame, a
 * TitledInputView, a RecyclerView list and a title TextView. Either inflate overload produces the
 * view and delegates to bind, which resolves the four children in the order flSearch, rvList,
 * tivSearch, tvTitle. The first one not found stops the lookup, and its id is reported in a
 * NullPointerException, so a binding exists only when all four are present. Unlike the
 * LinearLayout bindings, no child field aliases the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.views.TitledInputView;

public final class FilteredListDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitledInputView tivSearch;

  @NonNull
  public final TextView tvTitle;

  private FilteredListDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull RecyclerView rvList, @NonNull TitledInputView tivSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.rvList = rvList;
    this.tivSearch = tivSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilteredListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilteredListDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filtered_list_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilteredListDialogViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tivSearch;
      // A TitledInputView from the app's own views package; the lookup returns it typed without a
      // cast.
      TitledInputView tivSearch = ViewBindings.findChildViewById(rootView, id);
      if (tivSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FilteredListDialogViewBinding((ConstraintLayout) rootView, flSearch, rvList,
          tivSearch, tvTitle);
    }
    // getResourceName turns the stored int back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
