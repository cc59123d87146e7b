/*
 * Gives typed access to the activity_tags_favorite layout: a LinearLayout root holding a
 * MainButton, a circular progress indicator, a FlexboxLayout, an ImageButton and a
 * SwipeRefreshLayout. The inflate overloads create the hierarchy and delegate to bind, which can
 * also wrap a root built elsewhere. bind resolves the five views in a fixed order and throws at
 * the first one not found, so callers never see a partly filled binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class ActivityTagsFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnShow;

  @NonNull
  public final CircularProgressIndicator cpiLoader;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final SwipeRefreshLayout srView;

  /**
   * Private; only bind calls it, after all five lookups have returned non-null views.
   */
  private ActivityTagsFavoriteBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnShow,
      @NonNull CircularProgressIndicator cpiLoader, @NonNull FlexboxLayout flbxTagsContainer,
      @NonNull ImageButton ibClose, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.cpiLoader = cpiLoader;
    this.flbxTagsContainer = flbxTagsContainer;
    this.ibClose = ibClose;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent. The separate addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tags_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsFavoriteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource ID.
    int id;
    // Checks run btnShow, cpiLoader, flbxTagsContainer, ibClose, srView. With cpiLoader and srView
    // both absent, the exception names cpiLoader only.
    missingId: {
      id = R.id.btnShow;
      // findChildViewById is generic, so its result is assigned to the declared type without a
      // written cast. A view of a different type fails with ClassCastException rather than
      // yielding null.
      MainButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.cpiLoader;
      CircularProgressIndicator cpiLoader = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoader == null) {
        break missingId;
      }

      id = R.id.flbxTagsContainer;
      FlexboxLayout flbxTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxTagsContainer == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      return new ActivityTagsFavoriteBinding((LinearLayout) rootView, btnShow, cpiLoader,
          flbxTagsContainer, ibClose, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
