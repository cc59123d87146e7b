/*
 * Wraps the poll_answer_item_check_box layout, whose root is a LinearLayout, in an object that
 * holds typed references to its child views. An instance comes from inflate, which inflates the
 * layout resource and passes the root to bind, or from calling bind directly on a view tree that
 * already exists. bind looks up the required children by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding has every field
 * set. getRoot and the rlRoot field both expose the same root object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
public final class PollAnswerItemCheckBoxBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final LinearLayout rootView;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final AppCompatCheckBox answerCheck;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final FrameLayout answerContainer;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final ProgressBar answerProgress;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final ConstraintLayout clAnswerImageContainer;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final EditText etAnswerText;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final ImageView ivAnswerImage;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final PhotoSourcesView psvSources;

  /** The same view as the layout root. */
  @NonNull
  public final LinearLayout rlRoot;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final TextView tvAnswerPercentage;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final TextView tvAnswerText;

  /** A child view of the poll_answer_item_check_box layout. */
  @NonNull
  public final TextView tvAnswersCount;

  /**
   * Private, so instances come only from bind, which has already checked each child for null. The
   * argument order must match the call in bind, because several parameters share a type (three
   * TextViews) and a swap would still compile.
   */
  private PollAnswerItemCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox answerCheck, @NonNull FrameLayout answerContainer,
      @NonNull ProgressBar answerProgress, @NonNull ConstraintLayout clAnswerImageContainer,
      @NonNull EditText etAnswerText, @NonNull ImageView ivAnswerImage,
      @NonNull PhotoSourcesView psvSources, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvAnswerPercentage, @NonNull TextView tvAnswerText,
      @NonNull TextView tvAnswersCount) {
    this.rootView = rootView;
    this.answerCheck = answerCheck;
    this.answerContainer = answerContainer;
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
   * Returns the root stored at construction, which is the same LinearLayout object as rlRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static PollAnswerItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent, and that root is what bind needs. The parent, when given, still lets the inflater
   * build layout params for the root. The root is then added to the parent only on request;
   * passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PollAnswerItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_answer_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollAnswerItemCheckBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the ID
    // that failed, and only full success returns from inside the block.
    missingId: {
      id = R.id.answerCheck;
      AppCompatCheckBox answerCheck = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck == null) {
        break missingId;
      }

      id = R.id.answerContainer;
      FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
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

      // Not a lookup, so this entry can never be reported missing. The cast throws
      // ClassCastException if the view is not a LinearLayout, and that happens before the
      // remaining lookups run.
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

      // rootView and rlRoot receive the same object.
      return new PollAnswerItemCheckBoxBinding((LinearLayout) rootView, answerCheck, answerContainer,
          answerProgress, clAnswerImageContainer, etAnswerText, ivAnswerImage, psvSources, rlRoot,
          tvAnswerPercentage, tvAnswerText, tvAnswersCount);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. If the ID is not known to the resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
