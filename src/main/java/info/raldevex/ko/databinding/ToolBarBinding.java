/*
 * Binds the tool_bar layout, whose root is itself a Toolbar holding a multiline title TextView.
 * bind takes the toolbar from the root and looks up only the title by id, so toolbar and getRoot
 * return the same object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMultilineTitle;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarMultilineTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarMultilineTitle = toolbarMultilineTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // The root layout itself is the toolbar
    Toolbar toolbar = (Toolbar) rootView;

    // The cast above has already run, so a root that is not a Toolbar throws ClassCastException
    // before any lookup is tried.
    int id;
    missingId: {
      id = R.id.toolbarMultilineTitle;
      TextView toolbarMultilineTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMultilineTitle == null) {
        break missingId;
      }

      // The root is cast again here, giving the same instance as toolbar.
      return new ToolBarBinding((Toolbar) rootView, toolbar, toolbarMultilineTitle);
    }
    // Only toolbarMultilineTitle can be missing here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
