/*
 * Wraps an inflated item_main_widget_direct_line layout: a CardView root with two FrameLayouts, an
 * ImageView, two LinearLayouts and four TextViews. The inflate overloads create the view hierarchy
 * and feed it to bind, which resolves the nine children one after another. The binding exists only
 * if all nine are present, so callers can use every public field without null checks.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemMainWidgetDirectLineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llQuestionCounter;

  /**
   * Looked up under the root by id; getRoot returns the CardView, not this layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvQuestionCounter;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same alphabetical order bind finds them; only bind calls it.
   */
  private ItemMainWidgetDirectLineBinding(@NonNull CardView rootView, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flActionContainer, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llQuestionCounter, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAction, @NonNull TextView tvQuestionCounter,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flActionContainer = flActionContainer;
    this.ivAvatar = ivAvatar;
    this.llQuestionCounter = llQuestionCounter;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvQuestionCounter = tvQuestionCounter;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetDirectLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetDirectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; with attachToParent true, the addView call
    // below needs a non-null parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_widget_direct_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetDirectLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before the lookup so that, on a break, id names the view that failed;
      // a layout lacking both flAction and tvTitle reports flAction.
      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llQuestionCounter;
      LinearLayout llQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionCounter == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvQuestionCounter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast holds only for this layout's root; calling bind on a view of another
      // type throws ClassCastException.
      return new ItemMainWidgetDirectLineBinding((CardView) rootView, flAction, flActionContainer,
          ivAvatar, llQuestionCounter, llRoot, tvAction, tvQuestionCounter, tvQuestionTitle,
          tvTitle);
    }
    // For a missing tvQuestionTitle, this yields its package:id/tvQuestionTitle name, which the
    // message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
