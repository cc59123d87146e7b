/*
 * Binds the jkh_joint_widget layout, a CardView root split into an address group and a counter
 * group. Each group has a MaterialButton, a FrameLayout, a title TextView, an icon ImageView and a
 * description TextView. inflate builds the tree and passes the root to bind, which looks up all
 * ten children by ID, taking the address and counter pairs in turn, and returns a binding only
 * when every one exists. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first missing ID.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class JkhJointWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * MaterialButton comes from the Material Components library, so the layout must use that class
   * under this ID for the cast at lookup to succeed.
   */
  @NonNull
  public final MaterialButton btnActionAddress;

  @NonNull
  public final MaterialButton btnActionCounter;

  @NonNull
  public final FrameLayout flAddressRoot;

  @NonNull
  public final FrameLayout flCountersRoot;

  /**
   * Declared as a TextView even though its name starts like the ImageView fields, so text calls,
   * not image calls, apply to it.
   */
  @NonNull
  public final TextView ivAddressTitle;

  /**
   * Also a TextView; the icons for the two groups are ivIconAddress and ivIconCounter.
   */
  @NonNull
  public final TextView ivCounterTitle;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final ImageView ivIconCounter;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvCounterDescription;

  private JkhJointWidgetBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnActionAddress, @NonNull MaterialButton btnActionCounter,
      @NonNull FrameLayout flAddressRoot, @NonNull FrameLayout flCountersRoot,
      @NonNull TextView ivAddressTitle, @NonNull TextView ivCounterTitle,
      @NonNull ImageView ivIconAddress, @NonNull ImageView ivIconCounter,
      @NonNull TextView tvAddressDescription, @NonNull TextView tvCounterDescription) {
    this.rootView = rootView;
    this.btnActionAddress = btnActionAddress;
    this.btnActionCounter = btnActionCounter;
    this.flAddressRoot = flAddressRoot;
    this.flCountersRoot = flCountersRoot;
    this.ivAddressTitle = ivAddressTitle;
    this.ivCounterTitle = ivCounterTitle;
    this.ivIconAddress = ivIconAddress;
    this.ivIconCounter = ivIconCounter;
    this.tvAddressDescription = tvAddressDescription;
    this.tvCounterDescription = tvCounterDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JkhJointWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkhJointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the layout root, not parent, is returned for bind; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.jkh_joint_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, address before counter within each pair, so if both buttons are
   * missing only btnActionAddress is named in the error.
   */
  @NonNull
  public static JkhJointWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnActionAddress;
      MaterialButton btnActionAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAddress == null) {
        break missingId;
      }

      id = R.id.btnActionCounter;
      MaterialButton btnActionCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCounter == null) {
        break missingId;
      }

      id = R.id.flAddressRoot;
      FrameLayout flAddressRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAddressRoot == null) {
        break missingId;
      }

      id = R.id.flCountersRoot;
      FrameLayout flCountersRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCountersRoot == null) {
        break missingId;
      }

      id = R.id.ivAddressTitle;
      TextView ivAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTitle == null) {
        break missingId;
      }

      id = R.id.ivCounterTitle;
      TextView ivCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCounterTitle == null) {
        break missingId;
      }

      id = R.id.ivIconAddress;
      ImageView ivIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddress == null) {
        break missingId;
      }

      id = R.id.ivIconCounter;
      ImageView ivIconCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCounter == null) {
        break missingId;
      }

      id = R.id.tvAddressDescription;
      TextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tvCounterDescription;
      TextView tvCounterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterDescription == null) {
        break missingId;
      }

      // All ten children exist; rootView must be a CardView, otherwise this cast throws
      // ClassCastException.
      return new JkhJointWidgetBinding((CardView) rootView, btnActionAddress, btnActionCounter,
          flAddressRoot, flCountersRoot, ivAddressTitle, ivCounterTitle, ivIconAddress,
          ivIconCounter, tvAddressDescription, tvCounterDescription);
    }
    // id still holds the failed lookup, so for example a missing flCountersRoot gives a message
    // ending in :id/flCountersRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
