/*
 * Gives typed access to the views of the item_profile_street layout so callers need no ID lookups
 * of their own. Either inflate overload builds the view tree and hands its root to bind. bind can
 * also be called directly on a view that is already inflated. It finds the action container, the
 * separator and the street text by ID, and it either returns a binding holding those references or
 * throws a NullPointerException naming the first ID it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Only bind can create instances, because the constructor is private. All four references are set
 * once and never reassigned.
 */
public final class ItemProfileStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final TextView tvStreet;

  private ItemProfileStreetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llSeparator,
      @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.llActionContainer = llActionContainer;
    this.llSeparator = llSeparator;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent's type, but
    // attaching is left to the next step. Passing attachToParent as true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_profile_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileStreetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llSeparator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than with the missing-view message.
      return new ItemProfileStreetBinding((LinearLayout) rootView, llActionContainer, llSeparator,
          tvStreet);
    }
    // If tvStreet is absent, the message reads "Missing required view with ID:
    // info.raldevex.ko:id/tvStreet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
