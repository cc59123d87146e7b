/*
 * Binds the item_list_organization_announcement_details layout: a LinearLayout root holding a
 * CardView and four TextViews. inflate creates the view tree and hands its root to bind. bind
 * resolves each child in source order and builds the holder only if every one is found. The first
 * missing id ends binding with a NullPointerException whose message carries that id's resource
 * name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemListOrganizationAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContent;

  /**
   * This field refers to the same LinearLayout as the private rootView returned by getRoot(); the
   * two names differ only in letter case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView tvAnnouncementDate;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to create a holder, and it guarantees that
   * every field is non-null.
   */
  private ItemListOrganizationAnnouncementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContent, @NonNull LinearLayout rootview,
      @NonNull TextView tvAnnouncementDate, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.rootview = rootview;
    this.tvAnnouncementDate = tvAnnouncementDate;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrganizationAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrganizationAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's root while still taking layout
    // params from parent. The view is attached by hand afterwards, and only if asked.
    View root = inflater.inflate(R.layout.item_list_organization_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrganizationAnnouncementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the error path can name it. With tvInfo missing,
    // cvContent, tvAnnouncementDate and tvCommentsTitle resolve first, then the break leaves id at
    // R.id.tvInfo and the message ends in id/tvInfo.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only walks below the
      // root. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tvAnnouncementDate;
      TextView tvAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemListOrganizationAnnouncementDetailsBinding((LinearLayout) rootView, cvContent,
          rootview, tvAnnouncementDate, tvCommentsTitle, tvInfo, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
