/*
 * Wraps a layout whose root is itself a TextView, exposing that one view both as the root and as
 * tvHeaderTitle. inflate builds R.layout.item_organization_card_header_view and passes the root to
 * bind, which does no child lookups, only a null check and a cast.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ItemOrganizationCardHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemOrganizationCardHeaderViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_card_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationCardHeaderViewBinding bind(@NonNull View rootView) {
    // The explicit check names the parameter in the exception, since the annotation alone does not
    // stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the title view; a root of any other type throws
    // ClassCastException here.
    TextView tvHeaderTitle = (TextView) rootView;

    return new ItemOrganizationCardHeaderViewBinding((TextView) rootView, tvHeaderTitle);
  }
}
