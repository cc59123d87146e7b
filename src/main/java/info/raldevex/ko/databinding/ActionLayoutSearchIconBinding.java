/*
 * Binds the action_layout_search_icon layout, exposing only its LinearLayout root. The
 * one-argument inflate passes no parent. The other inflates, optionally attaches, then calls bind.
 * bind rejects a null view and casts the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ActionLayoutSearchIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionLayoutSearchIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLayoutSearchIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLayoutSearchIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.action_layout_search_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLayoutSearchIconBinding bind(@NonNull View rootView) {
    // An explicit NullPointerException naming rootView; a root that is not a LinearLayout fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionLayoutSearchIconBinding((LinearLayout) rootView);
  }
}
