/*
 * Binds fragment_list_house_status. Under a SwipeRefreshLayout root, bind finds loaderView and
 * rvListDisconnectionCards by id, throws for the first one absent, and stores the root again as
 * srView. Either inflate overload produces the view tree without attaching it through the
 * inflater, then passes it to bind.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentListHouseStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  /**
   * Declared as a plain RecyclerView, unlike the EmptyRecyclerView lists in the neighbouring
   * bindings, so any RecyclerView subclass in the layout is accepted.
   */
  @NonNull
  public final RecyclerView rvListDisconnectionCards;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentListHouseStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout loaderView, @NonNull RecyclerView rvListDisconnectionCards,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.rvListDisconnectionCards = rvListDisconnectionCards;
    this.srView = srView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHouseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHouseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_house_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHouseStatusBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.rvListDisconnectionCards;
      RecyclerView rvListDisconnectionCards = ViewBindings.findChildViewById(rootView, id);
      if (rvListDisconnectionCards == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a SwipeRefreshLayout throws ClassCastException here,
      // after both children were found.
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      return new FragmentListHouseStatusBinding((SwipeRefreshLayout) rootView, loaderView,
          rvListDisconnectionCards, srView);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
