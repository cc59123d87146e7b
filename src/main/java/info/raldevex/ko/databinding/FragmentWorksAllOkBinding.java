/*
 * Binds the fragment_works_all_ok layout and exposes one ImageView and two TextViews under a
 * FrameLayout root. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * the three ids in order and fails fast on the first one missing. The binding holds nothing beyond
 * these view references.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentWorksAllOkBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceName;

  private FragmentWorksAllOkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivServiceIcon, @NonNull TextView tvServiceDate,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksAllOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so parent layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksAllOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView that
    // follows attaches the root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_works_all_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksAllOkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ivServiceIcon is found but tvServiceDate is not, id is R.id.tvServiceDate at
    // exit, and tvServiceName is never looked up.
    missingId: {
      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three children are found, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentWorksAllOkBinding((FrameLayout) rootView, ivServiceIcon, tvServiceDate,
          tvServiceName);
    }
    // getResourceName maps the int id back to a name such as the one ending in id/tvServiceDate
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
