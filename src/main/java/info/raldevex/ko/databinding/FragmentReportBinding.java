/*
 * Binds the fragment_report layout: a RelativeLayout root and eight children, namely a card, a
 * text input with a title, a send button, a message container and three FrameLayouts. inflate
 * builds the tree and passes it to bind. bind resolves all eight children in one pass and then
 * constructs the instance, and nothing is looked up again afterwards.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

/**
 * Every field is final and set once. Only bind calls the constructor, and only after its null
 * checks, so none of the fields is null.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSendMessage;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  @NonNull
  public final FrameLayout flSendBtnContainer;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final TextView tvTitleField;

  private FragmentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSendMessage, @NonNull CardView cvContent,
      @NonNull EditText etMessage, @NonNull FrameLayout flBgPrimaryBtn,
      @NonNull FrameLayout flSendBtnContainer, @NonNull FrameLayout flWait,
      @NonNull LinearLayout llMessageContainer, @NonNull TextView tvTitleField) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.cvContent = cvContent;
    this.etMessage = etMessage;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.flSendBtnContainer = flSendBtnContainer;
    this.flWait = flWait;
    this.llMessageContainer = llMessageContainer;
    this.tvTitleField = tvTitleField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, producing a detached root whose layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the layout's own root; had the
    // inflater attached it, inflate would return the parent instead. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, btnSendMessage first and tvTitleField last. A null breaks out
    // with id still set, so if etMessage and flWait are both missing, the message names etMessage.
    missingId: {
      id = R.id.btnSendMessage;
      MaterialButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flBgPrimaryBtn;
      FrameLayout flBgPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.flSendBtnContainer;
      FrameLayout flSendBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSendBtnContainer == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleField;
      TextView tvTitleField = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleField == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentReportBinding((RelativeLayout) rootView, btnSendMessage, cvContent,
          etMessage, flBgPrimaryBtn, flSendBtnContainer, flWait, llMessageContainer, tvTitleField);
    }
    // Builds the message from the resource name of the first absent id, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
