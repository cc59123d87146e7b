/*
 * Binds the attachments layout, a LinearLayout root holding three ImageViews in fields attachment1
 * to attachment3. Both inflate overloads end in bind, which finds the three images by ID and
 * either returns a complete binding or throws naming the first missing one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachment1;

  @NonNull
  public final ImageView attachment2;

  @NonNull
  public final ImageView attachment3;

  private AttachmentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachment1,
      @NonNull ImageView attachment2, @NonNull ImageView attachment3) {
    this.rootView = rootView;
    this.attachment1 = attachment1;
    this.attachment2 = attachment2;
    this.attachment3 = attachment3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the layout root parent-based layout params
    // and returns that root for bind; addView then attaches it, which fails if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookup runs attachment1, attachment2, attachment3; if only attachment3 is absent, the first
    // two succeed, id becomes R.id.attachment3 and the exception names that resource.
    missingId: {
      id = R.id.attachment1;
      ImageView attachment1 = ViewBindings.findChildViewById(rootView, id);
      if (attachment1 == null) {
        break missingId;
      }

      id = R.id.attachment2;
      ImageView attachment2 = ViewBindings.findChildViewById(rootView, id);
      if (attachment2 == null) {
        break missingId;
      }

      id = R.id.attachment3;
      ImageView attachment3 = ViewBindings.findChildViewById(rootView, id);
      if (attachment3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AttachmentsBinding((LinearLayout) rootView, attachment1, attachment2, attachment3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
