/*
 * Exposes an inflated item whose root is a LinearLayout, with a LinearLayout, a CardView, an
 * ImageView and two TextViews beneath it, as typed final fields. inflate builds
 * R.layout.item_orgs_onboarding_view and hands the root to bind. bind looks up the five children
 * by ID and constructs the binding only if all are found; otherwise it throws with the first
 * missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemOrgsOnboardingViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the LinearLayout cast in bind happens only
   * after all five lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrgsOnboardingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAction, @NonNull CardView cardView, @NonNull ImageView ivImage,
      @NonNull TextView tvBtnTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.tvBtnTitle = tvBtnTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgsOnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgsOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result, and a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_orgs_onboarding_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the IDs; findChildViewById returns null for a root that
   * is not a ViewGroup, so such a root is reported as missing btnAction.
   */
  @NonNull
  public static ItemOrgsOnboardingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnAction;
      LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type fails with ClassCastException only after
      // all children were found.
      return new ItemOrgsOnboardingViewBinding((LinearLayout) rootView, btnAction, cardView, ivImage,
          tvBtnTitle, tvTitle);
    }
    // Reports the ID that broke out of the block, e.g. a missing tvBtnTitle gives a name ending in
    // id/tvBtnTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
