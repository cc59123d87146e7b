/*
 * Binds the item_main_widget_works layout, a LinearLayout root holding a MaterialButton and a
 * LinearLayout container, to typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id and either builds an instance or throws.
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

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ItemMainWidgetWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllWorks;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * This field is never looked up: bind casts the root itself into it, so it and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemMainWidgetWorksBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllWorks, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnAllWorks = btnAllWorks;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root gets layout params from the
    // parent without being added to it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_main_widget_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetWorksBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so leaving the block early lets the message
    // below name that view. For example, if btnAllWorks is found but llContainer is not, id ends
    // as R.id.llContainer.
    missingId: {
      id = R.id.btnAllWorks;
      MaterialButton btnAllWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnAllWorks == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This throws ClassCastException, not the exception below, if the root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemMainWidgetWorksBinding((LinearLayout) rootView, btnAllWorks, llContainer,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
