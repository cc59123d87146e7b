/*
 * Wraps the inflated fragment_post_proposal_draft layout, rooted at a RelativeLayout, in an object
 * holding typed references to an ImageView, a LinearLayout and a CustomProgressBar. Both inflate
 * overloads end in bind, which requires all three children and otherwise throws naming the first
 * one it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.utils.CustomProgressBar;

public final class FragmentPostProposalDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the app's CustomProgressBar, so the layout must place that class under pbUploadAll or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomProgressBar pbUploadAll;

  private FragmentPostProposalDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull CustomProgressBar pbUploadAll) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.pbUploadAll = pbUploadAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostProposalDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostProposalDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent contributes only layout parameters; addView below
    // attaches manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_proposal_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostProposalDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imageView, linearLayout, pbUploadAll, and id is set before each one, so if both
    // linearLayout and pbUploadAll were absent, the error names linearLayout.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pbUploadAll;
      CustomProgressBar pbUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadAll == null) {
        break missingId;
      }

      return new FragmentPostProposalDraftBinding((RelativeLayout) rootView, imageView,
          linearLayout, pbUploadAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
