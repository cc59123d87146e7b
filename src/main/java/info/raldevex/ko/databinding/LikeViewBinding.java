/*
 * Turns the like_view layout into an object with typed references to its views. inflate builds the
 * layout and hands it to bind, and bind can also wrap a view tree built elsewhere. bind looks up
 * each required child by id and throws a NullPointerException naming the first one missing, so a
 * returned instance never holds null fields.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;

public final class LikeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLikeActive;

  @NonNull
  public final ImageView ivLikeInactive;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final ViewSwitcherView vsvLikes;

  private LikeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLikeActive,
      @NonNull ImageView ivLikeInactive, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCounter, @NonNull ViewSwitcherView vsvLikes) {
    this.rootView = rootView;
    this.ivLikeActive = ivLikeActive;
    this.ivLikeInactive = ivLikeInactive;
    this.llRoot = llRoot;
    this.tvCounter = tvCounter;
    this.vsvLikes = vsvLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the view with parent's layout params
    // without adding it. addView below adds it only when asked, and in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.like_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, and the
    // lookups after that one are skipped.
    missingId: {
      id = R.id.ivLikeActive;
      ImageView ivLikeActive = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeActive == null) {
        break missingId;
      }

      id = R.id.ivLikeInactive;
      ImageView ivLikeInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeInactive == null) {
        break missingId;
      }

      // llRoot is the root itself, so it needs no null check. The cast fails if the root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.vsvLikes;
      ViewSwitcherView vsvLikes = ViewBindings.findChildViewById(rootView, id);
      if (vsvLikes == null) {
        break missingId;
      }

      return new LikeViewBinding((LinearLayout) rootView, ivLikeActive, ivLikeInactive, llRoot,
          tvCounter, vsvLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
