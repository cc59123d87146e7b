/*
 * Binds the fragment_auth_phone layout, a LinearLayout root, to two MainButton views and a
 * MaskedEditText. inflate inflates the layout and passes the root to bind. bind looks up btnEnter,
 * btnSelectBackend and etPhone in that order and throws NullPointerException naming the first
 * missing one. Otherwise it returns a binding holding the three references.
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
import info.raldevex.ko.presentation.common.MainButton;

import soft.eac.customviews.MaskedEditText;

public final class FragmentAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnEnter;

  @NonNull
  public final MainButton btnSelectBackend;

  /**
   * Declared as MaskedEditText from the soft.eac.customviews package, so the layout must use that
   * class for etPhone.
   */
  @NonNull
  public final MaskedEditText etPhone;

  private FragmentAuthPhoneBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnEnter,
      @NonNull MainButton btnSelectBackend, @NonNull MaskedEditText etPhone) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnSelectBackend = btnSelectBackend;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the LinearLayout root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnEnter;
      MainButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnSelectBackend;
      MainButton btnSelectBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBackend == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The assignment casts the found view to MaskedEditText, so a plain EditText under this id
      // throws ClassCastException.
      MaskedEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root other than LinearLayout throws
      // ClassCastException here.
      return new FragmentAuthPhoneBinding((LinearLayout) rootView, btnEnter, btnSelectBackend,
          etPhone);
    }
    // id names the lookup that failed and is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
