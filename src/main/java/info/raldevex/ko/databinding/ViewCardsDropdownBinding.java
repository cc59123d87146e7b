/*
 * Binds the view_cards_dropdown layout, a LinearLayout root holding a nested LinearLayout allBinds
 * and a CardBindItemView selector. inflate builds the root, including the CardBindItemView
 * declared in the layout, and bind resolves both children by id. Any missing child raises a
 * NullPointerException naming its resource.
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
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardBindItemView;

public final class ViewCardsDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested LinearLayout located among the root's descendants, separate from rootView.
   */
  @NonNull
  public final LinearLayout allBinds;

  /**
   * The field is typed as the app's CardBindItemView, so the view with id selector must be of that
   * class for the assignment to succeed.
   */
  @NonNull
  public final CardBindItemView selector;

  private ViewCardsDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allBinds, @NonNull CardBindItemView selector) {
    this.rootView = rootView;
    this.allBinds = allBinds;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's LinearLayout; attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_cards_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsDropdownBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // allBinds is checked before selector, so if both are missing the message names allBinds.
    missingId: {
      id = R.id.allBinds;
      LinearLayout allBinds = ViewBindings.findChildViewById(rootView, id);
      if (allBinds == null) {
        break missingId;
      }

      id = R.id.selector;
      CardBindItemView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewCardsDropdownBinding((LinearLayout) rootView, allBinds, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
