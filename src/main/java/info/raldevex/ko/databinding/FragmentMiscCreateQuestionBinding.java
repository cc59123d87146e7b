/*
 * Binds fragment_misc_create_question, a RelativeLayout root, to ten typed public fields: a
 * message EditText, three ImageAttachmentView slots, a MainButton, a ScrollView, a LinearLayout
 * and three TextViews. The inflate overloads inflate the layout and delegate to bind. bind needs
 * all ten ids present and otherwise throws a NullPointerException naming the first one missing.
 * Each attachment slot is a separate required field, so a layout with fewer than three slots
 * cannot be bound.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.common.create.question.ImageAttachmentView;

public final class FragmentMiscCreateQuestionBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMessage;

  /**
   * iaImage1 through iaImage3 are distinct ids and distinct fields. No array or list groups them,
   * so code that walks the slots must name each one.
   */
  @NonNull
  public final ImageAttachmentView iaImage1;

  @NonNull
  public final ImageAttachmentView iaImage2;

  @NonNull
  public final ImageAttachmentView iaImage3;

  /**
   * Bound as a TextView; the iv prefix in the name does not reflect its type, and it is cast to
   * TextView on lookup.
   */
  @NonNull
  public final TextView ivDescription;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final MainButton mbAction;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvCharacterCounter;

  @NonNull
  public final TextView tvCharactersAll;

  /**
   * Only bind calls this, after all ten lookups have returned non-null.
   */
  private FragmentMiscCreateQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessage, @NonNull ImageAttachmentView iaImage1,
      @NonNull ImageAttachmentView iaImage2, @NonNull ImageAttachmentView iaImage3,
      @NonNull TextView ivDescription, @NonNull LinearLayout llImageContainer,
      @NonNull MainButton mbAction, @NonNull ScrollView svContainer,
      @NonNull TextView tvCharacterCounter, @NonNull TextView tvCharactersAll) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.iaImage1 = iaImage1;
    this.iaImage2 = iaImage2;
    this.iaImage3 = iaImage3;
    this.ivDescription = ivDescription;
    this.llImageContainer = llImageContainer;
    this.mbAction = mbAction;
    this.svContainer = svContainer;
    this.tvCharacterCounter = tvCharacterCounter;
    this.tvCharactersAll = tvCharactersAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiscCreateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiscCreateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is controlled below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_misc_create_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiscCreateQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // The three slots are looked up in numeric order, so if iaImage2 and iaImage3 are both
      // missing the error names iaImage2.
      id = R.id.iaImage1;
      ImageAttachmentView iaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iaImage1 == null) {
        break missingId;
      }

      id = R.id.iaImage2;
      ImageAttachmentView iaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iaImage2 == null) {
        break missingId;
      }

      id = R.id.iaImage3;
      ImageAttachmentView iaImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iaImage3 == null) {
        break missingId;
      }

      id = R.id.ivDescription;
      TextView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.mbAction;
      MainButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvCharacterCounter;
      TextView tvCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCounter == null) {
        break missingId;
      }

      id = R.id.tvCharactersAll;
      TextView tvCharactersAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCharactersAll == null) {
        break missingId;
      }

      // The root cast runs last. A root other than RelativeLayout throws ClassCastException even
      // when every child was found.
      return new FragmentMiscCreateQuestionBinding((RelativeLayout) rootView, etMessage, iaImage1,
          iaImage2, iaImage3, ivDescription, llImageContainer, mbAction, svContainer,
          tvCharacterCounter, tvCharactersAll);
    }
    // Reached only by a break, with id holding the first missing id. For example, a missing
    // mbAction yields a message ending in id/mbAction, and svContainer and the two counters are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
