/*
 * Binds the add_unpayment_accounts_view layout, a FrameLayout root holding a LinearLayout and a
 * title TextView. inflate creates the layout and delegates to bind, which resolves both children
 * and passes them with the cast root to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AddUnpaymentAccountsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAddUnPaymentTemplate;

  @NonNull
  public final TextView tvTitle;

  private AddUnpaymentAccountsViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAddUnPaymentTemplate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAddUnPaymentTemplate = llAddUnPaymentTemplate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUnpaymentAccountsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUnpaymentAccountsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so bind receives the layout
    // root; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.add_unpayment_accounts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUnpaymentAccountsViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // llAddUnPaymentTemplate is sought first, so if both children are missing the message names
    // that one; if only tvTitle is missing, id was moved to R.id.tvTitle before the search and the
    // message names it.
    missingId: {
      id = R.id.llAddUnPaymentTemplate;
      LinearLayout llAddUnPaymentTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llAddUnPaymentTemplate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after both
      // lookups have succeeded.
      return new AddUnpaymentAccountsViewBinding((FrameLayout) rootView, llAddUnPaymentTemplate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
