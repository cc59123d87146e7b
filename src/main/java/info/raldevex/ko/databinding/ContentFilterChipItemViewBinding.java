/*
 * Binds content_filter_chip_item_view, whose root is itself a Chip, so bind needs no child lookup
 * and exposes that one view under two names, rootView and chipView.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import info.raldevex.ko.R;

public final class ContentFilterChipItemViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipView;

  private ContentFilterChipItemViewBinding(@NonNull Chip rootView, @NonNull Chip chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterChipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterChipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_filter_chip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterChipItemViewBinding bind(@NonNull View rootView) {
    // A null rootView is rejected explicitly with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip gives a ClassCastException; otherwise getRoot and chipView
    // return the same object.
    Chip chipView_ = (Chip) rootView;

    return new ContentFilterChipItemViewBinding((Chip) rootView,
 chipView_);
  }
}
