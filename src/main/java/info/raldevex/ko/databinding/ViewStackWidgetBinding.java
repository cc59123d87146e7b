/*
 * Binds the view_stack_widget layout, whose root LinearLayout also serves as llList, and two
 * included sections, vpFirst and vpSecond. bind finds each section's root by id and hands it to
 * ViewPagerItemBinding.bind, so these fields are nested bindings rather than plain views. A
 * missing section makes bind throw with that section's resource name, and an exception thrown from
 * a nested bind passes straight out of this one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewStackWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  /**
   * Nested binding wrapping the view found under id vpFirst.
   */
  @NonNull
  public final ViewPagerItemBinding vpFirst;

  @NonNull
  public final ViewPagerItemBinding vpSecond;

  private ViewStackWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llList,
      @NonNull ViewPagerItemBinding vpFirst, @NonNull ViewPagerItemBinding vpSecond) {
    this.rootView = rootView;
    this.llList = llList;
    this.vpFirst = vpFirst;
    this.vpSecond = vpSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stack_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the list container.
      LinearLayout llList = (LinearLayout) rootView;

      // The root was cast before this first lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      id = R.id.vpFirst;
      View vpFirst = ViewBindings.findChildViewById(rootView, id);
      if (vpFirst == null) {
        break missingId;
      }
      // The nested bind receives only the found view as its root, not the whole widget.
      ViewPagerItemBinding binding_vpFirst = ViewPagerItemBinding.bind(vpFirst);

      id = R.id.vpSecond;
      View vpSecond = ViewBindings.findChildViewById(rootView, id);
      if (vpSecond == null) {
        break missingId;
      }
      ViewPagerItemBinding binding_vpSecond = ViewPagerItemBinding.bind(vpSecond);

      // llList is passed twice because the root and the list are one object, so getRoot() and
      // llList return the same LinearLayout.
      return new ViewStackWidgetBinding(llList, llList, binding_vpFirst, binding_vpSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
