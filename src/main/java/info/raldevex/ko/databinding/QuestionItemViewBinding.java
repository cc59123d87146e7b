/*
 * Gives typed access to the views of the question_item_view layout, whose root is itself a
 * CardView. The inflate overloads create the tree and pass its root to bind. bind takes the root
 * as cvRoot without any lookup, then searches by id for each of the other ten children in a fixed
 * order and throws on the first absent one. The private constructor stores the references in final
 * fields only after all lookups succeed, so an instance always holds a complete set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class QuestionItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root returned by getRoot, because bind takes it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTypeContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganizationTitle;

  @NonNull
  public final TextView tvShowQuestion;

  @NonNull
  public final TextView tvStatus;

  private QuestionItemViewBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llRoot, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTypeContainer, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvOrganizationTitle,
      @NonNull TextView tvShowQuestion, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivAvatar = ivAvatar;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.llTypeContainer = llTypeContainer;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvOrganizationTitle = tvOrganizationTitle;
    this.tvShowQuestion = tvShowQuestion;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to compute layout params for the CardView root.
    // Attaching is left to addView below, so the binding always wraps the inflated card and never
    // the parent.
    View root = inflater.inflate(R.layout.question_item_view, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast rather than searched: a root that is not a CardView throws ClassCastException here,
      // before any id is checked. This entry never produces the missing-view message.
      CardView cvRoot = (CardView) rootView;

      // id is set before each lookup, so the labelled break leaves the failing id behind. If only
      // tvName were absent, the exception would name R.id.tvName, and tvOrganizationTitle,
      // tvShowQuestion and tvStatus would never be checked.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTypeContainer;
      LinearLayout llTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTypeContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganizationTitle;
      TextView tvOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.tvShowQuestion;
      TextView tvShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQuestion == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root is cast a second time for the
      // private field, so it and cvRoot are the same CardView.
      return new QuestionItemViewBinding((CardView) rootView, cvRoot, ivAvatar, llRoot, llStatus,
          llTypeContainer, tvDate, tvMessage, tvName, tvOrganizationTitle, tvShowQuestion,
          tvStatus);
    }
    // Reached only by a break. The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
