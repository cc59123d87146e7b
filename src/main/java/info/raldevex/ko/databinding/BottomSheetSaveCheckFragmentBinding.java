/*
 * Turns the bottom_sheet_save_check_fragment layout into a holder of typed references: two
 * MaterialButtons and a FrameLayout under a ConstraintLayout root. inflate produces the tree,
 * attaches it only on request, and passes the root to bind. bind finds each child by id and throws
 * on the first one that is missing.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

/**
 * Only bind creates instances, so the three child fields are never null.
 */
public final class BottomSheetSaveCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnPdf;

  @NonNull
  public final FrameLayout flLabel;

  private BottomSheetSaveCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnPdf,
      @NonNull FrameLayout flLabel) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnPdf = btnPdf;
    this.flLabel = flLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSaveCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_save_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveCheckFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups go btnEmail, btnPdf, flLabel, and the first one missing is the one reported. With
    // btnPdf absent, flLabel is never checked.
    missingId: {
      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      MaterialButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.flLabel;
      FrameLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the last step, after all three children
      // were found.
      return new BottomSheetSaveCheckFragmentBinding((ConstraintLayout) rootView, btnEmail, btnPdf,
          flLabel);
    }
    // For a missing flLabel, this gives "info.raldevex.ko:id/flLabel", which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
