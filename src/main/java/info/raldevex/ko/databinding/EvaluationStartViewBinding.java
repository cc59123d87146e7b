/*
 * Wraps the evaluation_start_view layout, a LinearLayout root holding five ViewSwitcherView
 * children with IDs vsvStart1 to vsvStart5. inflate builds the tree and passes its root to bind.
 * bind takes the root as llRoot, then finds the five switchers in numeric order before building
 * the binding, whose fields are final. Any missing switcher makes bind throw a
 * NullPointerException naming the first one absent.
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
import soft.eac.customviews.ViewSwitcherView;

public final class EvaluationStartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root once for llRoot and again for the
   * constructor's first argument.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewSwitcherView vsvStart1;

  @NonNull
  public final ViewSwitcherView vsvStart2;

  @NonNull
  public final ViewSwitcherView vsvStart3;

  @NonNull
  public final ViewSwitcherView vsvStart4;

  @NonNull
  public final ViewSwitcherView vsvStart5;

  private EvaluationStartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ViewSwitcherView vsvStart1,
      @NonNull ViewSwitcherView vsvStart2, @NonNull ViewSwitcherView vsvStart3,
      @NonNull ViewSwitcherView vsvStart4, @NonNull ViewSwitcherView vsvStart5) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.vsvStart1 = vsvStart1;
    this.vsvStart2 = vsvStart2;
    this.vsvStart3 = vsvStart3;
    this.vsvStart4 = vsvStart4;
    this.vsvStart5 = vsvStart5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, and with
    // attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.evaluation_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationStartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all five switchers exist.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vsvStart1;
      // findChildViewById is generic, so its result is cast to ViewSwitcherView at this
      // assignment; a view with this ID but of another class throws ClassCastException here
      // instead of breaking out.
      ViewSwitcherView vsvStart1 = ViewBindings.findChildViewById(rootView, id);
      if (vsvStart1 == null) {
        break missingId;
      }

      id = R.id.vsvStart2;
      ViewSwitcherView vsvStart2 = ViewBindings.findChildViewById(rootView, id);
      if (vsvStart2 == null) {
        break missingId;
      }

      id = R.id.vsvStart3;
      ViewSwitcherView vsvStart3 = ViewBindings.findChildViewById(rootView, id);
      if (vsvStart3 == null) {
        break missingId;
      }

      id = R.id.vsvStart4;
      ViewSwitcherView vsvStart4 = ViewBindings.findChildViewById(rootView, id);
      if (vsvStart4 == null) {
        break missingId;
      }

      id = R.id.vsvStart5;
      ViewSwitcherView vsvStart5 = ViewBindings.findChildViewById(rootView, id);
      if (vsvStart5 == null) {
        break missingId;
      }

      return new EvaluationStartViewBinding((LinearLayout) rootView, llRoot, vsvStart1, vsvStart2,
          vsvStart3, vsvStart4, vsvStart5);
    }
    // Reached only through a break, when id still holds the switcher ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
