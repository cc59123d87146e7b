/*
 * Inflates the question creation form, whose root is a RelativeLayout, and binds twenty-five of
 * its views, among them three FIOView and three HintBubbleView instances, into one object of
 * final, non-null public fields. Both inflate overloads end in bind, which finds every view by ID
 * below the root in a fixed order. Either all lookups succeed and the constructor receives each
 * view, or the first missing ID ends the search and is reported in a NullPointerException. The
 * ScrollView here is not the root but a child found by its own ID.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.direct_line.FIOView;
import info.raldevex.ko.presentation.direct_line.HintBubbleView;

@SuppressWarnings("unused")
public final class FragmentCreateQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type; bind casts the given root only
   * after all lookups succeed, so a wrong root type surfaces as ClassCastException only when every
   * child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbEqualAddress;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FIOView fiovName;

  @NonNull
  public final FIOView fiovPatronymic;

  @NonNull
  public final FIOView fiovSecondName;

  /**
   * A ConstraintLayout Guideline must also be present under its ID, even though it only positions
   * other views; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HintBubbleView hbvName;

  @NonNull
  public final HintBubbleView hbvPatronymic;

  @NonNull
  public final HintBubbleView hbvSecondName;

  /**
   * Typed as TextView, so the view carrying the ivTitle ID must be a TextView or a subclass; any
   * other type fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final MainButton mbAction;

  @NonNull
  public final RelativeLayout rlIssueAddressContainer;

  @NonNull
  public final RelativeLayout rlProfileAddressContainer;

  /**
   * Found as a child by ID rather than taken from the root, so the layout needs a ScrollView with
   * this ID somewhere below the RelativeLayout root.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCharacterCounter;

  @NonNull
  public final TextView tvCharactersAll;

  @NonNull
  public final TextView tvIssueAddress;

  @NonNull
  public final TextView tvIssueAddressValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfileAddress;

  /**
   * Private, so only bind creates instances, and only after all twenty-five lookups succeed; the
   * call in bind must pass arguments in this exact order, since many neighbours share a type and a
   * swap would compile unnoticed.
   */
  private FragmentCreateQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbEqualAddress, @NonNull ConstraintLayout clContainer,
      @NonNull EditText etMessage, @NonNull FIOView fiovName, @NonNull FIOView fiovPatronymic,
      @NonNull FIOView fiovSecondName, @NonNull Guideline guideline,
      @NonNull HintBubbleView hbvName, @NonNull HintBubbleView hbvPatronymic,
      @NonNull HintBubbleView hbvSecondName, @NonNull TextView ivTitle,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llMessageContainer, @NonNull MainButton mbAction,
      @NonNull RelativeLayout rlIssueAddressContainer,
      @NonNull RelativeLayout rlProfileAddressContainer, @NonNull ScrollView svContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvCharacterCounter,
      @NonNull TextView tvCharactersAll, @NonNull TextView tvIssueAddress,
      @NonNull TextView tvIssueAddressValue, @NonNull TextView tvPhone,
      @NonNull TextView tvProfileAddress) {
    this.rootView = rootView;
    this.cbEqualAddress = cbEqualAddress;
    this.clContainer = clContainer;
    this.etMessage = etMessage;
    this.fiovName = fiovName;
    this.fiovPatronymic = fiovPatronymic;
    this.fiovSecondName = fiovSecondName;
    this.guideline = guideline;
    this.hbvName = hbvName;
    this.hbvPatronymic = hbvPatronymic;
    this.hbvSecondName = hbvSecondName;
    this.ivTitle = ivTitle;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.llMessageContainer = llMessageContainer;
    this.mbAction = mbAction;
    this.rlIssueAddressContainer = rlIssueAddressContainer;
    this.rlProfileAddressContainer = rlProfileAddressContainer;
    this.svContainer = svContainer;
    this.tvAddress = tvAddress;
    this.tvCharacterCounter = tvCharacterCounter;
    this.tvCharactersAll = tvCharactersAll;
    this.tvIssueAddress = tvIssueAddress;
    this.tvIssueAddressValue = tvIssueAddressValue;
    this.tvPhone = tvPhone;
    this.tvProfileAddress = tvProfileAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds getRoot to
    // a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lets the inflater build the root's layout params; attach stays false so
    // the returned root is the layout's own root and attaching is done just below.
    View root = inflater.inflate(R.layout.fragment_create_question, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step sets id, looks the view up and breaks out on null, so the code
    // after the block knows which ID failed. Because lookups follow field order, if both fiovName
    // and tvPhone are absent the message names fiovName.
    missingId: {
      id = R.id.cbEqualAddress;
      // The lookup's generic return is checked against CheckBox at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than breaking out; the same
      // applies to each later lookup.
      CheckBox cbEqualAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbEqualAddress == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fiovName;
      FIOView fiovName = ViewBindings.findChildViewById(rootView, id);
      if (fiovName == null) {
        break missingId;
      }

      id = R.id.fiovPatronymic;
      FIOView fiovPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (fiovPatronymic == null) {
        break missingId;
      }

      id = R.id.fiovSecondName;
      FIOView fiovSecondName = ViewBindings.findChildViewById(rootView, id);
      if (fiovSecondName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The three hint bubble IDs are written hbv_Name, hbv_Patronymic and hbv_SecondName, while
      // their fields drop the underscore, so a search for the field name won't find the ID in the
      // layout.
      id = R.id.hbv_Name;
      HintBubbleView hbvName = ViewBindings.findChildViewById(rootView, id);
      if (hbvName == null) {
        break missingId;
      }

      id = R.id.hbv_Patronymic;
      HintBubbleView hbvPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (hbvPatronymic == null) {
        break missingId;
      }

      id = R.id.hbv_SecondName;
      HintBubbleView hbvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (hbvSecondName == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.mbAction;
      MainButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.rlIssueAddressContainer;
      RelativeLayout rlIssueAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlIssueAddressContainer == null) {
        break missingId;
      }

      id = R.id.rlProfileAddressContainer;
      RelativeLayout rlProfileAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileAddressContainer == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvIssueAddress;
      TextView tvIssueAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueAddress == null) {
        break missingId;
      }

      id = R.id.tvIssueAddressValue;
      TextView tvIssueAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueAddressValue == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProfileAddress;
      TextView tvProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddress == null) {
        break missingId;
      }

      // Only reached after all twenty-five lookups returned views, each passed in the
      // constructor's parameter order.
      return new FragmentCreateQuestionBinding((RelativeLayout) rootView, cbEqualAddress, clContainer,
          etMessage, fiovName, fiovPatronymic, fiovSecondName, guideline, hbvName, hbvPatronymic,
          hbvSecondName, ivTitle, linearLayout4, linearLayout5, llMessageContainer, mbAction,
          rlIssueAddressContainer, rlProfileAddressContainer, svContainer, tvAddress,
          tvCharacterCounter, tvCharactersAll, tvIssueAddress, tvIssueAddressValue, tvPhone,
          tvProfileAddress);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching only resource or
    // cast errors won't catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
