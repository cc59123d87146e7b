/*
 * Binds the toggle_selector_group_view layout: a FrameLayout root with a LinearLayout container
 * and four AppCompatRadioButton views. Both inflate overloads delegate to bind, which resolves the
 * container and buttons by id in the order llContainer, rbCenter, rbExtraFirst, rbLeft, rbRight.
 * All five must be present for the holder to be built. The first absent one ends the search with a
 * NullPointerException naming it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ToggleSelectorGroupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatRadioButton rbCenter;

  @NonNull
  public final AppCompatRadioButton rbExtraFirst;

  @NonNull
  public final AppCompatRadioButton rbLeft;

  @NonNull
  public final AppCompatRadioButton rbRight;

  private ToggleSelectorGroupViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull AppCompatRadioButton rbCenter,
      @NonNull AppCompatRadioButton rbExtraFirst, @NonNull AppCompatRadioButton rbLeft,
      @NonNull AppCompatRadioButton rbRight) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rbCenter = rbCenter;
    this.rbExtraFirst = rbExtraFirst;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSelectorGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleSelectorGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it separately below.
    View root = inflater.inflate(R.layout.toggle_selector_group_view, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleSelectorGroupViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if llContainer and rbCenter exist but
    // rbExtraFirst does not, id equals R.id.rbExtraFirst when control reaches the throw, and
    // rbLeft and rbRight are not looked up.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rbCenter;
      AppCompatRadioButton rbCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbCenter == null) {
        break missingId;
      }

      id = R.id.rbExtraFirst;
      AppCompatRadioButton rbExtraFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbExtraFirst == null) {
        break missingId;
      }

      id = R.id.rbLeft;
      AppCompatRadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rbRight;
      AppCompatRadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException, after all five lookups
      // have succeeded.
      return new ToggleSelectorGroupViewBinding((FrameLayout) rootView, llContainer, rbCenter,
          rbExtraFirst, rbLeft, rbRight);
    }
    // Only the first missing view is named; fixing it may reveal the next missing one on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
