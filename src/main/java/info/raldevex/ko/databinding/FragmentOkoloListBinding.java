/*
 * Binds the fragment_okolo_list layout: a LinearLayout root containing a list view and a
 * swipe-to-refresh container. Both inflate overloads inflate the tree and pass its root to bind.
 * bind looks up the two views in order and returns a binding holding both. If either is missing,
 * it throws a NullPointerException naming the first one not found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentOkoloListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentOkoloListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkoloListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkoloListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root for bind instead of the
    // parent. attachToParent as true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_okolo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkoloListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvList is searched before srView, so when both are absent the exception names rvList, and
      // srView is never looked up.
      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // id is overwritten only after rvList was found, so a failure here reports srView.
      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of this layout.
      return new FragmentOkoloListBinding((LinearLayout) rootView, rvList, srView);
    }
    // id still holds the ID whose lookup returned null, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
