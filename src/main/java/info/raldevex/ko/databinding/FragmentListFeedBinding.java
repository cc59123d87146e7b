/*
 * Binds fragment_list_feed, whose root is a SwipeRefreshLayout, to typed fields. inflate builds
 * the tree, and bind finds the empty_view text and the rvList list under the root, throwing on the
 * first one missing. srView is not looked up but is the root itself, so srView and getRoot()
 * return the same object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentListFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentListFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached root; addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFeedBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The resource id is empty_view with an underscore while the field is emptyView; renaming
      // the field does not change which id is searched.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup here: the root is reused, and a root of another class fails this cast with
      // ClassCastException before any instance is built.
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      return new FragmentListFeedBinding((SwipeRefreshLayout) rootView, emptyView, rvList,
          srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
