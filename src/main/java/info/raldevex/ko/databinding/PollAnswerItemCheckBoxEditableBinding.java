/*
 * Binds the poll_answer_item_check_box_editable layout, whose root is a ConstraintLayout, to typed
 * fields for its six children: a check box, a progress bar, an edit field, a separator, a
 * percentage label and a guideline. inflate inflates the resource and delegates to bind. bind
 * resolves each child in order and throws a NullPointerException naming the first ID it does not
 * find. Unlike the other answer layouts, no field refers back to the root; it is reachable only
 * through getRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * A view binding for {@link ConstraintLayout} layout.
 * 
 * @see ViewBinding
 */
public final class PollAnswerItemCheckBoxEditableBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final AppCompatCheckBox answerCheck;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final ProgressBar answerProgress;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final EditText etAnswerText;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final LinearLayout llSeparatorPoll;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final TextView tvAnswerPercentage;

  /** A child view of the poll_answer_item_check_box_editable layout. */
  @NonNull
  public final Guideline vlGuideline;

  /**
   * Reached only from bind once every lookup has succeeded, so every field here is non-null.
   */
  private PollAnswerItemCheckBoxEditableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox answerCheck, @NonNull ProgressBar answerProgress,
      @NonNull EditText etAnswerText, @NonNull LinearLayout llSeparatorPoll,
      @NonNull TextView tvAnswerPercentage, @NonNull Guideline vlGuideline) {
    this.rootView = rootView;
    this.answerCheck = answerCheck;
    this.answerProgress = answerProgress;
    this.etAnswerText = etAnswerText;
    this.llSeparatorPoll = llSeparatorPoll;
    this.tvAnswerPercentage = tvAnswerPercentage;
    this.vlGuideline = vlGuideline;
  }

  /**
   * The ConstraintLayout root passed in at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place the root in a
   * container.
   */
  @NonNull
  public static PollAnswerItemCheckBoxEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater so that the returned root is always the
   * layout itself. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PollAnswerItemCheckBoxEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_answer_item_check_box_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollAnswerItemCheckBoxEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // A break carries control to the throw after the block while id names the view that was not
    // found.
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

      id = R.id.etAnswerText;
      EditText etAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerText == null) {
        break missingId;
      }

      id = R.id.llSeparatorPoll;
      LinearLayout llSeparatorPoll = ViewBindings.findChildViewById(rootView, id);
      if (llSeparatorPoll == null) {
        break missingId;
      }

      id = R.id.tvAnswerPercentage;
      TextView tvAnswerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPercentage == null) {
        break missingId;
      }

      // The field is named vlGuideline but the resource ID uses the underscore form vl_guideline;
      // renaming either one must keep this lookup in step.
      id = R.id.vl_guideline;
      Guideline vlGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vlGuideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type and throws
      // ClassCastException if it does not match.
      return new PollAnswerItemCheckBoxEditableBinding((ConstraintLayout) rootView, answerCheck,
          answerProgress, etAnswerText, llSeparatorPoll, tvAnswerPercentage, vlGuideline);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
