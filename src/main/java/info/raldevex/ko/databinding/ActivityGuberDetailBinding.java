/*
 * Gives typed access to the views of the activity_guber_detail layout, so callers use fields
 * instead of searching by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up sixteen required children by id in a fixed order. It then either returns a
 * binding that holds every one of them, or throws NullPointerException naming the first id it
 * could not find. The layout root must be a LinearLayout, and all fields are final, so a binding
 * never changes after it is built.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.organizations.detail.InfoItemView;

public final class ActivityGuberDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpenAll;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final InfoItemView iivMail;

  @NonNull
  public final InfoItemView iivPhone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llFirstThreeLinksContainer;

  @NonNull
  public final LinearLayout llGuberInfoContainer;

  @NonNull
  public final LinearLayout llRemainingLinksContainer;

  @NonNull
  public final LinearLayout llSites;

  @NonNull
  public final LinearLayout llVideoContainer;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLinksBlockTitle;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every field holds a view that bind
   * has already checked for null.
   */
  private ActivityGuberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOpenAll, @NonNull CardView cvRoot,
      @NonNull InfoItemView iivMail, @NonNull InfoItemView iivPhone, @NonNull ImageView ivImage,
      @NonNull LinearLayout llDocuments, @NonNull LinearLayout llFirstThreeLinksContainer,
      @NonNull LinearLayout llGuberInfoContainer,
      @NonNull LinearLayout llRemainingLinksContainer, @NonNull LinearLayout llSites,
      @NonNull LinearLayout llVideoContainer, @NonNull LinearLayout rootview,
      @NonNull ScrollView svScrollView, @NonNull TextView tvContent,
      @NonNull TextView tvLinksBlockTitle, @NonNull TextView tvSubDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenAll = btnOpenAll;
    this.cvRoot = cvRoot;
    this.iivMail = iivMail;
    this.iivPhone = iivPhone;
    this.ivImage = ivImage;
    this.llDocuments = llDocuments;
    this.llFirstThreeLinksContainer = llFirstThreeLinksContainer;
    this.llGuberInfoContainer = llGuberInfoContainer;
    this.llRemainingLinksContainer = llRemainingLinksContainer;
    this.llSites = llSites;
    this.llVideoContainer = llVideoContainer;
    this.rootview = rootview;
    this.svScrollView = svScrollView;
    this.tvContent = tvContent;
    this.tvLinksBlockTitle = tvLinksBlockTitle;
    this.tvSubDesc = tvSubDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent, so
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, passing parent only so the root receives layout
    // params that suit it. Attaching is a separate step below, so when attachToParent is true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_guber_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGuberDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup jumps past the constructor call straight to the throw after this block, so
    // reaching the return means all sixteen lookups found a view.
    missingId: {
      id = R.id.btnOpenAll;
      // findChildViewById searches below rootView, and the result is cast to the declared type. An
      // id found on a view of a different class therefore fails with ClassCastException, not with
      // the missing-view error.
      MaterialButton btnOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAll == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iivMail;
      InfoItemView iivMail = ViewBindings.findChildViewById(rootView, id);
      if (iivMail == null) {
        break missingId;
      }

      id = R.id.iivPhone;
      InfoItemView iivPhone = ViewBindings.findChildViewById(rootView, id);
      if (iivPhone == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.llFirstThreeLinksContainer;
      LinearLayout llFirstThreeLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstThreeLinksContainer == null) {
        break missingId;
      }

      id = R.id.llGuberInfoContainer;
      LinearLayout llGuberInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuberInfoContainer == null) {
        break missingId;
      }

      id = R.id.llRemainingLinksContainer;
      LinearLayout llRemainingLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingLinksContainer == null) {
        break missingId;
      }

      id = R.id.llSites;
      LinearLayout llSites = ViewBindings.findChildViewById(rootView, id);
      if (llSites == null) {
        break missingId;
      }

      id = R.id.llVideoContainer;
      LinearLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      // Throws ClassCastException here, before the remaining lookups run, if the layout root is
      // not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.svScrollView;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLinksBlockTitle;
      TextView tvLinksBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinksBlockTitle == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGuberDetailBinding((LinearLayout) rootView, btnOpenAll, cvRoot, iivMail,
          iivPhone, ivImage, llDocuments, llFirstThreeLinksContainer, llGuberInfoContainer,
          llRemainingLinksContainer, llSites, llVideoContainer, rootview, svScrollView, tvContent,
          tvLinksBlockTitle, tvSubDesc, tvTitle);
    }
    // getResourceName returns the full package:type/entry name. For example, if llSites is absent,
    // id still holds R.id.llSites after the break, so the message ends with the package name
    // followed by :id/llSites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
