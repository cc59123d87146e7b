/*
 * Gives typed access to a button layout rooted in a FrameLayout, holding a LinearLayout and two
 * text views. Inflation always goes through bind. bind looks the children up in a fixed order,
 * stops at the first one absent and reports that id. It constructs the binding only when all three
 * are present, so every public field is non-null.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class CustomButtonIGoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIGo;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvText;

  private CustomButtonIGoViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llIGo,
      @NonNull TextView tvCounter, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llIGo = llIGo;
    this.tvCounter = tvCounter;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonIGoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonIGoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.custom_button_i_go_view, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonIGoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run llIGo, tvCounter, tvText. If tvCounter and tvText are both missing, id still
    // holds R.id.tvCounter at the break, so the message names only tvCounter.
    missingId: {
      id = R.id.llIGo;
      LinearLayout llIGo = ViewBindings.findChildViewById(rootView, id);
      if (llIGo == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CustomButtonIGoViewBinding((FrameLayout) rootView, llIGo, tvCounter, tvText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
