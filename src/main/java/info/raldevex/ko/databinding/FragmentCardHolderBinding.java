/*
 * Inflates the card holder layout and gathers six of its views into one object with final,
 * non-null public fields. Both inflate overloads end in bind, which can also wrap a view tree that
 * already exists. bind looks up each view by ID in a fixed order and either returns a complete
 * instance or throws, so no field is ever left null. The root must be a ConstraintLayout, because
 * bind casts it when building the instance.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

import soft.eac.customviews.RollerView;

@SuppressWarnings("unused")
public final class FragmentCardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RollerView rvSave;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyText;

  private FragmentCardHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RecyclerView rvList, @NonNull RollerView rvSave,
      @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvList = rvList;
    this.rvSave = rvSave;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted: the parent only supplies layout
    // params here, and the attach happens below so that the returned root is the layout itself,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_card_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this
    // labelled block, so the code after it knows which view was missing; when btnSave and toolbar
    // are both absent, btnSave is reported.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSave;
      RollerView rvSave = ViewBindings.findChildViewById(rootView, id);
      if (rvSave == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new FragmentCardHolderBinding((ConstraintLayout) rootView, btnSave, rvList, rvSave,
          srView, toolbar, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
