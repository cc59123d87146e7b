/*
 * Holds typed references to the fragment_dialog_enable_notifications layout: a LinearLayout root
 * plus a MainButton, an ImageButton and a TextView. The inflate methods create the tree and call
 * bind, which finds the three children in declaration order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class FragmentDialogEnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnGoToSettings;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogEnableNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton btnGoToSettings, @NonNull ImageButton ibClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.ibClose = ibClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attachment, when asked for, is a separate addView call that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEnableNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so a MainButton with this id placed as the root
      // itself would not be found.
      info.raldevex.ko.presentation.common.MainButton btnGoToSettings = ViewBindings.findChildViewById(rootView, R.id.btnGoToSettings);
      if (btnGoToSettings == null) {
        id = R.id.btnGoToSettings;
        break missingId;
      }
      android.widget.ImageButton ibClose = ViewBindings.findChildViewById(rootView, R.id.ibClose);
      if (ibClose == null) {
        id = R.id.ibClose;
        break missingId;
      }
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root is cast to LinearLayout, so bind rejects any other root type with a
      // ClassCastException even when all three children exist.
      return new FragmentDialogEnableNotificationsBinding((LinearLayout) rootView, btnGoToSettings,
          ibClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
