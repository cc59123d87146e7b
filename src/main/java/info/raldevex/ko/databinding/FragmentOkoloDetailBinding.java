/*
 * Binds the fragment_okolo_detail layout, whose LinearLayout root holds one required list view.
 * inflate creates the tree and hands its root to bind. bind finds the list and either returns a
 * binding holding it or throws when it is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentOkoloDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyRecyclerView rvList;

  private FragmentOkoloDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkoloDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkoloDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself for bind, while a given
    // parent still shapes its layout params. The manual addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_okolo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkoloDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup leaves id set to R.id.rvList, so a failure here is the only way to reach
      // the throw below.
      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentOkoloDetailBinding((LinearLayout) rootView, rvList);
    }
    // The message carries the resource name of the missing list's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
