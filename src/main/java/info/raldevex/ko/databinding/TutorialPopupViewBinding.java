/*
 * Gives typed access to the views of the tutorial_popup_view layout: a ConstraintLayout root
 * holding two FrameLayouts, a LinearLayout and four TextViews. Both inflate overloads end in bind,
 * and bind can also take a view that is already inflated. bind looks up each child by id in a
 * fixed order and builds the object only when every one is found. Otherwise it throws, naming the
 * first id it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class TutorialPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView3;

  @NonNull
  public final FrameLayout flGoForward;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Refers to the same object as rootView, since bind passes the cast root view in both positions;
   * this field is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  private TutorialPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView3, @NonNull FrameLayout flGoForward,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvGoBack, @NonNull TextView tvPage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.flGoForward = flGoForward;
    this.linearLayout4 = linearLayout4;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvGoBack = tvGoBack;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, because with true inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view. Attaching is done by
    // addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result that breaks out of this labeled block leaves
    // the failing view's id in id for the message after the block.
    missingId: {
      id = R.id.cardView3;
      FrameLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.flGoForward;
      FrameLayout flGoForward = ViewBindings.findChildViewById(rootView, id);
      if (flGoForward == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TutorialPopupViewBinding((ConstraintLayout) rootView, cardView3, flGoForward,
          linearLayout4, root, tvDescription, tvGoBack, tvPage, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so a missing tvPage gives a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
