/*
 * Gives typed access to the view_update_header layout: a LinearLayout root holding a
 * MaterialButton, an icon and a title text. The inflate overloads inflate the layout, attach it by
 * hand when asked, and hand the root to bind. bind requires all three children and otherwise
 * throws, naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ViewUpdateHeaderBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so this layout must keep a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAction;

  @NonNull
  public final ImageView ivMainHeaderIcon;

  @NonNull
  public final TextView tvMainHeaderTitle;

  private ViewUpdateHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAction,
      @NonNull ImageView ivMainHeaderIcon, @NonNull TextView tvMainHeaderTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivMainHeaderIcon = ivMainHeaderIcon;
    this.tvMainHeaderTitle = tvMainHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root is returned. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_update_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Checked in the order btAction, ivMainHeaderIcon, tvMainHeaderTitle; if the first two were
      // both absent, the error names btAction.
      id = R.id.btAction;
      MaterialButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivMainHeaderIcon;
      ImageView ivMainHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tvMainHeaderTitle;
      TextView tvMainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeaderTitle == null) {
        break missingId;
      }

      return new ViewUpdateHeaderBinding((LinearLayout) rootView, btAction, ivMainHeaderIcon,
          tvMainHeaderTitle);
    }
    // id is the failed lookup's id, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
