/*
 * Binds a labelled switch row: a LinearLayout root holding a title TextView, a SwitchCompat and a
 * hint TextView. bind finds those three children by id and reuses the root itself as rlRoot, then
 * constructs the binding. A missing child ends in a NullPointerException naming its id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class CustomSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evTitle;

  /**
   * Same object that getRoot() returns: bind assigns the root to this field instead of looking it
   * up, so both references act on one view.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvHint;

  private CustomSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView evTitle,
      @NonNull LinearLayout rlRoot, @NonNull SwitchCompat switchCompat, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.evTitle = evTitle;
    this.rlRoot = rlRoot;
    this.switchCompat = switchCompat;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root for bind; attaching to parent is
    // done only on request.
    View root = inflater.inflate(R.layout.custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.evTitle;
      TextView evTitle = ViewBindings.findChildViewById(rootView, id);
      if (evTitle == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched for, since findChildViewById looks only
      // below rootView. The cast sits after the evTitle check, so a missing evTitle is reported
      // before the root type is tested. id is left unchanged here.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // If switchCompat is absent, id holds R.id.switchCompat at the break, and that name is
      // reported even though evTitle and the root passed.
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new CustomSwitchBinding((LinearLayout) rootView, evTitle, rlRoot, switchCompat,
          tvHint);
    }
    // Reached only through a break, with id naming the first missing child among evTitle,
    // switchCompat and tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
