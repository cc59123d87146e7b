/*
 * Gives typed access to the eight child views of the work_onboarding_popup layout under its
 * LinearLayout root. inflate builds the layout from R.layout.work_onboarding_popup and passes it
 * to bind. bind finds each child by id in declaration order, then either hands them all to the
 * private constructor or throws a NullPointerException naming the first id it could not find. Any
 * binding that exists therefore has every field non-null. Because the fields are final, they keep
 * the views found at bind time.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.feed.widgets.works.WorkServiceItemView;

public final class WorkOnboardingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAction is typed as a FrameLayout, so only FrameLayout and View methods are reachable
   * through it.
   */
  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvWorkService;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WorkServiceItemView workServiceItemView;

  /**
   * Only bind calls this, after all eight lookups succeeded.
   */
  private WorkOnboardingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAction, @NonNull CardView cardView, @NonNull CardView cvWorkService,
      @NonNull FrameLayout flClose, @NonNull TextView tvBtnTitle, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull WorkServiceItemView workServiceItemView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardView = cardView;
    this.cvWorkService = cvWorkService;
    this.flClose = flClose;
    this.tvBtnTitle = tvBtnTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.workServiceItemView = workServiceItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's LinearLayout root rather than the
    // parent. The parent only supplies layout params, and addView does the attaching when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.work_onboarding_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all eight ids among its descendants, and must itself be a LinearLayout
   * for the cast at the end.
   */
  @NonNull
  public static WorkOnboardingPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnAction;
      FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvWorkService;
      CardView cvWorkService = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkService == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.workServiceItemView;
      WorkServiceItemView workServiceItemView = ViewBindings.findChildViewById(rootView, id);
      if (workServiceItemView == null) {
        break missingId;
      }

      return new WorkOnboardingPopupBinding((LinearLayout) rootView, btnAction, cardView,
          cvWorkService, flClose, tvBtnTitle, tvContent, tvTitle, workServiceItemView);
    }
    // For example, if btnAction, cardView and cvWorkService are found but flClose is not, the
    // block is left with id equal to R.id.flClose. The message then ends with the resource name of
    // flClose, such as "<package>:id/flClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
