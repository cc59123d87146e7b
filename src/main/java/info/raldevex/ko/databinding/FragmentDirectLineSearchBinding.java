/*
 * Gives typed access to the fragment_direct_line_search layout: a RelativeLayout root with two
 * EditText fields, two FrameLayout containers and two ImageView children. Inflating goes through
 * bind, which looks each child up in the order the fields are declared and returns the holder only
 * when all six are present. Otherwise bind reports the first missing id by its resource name in a
 * NullPointerException.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentDirectLineSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etTown;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flTown;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivClearTown;

  private FragmentDirectLineSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull EditText etTown, @NonNull FrameLayout flAction, @NonNull FrameLayout flTown,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivClearTown) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etTown = etTown;
    this.flAction = flAction;
    this.flTown = flTown;
    this.ivBackArrow = ivBackArrow;
    this.ivClearTown = ivClearTown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectLineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectLineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent for layout params;
    // addView below does the attaching, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_direct_line_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectLineSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If etSearch and flTown were both absent, only etSearch would be reported, because the
      // first failed check breaks out before later lookups run.
      android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        id = R.id.etSearch;
        break missingId;
      }
      android.widget.EditText etTown = ViewBindings.findChildViewById(rootView, R.id.etTown);
      if (etTown == null) {
        id = R.id.etTown;
        break missingId;
      }
      android.widget.FrameLayout flAction = ViewBindings.findChildViewById(rootView, R.id.flAction);
      if (flAction == null) {
        id = R.id.flAction;
        break missingId;
      }
      android.widget.FrameLayout flTown = ViewBindings.findChildViewById(rootView, R.id.flTown);
      if (flTown == null) {
        id = R.id.flTown;
        break missingId;
      }
      android.widget.ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, R.id.ivBackArrow);
      if (ivBackArrow == null) {
        id = R.id.ivBackArrow;
        break missingId;
      }
      android.widget.ImageView ivClearTown = ViewBindings.findChildViewById(rootView, R.id.ivClearTown);
      if (ivClearTown == null) {
        id = R.id.ivClearTown;
        break missingId;
      }
      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentDirectLineSearchBinding((RelativeLayout) rootView, etSearch, etTown, flAction,
          flTown, ivBackArrow, ivClearTown);
    }
    // Converts the recorded numeric id back to its package:type/entry name so the message points
    // at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
