/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as tvTitle. inflate
 * builds R.layout.item_organization_filter_view and hands its root to bind, which only checks for
 * null and casts.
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

public final class ItemOrganizationFilterViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemOrganizationFilterViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationFilterViewBinding bind(@NonNull View rootView) {
    // The explicit check puts the parameter name in the exception, because the annotation does not
    // block a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself, so no lookup is made; a root that is not a TextView
    // throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemOrganizationFilterViewBinding((TextView) rootView, tvTitle);
  }
}
