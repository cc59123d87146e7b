/*
 * Binds the item_profile_phone_editor layout, a LinearLayout root with one required
 * MaskedEditText, etPhone. inflate makes the tree and bind finds the field, so callers get either
 * a binding with etPhone set or an exception.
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
import soft.eac.customviews.MaskedEditText;

public final class ItemProfilePhoneEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedEditText etPhone;

  private ItemProfilePhoneEditorBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedEditText etPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps default layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemProfilePhoneEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_phone_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhoneEditorBinding bind(@NonNull View rootView) {
    int id;
    // If etPhone is absent, the break skips the return and the throw below turns R.id.etPhone into
    // its resource name for the message.
    missingId: {
      id = R.id.etPhone;
      MaskedEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemProfilePhoneEditorBinding((LinearLayout) rootView, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
