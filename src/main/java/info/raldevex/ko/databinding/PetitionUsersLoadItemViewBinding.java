/*
 * Binds R.layout.petition_users_load_item_view, whose FrameLayout root contains a CardView, an
 * ImageView, a LinearLayout, a FrameLayout, a ProgressBar and a TextView. inflate creates the
 * hierarchy, optionally adds it to a parent, then calls bind, which finds the six views by ID and
 * builds the binding. bind may also be called on its own with a root that is already inflated. A
 * missing view ends bind with a NullPointerException carrying the resource name, and no partial
 * binding is returned.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class PetitionUsersLoadItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivShowArrow;

  @NonNull
  public final LinearLayout llShowAnswers;

  @NonNull
  public final FrameLayout loaderAnswersView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvAnswerCount;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private PetitionUsersLoadItemViewBinding(@NonNull FrameLayout rootView,
                                           @NonNull CardView cvContent,
                                           @NonNull ImageView ivShowArrow,
                                           @NonNull LinearLayout llShowAnswers,
                                           @NonNull FrameLayout loaderAnswersView,
                                           @NonNull ProgressBar pbLoader,
                                           @NonNull TextView tvAnswerCount) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivShowArrow = ivShowArrow;
    this.llShowAnswers = llShowAnswers;
    this.loaderAnswersView = loaderAnswersView;
    this.pbLoader = pbLoader;
    this.tvAnswerCount = tvAnswerCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetitionUsersLoadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetitionUsersLoadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching on its own and makes it return the inflated root,
    // which bind requires; parent is still used for LayoutParams.
    View root = inflater.inflate(R.layout.petition_users_load_item_view, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetitionUsersLoadItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The search order is cvContent, ivShowArrow, llShowAnswers, loaderAnswersView, pbLoader,
    // tvAnswerCount; if, for example, both llShowAnswers and tvAnswerCount are missing, the
    // message names llShowAnswers.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivShowArrow;
      ImageView ivShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShowArrow == null) {
        break missingId;
      }

      id = R.id.llShowAnswers;
      LinearLayout llShowAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llShowAnswers == null) {
        break missingId;
      }

      id = R.id.loaderAnswersView;
      FrameLayout loaderAnswersView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnswersView == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException here.
      return new PetitionUsersLoadItemViewBinding((FrameLayout) rootView, cvContent, ivShowArrow,
          llShowAnswers, loaderAnswersView, pbLoader, tvAnswerCount);
    }
    // Converts the failing integer ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
