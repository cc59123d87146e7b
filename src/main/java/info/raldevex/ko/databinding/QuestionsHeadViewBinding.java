/*
 * Holds typed references to the four required children of the questions_head_view layout, a
 * LinearLayout root that includes the app's MainButton. inflate builds the tree and delegates to
 * bind, which resolves ivAvatar, mbAction, tvGoToRecord and tvMessage in that order. If any is
 * missing, bind throws a NullPointerException naming the first one. Otherwise it wraps them in an
 * instance with final fields whose getRoot returns the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class QuestionsHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MainButton mbAction;

  @NonNull
  public final TextView tvGoToRecord;

  @NonNull
  public final TextView tvMessage;

  private QuestionsHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull MainButton mbAction, @NonNull TextView tvGoToRecord, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mbAction = mbAction;
    this.tvGoToRecord = tvGoToRecord;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params and the root is added by hand, so root is
    // the layout's LinearLayout in both cases. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.questions_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsHeadViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mbAction;
      // The lookup is typed by its target variable, so a view with the mbAction id but of another
      // class fails with ClassCastException rather than the missing-view error.
      MainButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.tvGoToRecord;
      TextView tvGoToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRecord == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout. Any other type throws ClassCastException here, after
      // every child has already been found.
      return new QuestionsHeadViewBinding((LinearLayout) rootView, ivAvatar, mbAction, tvGoToRecord,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
