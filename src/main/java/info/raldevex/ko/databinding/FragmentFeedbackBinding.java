/*
 * Wraps the view tree of the fragment_feedback layout, whose root must be a RelativeLayout, and
 * exposes 17 of its child views as public final fields. Callers either use inflate, which builds
 * the tree from the layout resource and passes it to bind, or call bind on a tree they already
 * have. bind resolves every required id before the private constructor runs, so an instance never
 * holds a null field. The object keeps no state beyond these references, which are set once and
 * never reassigned.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

@SuppressWarnings("all")
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * acrbReason1 to acrbReason5 are each looked up by their own id; nothing in this class ties them
   * to rgVariants.
   */
  @NonNull
  public final AppCompatRadioButton acrbReason1;

  @NonNull
  public final AppCompatRadioButton acrbReason2;

  @NonNull
  public final AppCompatRadioButton acrbReason3;

  @NonNull
  public final AppCompatRadioButton acrbReason4;

  @NonNull
  public final AppCompatRadioButton acrbReason5;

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
  public final RadioGroup rgVariants;

  @NonNull
  public final TextView tvCountCharacters;

  @NonNull
  public final TextView tvMaxCharacters;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleVariants;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked for null and only stores them.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton acrbReason1, @NonNull AppCompatRadioButton acrbReason2,
      @NonNull AppCompatRadioButton acrbReason3, @NonNull AppCompatRadioButton acrbReason4,
      @NonNull AppCompatRadioButton acrbReason5, @NonNull MaterialButton btnSendMessage,
      @NonNull CardView cvContent, @NonNull EditText etMessage,
      @NonNull FrameLayout flBgPrimaryBtn, @NonNull FrameLayout flSendBtnContainer,
      @NonNull FrameLayout flWait, @NonNull LinearLayout llMessageContainer,
      @NonNull RadioGroup rgVariants, @NonNull TextView tvCountCharacters,
      @NonNull TextView tvMaxCharacters, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleVariants) {
    this.rootView = rootView;
    this.acrbReason1 = acrbReason1;
    this.acrbReason2 = acrbReason2;
    this.acrbReason3 = acrbReason3;
    this.acrbReason4 = acrbReason4;
    this.acrbReason5 = acrbReason5;
    this.btnSendMessage = btnSendMessage;
    this.cvContent = cvContent;
    this.etMessage = etMessage;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.flSendBtnContainer = flSendBtnContainer;
    this.flWait = flWait;
    this.llMessageContainer = llMessageContainer;
    this.rgVariants = rgVariants;
    this.tvCountCharacters = tvCountCharacters;
    this.tvMaxCharacters = tvMaxCharacters;
    this.tvTitle = tvTitle;
    this.tvTitleVariants = tvTitleVariants;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, so the
    // root's own layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from that parent without
    // attaching. Attaching is done by addView below, so bind always receives the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return at the end means all 17 lookups succeeded.
    missingId: {
      id = R.id.acrbReason1;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view of another class fails with ClassCastException rather than
      // null.
      AppCompatRadioButton acrbReason1 = ViewBindings.findChildViewById(rootView, id);
      if (acrbReason1 == null) {
        break missingId;
      }

      id = R.id.acrbReason2;
      AppCompatRadioButton acrbReason2 = ViewBindings.findChildViewById(rootView, id);
      if (acrbReason2 == null) {
        break missingId;
      }

      id = R.id.acrbReason3;
      AppCompatRadioButton acrbReason3 = ViewBindings.findChildViewById(rootView, id);
      if (acrbReason3 == null) {
        break missingId;
      }

      id = R.id.acrbReason4;
      AppCompatRadioButton acrbReason4 = ViewBindings.findChildViewById(rootView, id);
      if (acrbReason4 == null) {
        break missingId;
      }

      id = R.id.acrbReason5;
      AppCompatRadioButton acrbReason5 = ViewBindings.findChildViewById(rootView, id);
      if (acrbReason5 == null) {
        break missingId;
      }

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

      id = R.id.rgVariants;
      RadioGroup rgVariants = ViewBindings.findChildViewById(rootView, id);
      if (rgVariants == null) {
        break missingId;
      }

      id = R.id.tvCountCharacters;
      TextView tvCountCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCharacters == null) {
        break missingId;
      }

      id = R.id.tvMaxCharacters;
      TextView tvMaxCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCharacters == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, acrbReason1 is reported before tvTitle.
      id = R.id.tvTitleVariants;
      TextView tvTitleVariants = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVariants == null) {
        break missingId;
      }

      // The root itself is never looked up; this cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, acrbReason1, acrbReason2,
          acrbReason3, acrbReason4, acrbReason5, btnSendMessage, cvContent, etMessage,
          flBgPrimaryBtn, flSendBtnContainer, flWait, llMessageContainer, rgVariants,
          tvCountCharacters, tvMaxCharacters, tvTitle, tvTitleVariants);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // in id/tvTitle when tvTitle was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails at bind time rather
    // than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
