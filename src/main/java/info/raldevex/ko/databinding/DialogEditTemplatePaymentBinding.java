/*
 * Wraps the frame layout inflated from dialog_edit_template_payment, exposing its save button,
 * text field, scroll view, containers, title and loader frame as fields. inflate builds the tree
 * and calls bind, which looks up seven children by id and constructs the binding only when every
 * one is found. A missing child makes bind throw with that child's resource name instead of
 * returning.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class DialogEditTemplatePaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can treat it as a frame layout directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etPayValue;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFieldContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes only references it has confirmed are non-null.
   */
  private DialogEditTemplatePaymentBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etPayValue, @NonNull FrameLayout flLoader, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFieldContainer, @NonNull ScrollView svContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPayValue = etPayValue;
    this.flLoader = flLoader;
    this.llContainer = llContainer;
    this.llFieldContainer = llFieldContainer;
    this.svContainer = svContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static DialogEditTemplatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static DialogEditTemplatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and bind can cast
    // it.
    View root = inflater.inflate(R.layout.dialog_edit_template_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found below rootView rather than at it, and a view of the wrong class under one
   * of these ids throws ClassCastException.
   */
  @NonNull
  public static DialogEditTemplatePaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // A break leaves id on the failing lookup: if btnSave is absent, nothing after it is searched
    // and btnSave is named.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPayValue;
      EditText etPayValue = ViewBindings.findChildViewById(rootView, id);
      if (etPayValue == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llFieldContainer;
      LinearLayout llFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFieldContainer == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout, though only
      // after all seven children were found.
      return new DialogEditTemplatePaymentBinding((FrameLayout) rootView, btnSave, etPayValue,
          flLoader, llContainer, llFieldContainer, svContainer, tvTitle);
    }
    // getResourceName turns the int id back into a name such as package:id/etPayValue for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
