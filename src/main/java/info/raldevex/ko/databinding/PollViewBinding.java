package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * A view binding for {@link ConstraintLayout} layout.
 * 
 * @see ViewBinding
 */
public final class PollViewBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The same view as the layout root. */
  @NonNull
  public final ConstraintLayout pollRootLayout;

  /** A child view of the poll_view layout. */
  @NonNull
  public final TextView view1;

  /** A child view of the poll_view layout. */
  @NonNull
  public final TextView view2;

  /** A child view of the poll_view layout. */
  @NonNull
  public final TextView view3;

  /** A child view of the poll_view layout. */
  @NonNull
  public final TextView view4;

  /**
   * pollRootLayout and rootView receive the same object from bind.
   */
  private PollViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pollRootLayout, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3, @NonNull TextView view4) {
    this.rootView = rootView;
    this.pollRootLayout = pollRootLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.poll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollViewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException before a missing child could be reported.
    ConstraintLayout pollRootLayout = (ConstraintLayout) rootView;

    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // The IDs view_1 to view_4 map to the fields view1 to view4. Renaming an ID in the layout
      // must also change the matching line here.
      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new PollViewBinding((ConstraintLayout) rootView, pollRootLayout, view1, view2, view3,
          view4);
    }
    // Only the first missing ID in the order view_1 to view_4 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
