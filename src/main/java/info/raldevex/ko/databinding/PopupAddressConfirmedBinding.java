package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * A view binding for {@link FrameLayout} layout.
 * 
 * @see ViewBinding
 */
public final class PopupAddressConfirmedBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final FrameLayout rootView;

  /** A child view of the popup_address_confirmed layout. */
  @NonNull
  public final CardView cvRoot;

  /** A child view of the popup_address_confirmed layout. */
  @NonNull
  public final FrameLayout flClose;

  /** A child view of the popup_address_confirmed layout. */
  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind only constructs this after cvRoot, flClose and tvMessage were all found.
   */
  private PopupAddressConfirmedBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flClose, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flClose = flClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddressConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddressConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the popup's own FrameLayout and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_address_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddressConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Lookups run in this order, and only the first absent view is named.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type
      // throws ClassCastException.
      return new PopupAddressConfirmedBinding((FrameLayout) rootView, cvRoot, flClose, tvMessage);
    }
    // id holds the ID of the lookup that failed. getResourceName throws
    // Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
