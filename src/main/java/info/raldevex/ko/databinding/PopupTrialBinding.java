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
public final class PopupTrialBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final FrameLayout rootView;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final CardView cvRoot;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final FrameLayout flGoOn;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final TextView tvAction;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final TextView tvComeBack;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final TextView tvMessage;

  /** A child view of the popup_trial layout. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds this after all six views were found.
   */
  private PopupTrialBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flGoOn, @NonNull TextView tvAction, @NonNull TextView tvComeBack,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flGoOn = flGoOn;
    this.tvAction = tvAction;
    this.tvComeBack = tvComeBack;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this popup's FrameLayout and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTrialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Lookups run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // This layout requires flGoOn where the foreign popup requires flWillUseCpu.
      id = R.id.flGoOn;
      FrameLayout flGoOn = ViewBindings.findChildViewById(rootView, id);
      if (flGoOn == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvComeBack;
      TextView tvComeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvComeBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so missing children are reported before a wrong root type throws
      // ClassCastException.
      return new PopupTrialBinding((FrameLayout) rootView, cvRoot, flGoOn, tvAction, tvComeBack,
          tvMessage, tvTitle);
    }
    // id holds the failed lookup's ID. An ID without a resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
