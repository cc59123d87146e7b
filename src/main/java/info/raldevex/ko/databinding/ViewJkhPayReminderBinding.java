/*
 * Binds a layout whose root is a CardView holding four TextViews and a Button. inflate creates the
 * card and calls bind, which finds each child by ID beneath the root, casts the root and builds
 * the binding. The first child it cannot find ends the call with a NullPointerException carrying
 * that ID's resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewJkhPayReminderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as Button, not TextView. bind's lookup casts to Button, so the view under this ID must
   * be a Button or a subclass.
   */
  @NonNull
  public final Button tvPay;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  private ViewJkhPayReminderBinding(@NonNull CardView rootView, @NonNull TextView tvMessage,
      @NonNull Button tvPay, @NonNull TextView tvSkip, @NonNull TextView tvSum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvPay = tvPay;
    this.tvSkip = tvSkip;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJkhPayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJkhPayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned view the CardView, which
    // bind then casts.
    View root = inflater.inflate(R.layout.view_jkh_pay_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJkhPayReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPay;
      // A view with this ID that is not a Button fails the implicit cast with ClassCastException
      // instead of reaching the null check.
      Button tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all five children were found. A root that is not a CardView is
      // therefore reported as ClassCastException rather than as a missing ID.
      return new ViewJkhPayReminderBinding((CardView) rootView, tvMessage, tvPay, tvSkip, tvSum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
