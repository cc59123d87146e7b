/*
 * Wraps an inflated item_main_widget_contest layout: a CardView root holding a FrameLayout, an
 * ImageView, a LinearLayout and two TextViews. Instances come only from bind, reached either
 * directly or through the inflate overloads. bind resolves the five children in field order and
 * stops at the first absent one, so a built binding always has all five set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemMainWidgetContestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llBtnsContainer;

  @NonNull
  public final TextView tvBtnMore;

  @NonNull
  public final TextView tvBtnShare;

  /**
   * Stores references only; no listeners or content are set, so callers fill the views after
   * obtaining the binding.
   */
  private ItemMainWidgetContestBinding(@NonNull CardView rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivContent, @NonNull LinearLayout llBtnsContainer,
      @NonNull TextView tvBtnMore, @NonNull TextView tvBtnShare) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivContent = ivContent;
    this.llBtnsContainer = llBtnsContainer;
    this.tvBtnMore = tvBtnMore;
    this.tvBtnShare = tvBtnShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from adding the root, so addView is the single place
    // attachment happens. It also means the view returned is always the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_main_widget_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetContestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.llBtnsContainer;
      LinearLayout llBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnsContainer == null) {
        break missingId;
      }

      id = R.id.tvBtnMore;
      TextView tvBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMore == null) {
        break missingId;
      }

      id = R.id.tvBtnShare;
      TextView tvBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShare == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root is cast to CardView, so
      // bind must be given this layout's root.
      return new ItemMainWidgetContestBinding((CardView) rootView, flRoot, ivContent,
          llBtnsContainer, tvBtnMore, tvBtnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; with tvBtnMore absent, for example, the text is the fixed
    // prefix followed by the resource name of R.id.tvBtnMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
