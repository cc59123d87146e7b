/*
 * Wraps the main_fab_view layout, a FrameLayout root holding one FloatingActionButton from the
 * Material Components library. inflate builds the tree and passes it to bind, which returns a
 * binding only when the button is found and otherwise throws a NullPointerException naming its id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.raldevex.ko.R;

public final class MainFabViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton mainFabUp;

  private MainFabViewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton mainFabUp) {
    this.rootView = rootView;
    this.mainFabUp = mainFabUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. The view joins parent in the branch below when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainFabUp;
      FloatingActionButton mainFabUp = ViewBindings.findChildViewById(rootView, id);

      if (mainFabUp == null) {
        break missingId;
      }

      // The root is cast only after the button lookup succeeds, so a wrong root type shows up here
      // as a ClassCastException.
      return new MainFabViewBinding((FrameLayout) rootView, mainFabUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
