/*
 * Binds the attach_image_item layout, a CardView root containing a delete button, two image views,
 * a progress bar and a RelativeLayout. inflate produces the view and delegates to bind, which
 * collects five children by ID plus the root itself. Only then does it create the binding, so a
 * built instance never holds a missing view.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AttachImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Same object as rootView, exposed as a public field; bind sets both from the one cast root.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagePlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  private AttachImageItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnDelete,
      @NonNull CardView cvRoot, @NonNull ImageView ivImage, @NonNull ImageView ivImagePlaceHolder,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvRoot = cvRoot;
    this.ivImage = ivImage;
    this.ivImagePlaceHolder = ivImagePlaceHolder;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching by addView keeps the view passed to bind
    // the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.attach_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachImageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // cvRoot is the root's own ID, which findChildViewById would not match since it searches
      // below the root, so the root is cast; a non-CardView root throws ClassCastException here,
      // before ivImage is sought.
      CardView cvRoot = (CardView) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImagePlaceHolder;
      ImageView ivImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlaceHolder == null) {
        break missingId;
      }

      // When btnDelete, ivImage and ivImagePlaceHolder are found but progressBar is not, id was
      // set here, so the message names id/progressBar and rlRoot is skipped.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      return new AttachImageItemBinding((CardView) rootView, btnDelete, cvRoot, ivImage,
          ivImagePlaceHolder, progressBar, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
