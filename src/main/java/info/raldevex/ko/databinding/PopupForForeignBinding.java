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
public final class PopupForForeignBinding implements ViewBinding {

  /** A reference to the layout view that this binding is managing. */
  @NonNull
  private final FrameLayout rootView;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final CardView cvRoot;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final FrameLayout flWillUseCpu;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final TextView tvAction;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final TextView tvComeBack;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final TextView tvMessage;

  /** A child view of the popup_for_foreign layout. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has found, so every field is
   * non-null.
   */
  private PopupForForeignBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flWillUseCpu, @NonNull TextView tvAction, @NonNull TextView tvComeBack,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flWillUseCpu = flWillUseCpu;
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
  public static PopupForForeignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the popup root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_for_foreign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForForeignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Lookups run in this order, and the exception names only the first view found missing.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // This layout requires flWillUseCpu where the trial popup requires flGoOn. The other five
      // views match by ID.
      id = R.id.flWillUseCpu;
      FrameLayout flWillUseCpu = ViewBindings.findChildViewById(rootView, id);
      if (flWillUseCpu == null) {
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

      // The root is cast after all lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only once every child was found.
      return new PopupForForeignBinding((FrameLayout) rootView, cvRoot, flWillUseCpu, tvAction,
          tvComeBack, tvMessage, tvTitle);
    }
    // id is the failed lookup's ID. getResourceName throws Resources.NotFoundException for an ID
    // without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
