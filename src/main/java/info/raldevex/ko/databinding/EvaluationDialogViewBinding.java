/*
 * Wraps the evaluation_dialog_view layout, whose root is a FrameLayout, with typed references to
 * two LinearLayout containers, a Space and two TextViews. inflate creates the view tree, and bind
 * resolves each child by ID in a fixed order before calling the private constructor, so every
 * public field is non-null once a binding exists. If any child is absent, bind stops at the first
 * missing one and throws a NullPointerException carrying that ID's resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class EvaluationDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final Space spPaddingTop;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private EvaluationDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llListContainer,
      @NonNull Space spPaddingTop, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBtnContainer = llBtnContainer;
    this.llListContainer = llListContainer;
    this.spPaddingTop = spPaddingTop;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens by hand below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.evaluation_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early it names the failing
    // child. For example, if only tvTitle is missing, all four earlier lookups succeed and the
    // message names tvTitle.
    missingId: {
      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.spPaddingTop;
      Space spPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (spPaddingTop == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new EvaluationDialogViewBinding((FrameLayout) rootView, llBtnContainer, llListContainer,
          spPaddingTop, tvMessage, tvTitle);
    }
    // Turns the stored int ID into its resource name so the message shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
