/*
 * Binds the sbp_banks_list_fragment layout, whose LinearLayout root must contain one RecyclerView,
 * rvBanksContainer. inflate produces the tree and delegates to bind, which finds that RecyclerView
 * by id. If it is absent, bind throws a NullPointerException carrying its resource name, and
 * otherwise returns an instance exposing it and the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class SbpBanksListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBanksContainer;

  private SbpBanksListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBanksContainer) {
    this.rootView = rootView;
    this.rvBanksContainer = rvBanksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbpBanksListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbpBanksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.sbp_banks_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbpBanksListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // With a single required child, a failed lookup always reports rvBanksContainer's resource
      // name.
      id = R.id.rvBanksContainer;
      RecyclerView rvBanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvBanksContainer == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though the
      // child was found.
      return new SbpBanksListFragmentBinding((LinearLayout) rootView, rvBanksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
