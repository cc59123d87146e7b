/*
 * Wraps the fragment_history view tree, whose root must be a FrameLayout, and exposes nine of its
 * child views as public final fields. inflate creates the tree from the layout resource and hands
 * it to bind. bind checks each required id in a fixed order and returns a binding only when all
 * nine are present; otherwise it throws, naming the first absent id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

@SuppressWarnings("all")
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its fl prefix this field is a MaterialCardView, so the layout must declare flAddress
   * as that class or a subclass.
   */
  @NonNull
  public final MaterialCardView flAddress;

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
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvPlaceholderSubtitle;

  @NonNull
  public final TextView tvPlaceholderTitle;

  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView flAddress, @NonNull FrameLayout flWait,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llPlaceholder,
      @NonNull RecyclerView rvList, @NonNull TextView tvAddress, @NonNull TextView tvNoHistory,
      @NonNull TextView tvPlaceholderSubtitle, @NonNull TextView tvPlaceholderTitle) {
    this.rootView = rootView;
    this.flAddress = flAddress;
    this.flWait = flWait;
    this.ivPlaceholder = ivPlaceholder;
    this.llPlaceholder = llPlaceholder;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvNoHistory = tvNoHistory;
    this.tvPlaceholderSubtitle = tvPlaceholderSubtitle;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, is done by addView
    // afterwards, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this block at once with id still set, so the views after the
    // missing one are never looked up.
    missingId: {
      id = R.id.flAddress;
      MaterialCardView flAddress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderSubtitle;
      TextView tvPlaceholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderSubtitle == null) {
        break missingId;
      }

      // As the last check, tvPlaceholderTitle is reported missing only when the eight views before
      // it were all found.
      id = R.id.tvPlaceholderTitle;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentHistoryBinding((FrameLayout) rootView, flAddress, flWait, ivPlaceholder,
          llPlaceholder, rvList, tvAddress, tvNoHistory, tvPlaceholderSubtitle, tvPlaceholderTitle);
    }
    // Turns the failing numeric id into its full resource name; for example, a missing rvList
    // yields a message ending in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
