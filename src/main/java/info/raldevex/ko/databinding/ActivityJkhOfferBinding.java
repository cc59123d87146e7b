/*
 * Gives typed access to the activity_jkh_offer views: container, the ProgressBar loadOfferBar, the
 * LinearLayout pdfLayout and toolbar. Instances come only from bind, which both inflate overloads
 * call after building the tree. bind fills the four final fields or throws before any binding
 * exists. The lookup order container, loadOfferBar, pdfLayout, toolbar decides which ID the error
 * names when several are absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;

/**
 * Binds activity_jkh_offer: a LinearLayout root with 4 required child views, each found by ID.
 */
public final class ActivityJkhOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loadOfferBar;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityJkhOfferBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ProgressBar loadOfferBar, @NonNull LinearLayout pdfLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.loadOfferBar = loadOfferBar;
    this.pdfLayout = pdfLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJkhOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind receives the layout's own root, not
    // the parent, whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_jkh_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJkhOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null. If loadOfferBar and toolbar were both missing,
    // the break at loadOfferBar leaves id there, so the message names loadOfferBar.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadOfferBar;
      ProgressBar loadOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (loadOfferBar == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after four non-null lookups; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityJkhOfferBinding((LinearLayout) rootView, container, loadOfferBar, pdfLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
