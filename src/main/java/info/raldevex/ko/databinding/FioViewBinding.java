/*
 * Binds the fio_view layout, a LinearLayout root containing an EditText and a FrameLayout named
 * flLine. inflate builds the tree and calls bind, which finds editText and then flLine by id. The
 * first missing one ends the search and is named in the thrown exception; otherwise both are
 * stored with the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flLine;

  private FioViewBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull FrameLayout flLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.flLine = flLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so that the parent, when given, still provides
    // layout params.
    View root = inflater.inflate(R.layout.fio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FioViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Checked after editText, so if both are missing only editText is reported.
      id = R.id.flLine;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      // The only place the root is typed; a root other than LinearLayout throws
      // ClassCastException.
      return new FioViewBinding((LinearLayout) rootView, editText, flLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
