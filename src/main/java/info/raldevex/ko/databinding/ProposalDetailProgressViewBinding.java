/*
 * Inflates or wraps a layout rooted at a FrameLayout and exposes six of its descendants, three
 * ProgressBars and three TextViews, as final fields. Both inflate overloads lead to bind, which
 * does every lookup and builds the binding only when all six exist. If any is absent, bind throws
 * a NullPointerException that names the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ProposalDetailProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbFirst;

  @NonNull
  public final ProgressBar pbSecond;

  @NonNull
  public final ProgressBar pbThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Called only from bind, after all six views were found, so no field is ever null.
   */
  private ProposalDetailProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbFirst, @NonNull ProgressBar pbSecond, @NonNull ProgressBar pbThird,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.pbFirst = pbFirst;
    this.pbSecond = pbSecond;
    this.pbThird = pbThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, is done by the addView that
    // follows, so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.proposal_detail_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposalDetailProgressViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The progress bars are looked up before the text views. If several are missing, the earliest
    // in this order is the one named; for example, pbSecond is reported ahead of tvFirst.
    missingId: {
      id = R.id.pbFirst;
      ProgressBar pbFirst = ViewBindings.findChildViewById(rootView, id);
      if (pbFirst == null) {
        break missingId;
      }

      id = R.id.pbSecond;
      ProgressBar pbSecond = ViewBindings.findChildViewById(rootView, id);
      if (pbSecond == null) {
        break missingId;
      }

      id = R.id.pbThird;
      ProgressBar pbThird = ViewBindings.findChildViewById(rootView, id);
      if (pbThird == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a root of another type that
      // has all six children fails here with a ClassCastException.
      return new ProposalDetailProgressViewBinding((FrameLayout) rootView, pbFirst, pbSecond,
          pbThird, tvFirst, tvSecond, tvThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
