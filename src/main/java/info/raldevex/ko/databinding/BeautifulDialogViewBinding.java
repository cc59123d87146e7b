/*
 * Turns the beautiful_dialog_view layout into a holder of typed references. The layout's
 * FrameLayout root contains eleven required children: frames, linear containers, an image, a
 * RelativeSideView from an external custom-view library, and two text views. inflate builds the
 * tree, attaches it only on request, and passes the root to bind. bind finds the children one by
 * one in a fixed order and fails fast on the first absent id. The finished holder exposes every
 * child as a final field, and getRoot returns the root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.RelativeSideView;

/**
 * The private constructor is reached only from bind, so every instance has all eleven children
 * resolved.
 */
public final class BeautifulDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final FrameLayout flContainerSeparator;

  @NonNull
  public final FrameLayout flWhiteBtnWrapper;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llGreenBtnContainer;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final LinearLayout llListContainerWrapper;

  @NonNull
  public final LinearLayout llWhiteBtnContainer;

  @NonNull
  public final RelativeSideView rsvImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BeautifulDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBtnContainer, @NonNull FrameLayout flContainerSeparator,
      @NonNull FrameLayout flWhiteBtnWrapper, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llGreenBtnContainer, @NonNull LinearLayout llListContainer,
      @NonNull LinearLayout llListContainerWrapper, @NonNull LinearLayout llWhiteBtnContainer,
      @NonNull RelativeSideView rsvImage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBtnContainer = flBtnContainer;
    this.flContainerSeparator = flContainerSeparator;
    this.flWhiteBtnWrapper = flWhiteBtnWrapper;
    this.ivImage = ivImage;
    this.llGreenBtnContainer = llGreenBtnContainer;
    this.llListContainer = llListContainer;
    this.llListContainerWrapper = llListContainerWrapper;
    this.llWhiteBtnContainer = llWhiteBtnContainer;
    this.rsvImage = rsvImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautifulDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller must then place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautifulDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so the inflater returns the dialog's own
    // root.
    View root = inflater.inflate(R.layout.beautiful_dialog_view, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. Calling inflate(inflater, null, true) throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautifulDialogViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With eleven lookups, the reported id is whichever is first in this order to be missing. For
    // example, if both ivImage and tvTitle are absent, only ivImage is named and the lookups after
    // it are skipped.
    missingId: {
      id = R.id.flBtnContainer;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.flContainerSeparator;
      FrameLayout flContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (flContainerSeparator == null) {
        break missingId;
      }

      id = R.id.flWhiteBtnWrapper;
      FrameLayout flWhiteBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flWhiteBtnWrapper == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llGreenBtnContainer;
      LinearLayout llGreenBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGreenBtnContainer == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.llListContainerWrapper;
      LinearLayout llListContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llListContainerWrapper == null) {
        break missingId;
      }

      id = R.id.llWhiteBtnContainer;
      LinearLayout llWhiteBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBtnContainer == null) {
        break missingId;
      }

      // The found view must be a RelativeSideView, the type findChildViewById is assigned to here.
      // A view of another type under this id causes a ClassCastException rather than the
      // missing-view error.
      id = R.id.rsvImage;
      RelativeSideView rsvImage = ViewBindings.findChildViewById(rootView, id);
      if (rsvImage == null) {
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

      // All eleven children are now known to exist. The cast then requires the root itself to be a
      // FrameLayout.
      return new BeautifulDialogViewBinding((FrameLayout) rootView, flBtnContainer,
          flContainerSeparator, flWhiteBtnWrapper, ivImage, llGreenBtnContainer, llListContainer,
          llListContainerWrapper, llWhiteBtnContainer, rsvImage, tvMessage, tvTitle);
    }
    // getResourceName gives the full name, as in "info.raldevex.ko:id/tvTitle", which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
