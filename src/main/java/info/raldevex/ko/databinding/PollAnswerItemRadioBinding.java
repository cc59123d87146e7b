/*
 * Gives typed access to the views of the poll_answer_item_radio layout, rooted in a LinearLayout.
 * It has the same children as the check-box answer item except the answer container; the selection
 * control is still typed as AppCompatCheckBox. inflate produces the root and hands it to bind, and
 * bind finds each child by ID, stopping with a NullPointerException at the first one missing.
 * rlRoot is the root itself rather than a looked-up child.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;

/**
 * A view binding for {@link LinearLayout} layout.
 * 
 * @see ViewBinding
 */
public final class PollAnswerItemRadioBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final LinearLayout rootView;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final AppCompatCheckBox answerCheck;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final ProgressBar answerProgress;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final ConstraintLayout clAnswerImageContainer;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final EditText etAnswerText;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final ImageView ivAnswerImage;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final PhotoSourcesView psvSources;

  /** The same view as the layout root. */
  @NonNull
  public final LinearLayout rlRoot;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final TextView tvAnswerPercentage;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final TextView tvAnswerText;

  /** A child view of the poll_answer_item_radio layout. */
  @NonNull
  public final TextView tvAnswersCount;

  /**
   * Private, so only bind can construct an instance, and it does so after every child has been
   * checked. The parameter order must match bind's call, because the three TextViews share a type
   * and a swap would still compile.
   */
  private PollAnswerItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox answerCheck, @NonNull ProgressBar answerProgress,
      @NonNull ConstraintLayout clAnswerImageContainer, @NonNull EditText etAnswerText,
      @NonNull ImageView ivAnswerImage, @NonNull PhotoSourcesView psvSources,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvAnswerPercentage,
      @NonNull TextView tvAnswerText, @NonNull TextView tvAnswersCount) {
    this.rootView = rootView;
    this.answerCheck = answerCheck;
    this.answerProgress = answerProgress;
    this.clAnswerImageContainer = clAnswerImageContainer;
    this.etAnswerText = etAnswerText;
    this.ivAnswerImage = ivAnswerImage;
    this.psvSources = psvSources;
    this.rlRoot = rlRoot;
    this.tvAnswerPercentage = tvAnswerPercentage;
    this.tvAnswerText = tvAnswerText;
    this.tvAnswersCount = tvAnswersCount;
  }

  /**
   * Same object as rlRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static PollAnswerItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to this method, so the inflater returns the layout root instead of the
   * parent. That root is what bind expects. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static PollAnswerItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_answer_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollAnswerItemRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id naming the missing
    // view.
    missingId: {
      id = R.id.answerCheck;
      AppCompatCheckBox answerCheck = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck == null) {
        break missingId;
      }

      id = R.id.answerProgress;
      ProgressBar answerProgress = ViewBindings.findChildViewById(rootView, id);
      if (answerProgress == null) {
        break missingId;
      }

      id = R.id.clAnswerImageContainer;
      ConstraintLayout clAnswerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerImageContainer == null) {
        break missingId;
      }

      id = R.id.etAnswerText;
      EditText etAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerText == null) {
        break missingId;
      }

      id = R.id.ivAnswerImage;
      ImageView ivAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerImage == null) {
        break missingId;
      }

      id = R.id.psvSources;
      PhotoSourcesView psvSources = ViewBindings.findChildViewById(rootView, id);
      if (psvSources == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot cause a missing-view error. It throws
      // ClassCastException first if the root is not a LinearLayout.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tvAnswerPercentage;
      TextView tvAnswerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPercentage == null) {
        break missingId;
      }

      id = R.id.tvAnswerText;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tvAnswersCount;
      TextView tvAnswersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlRoot.
      return new PollAnswerItemRadioBinding((LinearLayout) rootView, answerCheck, answerProgress,
          clAnswerImageContainer, etAnswerText, ivAnswerImage, psvSources, rlRoot, tvAnswerPercentage,
          tvAnswerText, tvAnswersCount);
    }
    // Resolves the failing ID to its resource name for the message. It throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
