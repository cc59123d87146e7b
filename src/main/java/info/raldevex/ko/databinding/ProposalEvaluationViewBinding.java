/*
 * Inflates or wraps a layout rooted at a CardView and resolves its two required descendants, a
 * MaterialButton and an EvaluationStartView, into final fields. The inflate overloads create the
 * tree and pass it to bind, which checks both ids before building the binding and otherwise throws
 * an exception naming the missing one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.EvaluationStartView;

public final class ProposalEvaluationViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final EvaluationStartView evaluationView;

  private ProposalEvaluationViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnRate, @NonNull EvaluationStartView evaluationView) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.evaluationView = evaluationView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalEvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalEvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent is applied by the following addView,
    // so bind receives the inflated card itself.
    View root = inflater.inflate(R.layout.proposal_evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only btnRate is reported, because its lookup runs first and the
   * break skips the second.
   */
  @NonNull
  public static ProposalEvaluationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.evaluationView;
      EvaluationStartView evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type is detected only after both
      // children were found.
      return new ProposalEvaluationViewBinding((CardView) rootView, btnRate, evaluationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
