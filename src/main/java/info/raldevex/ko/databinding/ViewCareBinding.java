/*
 * Binds the view_care layout to typed fields: inflate builds the view tree from the layout, and
 * both inflate overloads end in bind, which looks up seven required children by id and passes them
 * with the root to the private constructor. A binding exists only if every lookup succeeds, so
 * each public field is non-null for the binding's lifetime. A missing id aborts with a
 * NullPointerException naming that id. The root must be a FrameLayout because bind casts it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewCareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final LinearLayout llWhiteBtnContainer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ViewCareBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnAddAddress,
      @NonNull FrameLayout flBtnContainer, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llListContainer, @NonNull LinearLayout llWhiteBtnContainer,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.flBtnContainer = flBtnContainer;
    this.ivClose = ivClose;
    this.llListContainer = llListContainer;
    this.llWhiteBtnContainer = llWhiteBtnContainer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent's layout params are
    // used while the add stays under this method's control; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCareBinding bind(@NonNull View rootView) {
    int id;
    // id records the last lookup attempted, so when any check breaks out of this labeled block,
    // the code after it reports exactly the first child not found, and later ids are never looked
    // up. For example, if ivClose is absent the message names R.id.ivClose and llListContainer is
    // never searched.
    missingId: {
      id = R.id.btnAddAddress;
      AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.flBtnContainer;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.llWhiteBtnContainer;
      LinearLayout llWhiteBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ViewCareBinding((FrameLayout) rootView, btnAddAddress, flBtnContainer, ivClose,
          llListContainer, llWhiteBtnContainer, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
