/*
 * Binds the fragment_favorite_event layout, whose root is a LinearLayout. The layout holds a
 * FrameLayout used as the toolbar, with a back arrow and a button leading to events, an
 * EmptyRecyclerView inside a SwipeRefreshLayout, and an empty-state LinearLayout with a not-found
 * text. Callers either inflate the layout or pass an existing root to bind. bind checks all seven
 * views and only then builds the binding, so a caller can use any field without a null check.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentFavoriteEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToEvents;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llEmptyLikedList;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvEventsNotFound;

  /**
   * Every field is final and set only here, and only bind calls this constructor, after it has
   * checked each argument against null.
   */
  private FragmentFavoriteEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToEvents, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout llEmptyLikedList, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull FrameLayout toolbar,
      @NonNull TextView tvEventsNotFound) {
    this.rootView = rootView;
    this.btnToEvents = btnToEvents;
    this.ivBackArrow = ivBackArrow;
    this.llEmptyLikedList = llEmptyLikedList;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvEventsNotFound = tvEventsNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate never attaches the view twice.
    // The parent still supplies the layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_favorite_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // The seven lookups go from btnToEvents to tvEventsNotFound, and the first missing view
    // decides the error. For example, if the layout had no tvEventsNotFound, the six earlier
    // lookups would succeed and the seventh would break out with id set to R.id.tvEventsNotFound.
    missingId: {
      id = R.id.btnToEvents;
      TextView btnToEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnToEvents == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.llEmptyLikedList;
      LinearLayout llEmptyLikedList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLikedList == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar id refers to a FrameLayout, not a Toolbar widget, so the field type
      // follows this layout only.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEventsNotFound;
      TextView tvEventsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsNotFound == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentFavoriteEventBinding((LinearLayout) rootView, btnToEvents, ivBackArrow,
          llEmptyLikedList, rvList, srView, toolbar, tvEventsNotFound);
    }
    // The error names the resource of the id left by the failed lookup, which is a
    // NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
