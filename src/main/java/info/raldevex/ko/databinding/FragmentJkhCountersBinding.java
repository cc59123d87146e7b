/*
 * Wraps the fragment_jkh_counters view tree, whose root must be a FrameLayout, and exposes nine of
 * its child views as public final fields. inflate creates the tree from the layout resource and
 * passes it to bind. bind looks up each id in field order, stops at the first one missing and
 * throws with its resource name; only when all are present does it run the private constructor and
 * return a binding that holds the found views.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

@SuppressWarnings("all")
public final class FragmentJkhCountersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bsvFlashlight is a ToggleButton; bind checks only that it exists.
   */
  @NonNull
  public final ToggleButton bsvFlashlight;

  /**
   * Here flAddress is a FrameLayout, unlike the MaterialCardView of the same name in the history
   * binding, so the two layouts are not interchangeable.
   */
  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlaceholderSubtitle;

  @NonNull
  public final TextView tvPlaceholderTitle;

  private FragmentJkhCountersBinding(@NonNull FrameLayout rootView,
      @NonNull ToggleButton bsvFlashlight, @NonNull FrameLayout flAddress,
      @NonNull FrameLayout flWait, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llPlaceholder, @NonNull RecyclerView rvList,
      @NonNull TextView tvAddress, @NonNull TextView tvPlaceholderSubtitle,
      @NonNull TextView tvPlaceholderTitle) {
    this.rootView = rootView;
    this.bsvFlashlight = bsvFlashlight;
    this.flAddress = flAddress;
    this.flWait = flWait;
    this.ivPlaceholder = ivPlaceholder;
    this.llPlaceholder = llPlaceholder;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvPlaceholderSubtitle = tvPlaceholderSubtitle;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJkhCountersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJkhCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below via addView, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_jkh_counters, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJkhCountersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bsvFlashlight is checked first, so it is the view reported when every view is missing, for
      // example when bind is called on an unrelated tree.
      id = R.id.bsvFlashlight;
      ToggleButton bsvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (bsvFlashlight == null) {
        break missingId;
      }

      id = R.id.flAddress;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderSubtitle;
      TextView tvPlaceholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderSubtitle == null) {
        break missingId;
      }

      // Last check; reaching it means the eight earlier views were all found.
      id = R.id.tvPlaceholderTitle;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-FrameLayout root throws
      // ClassCastException here even after every child was found.
      return new FragmentJkhCountersBinding((FrameLayout) rootView, bsvFlashlight, flAddress, flWait,
          ivPlaceholder, llPlaceholder, rvList, tvAddress, tvPlaceholderSubtitle,
          tvPlaceholderTitle);
    }
    // Resolves the failing id to its package:type/entry name; a missing tvAddress gives a name
    // ending in id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, never as a null
    // field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
