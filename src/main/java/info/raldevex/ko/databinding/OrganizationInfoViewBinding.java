/*
 * Binds the organization_info_view layout to typed fields, so callers can reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves every required child by id and passes them all to the private constructor, so a binding
 * exists only when every view was found. A missing view ends bind with a NullPointerException that
 * names the view's resource. The root is a LinearLayout; getRoot returns it, and llRoot holds the
 * same object.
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
import info.raldevex.ko.presentation.common.EvaluationView;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.organizations.detail.InfoItemView;

public final class OrganizationInfoViewBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot returns it, and bind also stores the same object in
   * llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvaluationView evEvaluation;

  @NonNull
  public final InfoItemView iivMail;

  @NonNull
  public final ImageView ivStatusConnection;

  @NonNull
  public final LinearLayout llAnnouncementsContainer;

  @NonNull
  public final LinearLayout llErrorMessage;

  @NonNull
  public final LinearLayout llInfoContainer;

  /**
   * Not a searched child: bind fills this with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MainButton mbAction;

  @NonNull
  public final TextView tvAuthority;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvServiceSector;

  @NonNull
  public final TextView tvStatusConnection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * each view as given.
   */
  private OrganizationInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluationView evEvaluation, @NonNull InfoItemView iivMail,
      @NonNull ImageView ivStatusConnection, @NonNull LinearLayout llAnnouncementsContainer,
      @NonNull LinearLayout llErrorMessage, @NonNull LinearLayout llInfoContainer,
      @NonNull LinearLayout llRoot, @NonNull MainButton mbAction, @NonNull TextView tvAuthority,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvServiceSector,
      @NonNull TextView tvStatusConnection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.evEvaluation = evEvaluation;
    this.iivMail = iivMail;
    this.ivStatusConnection = ivStatusConnection;
    this.llAnnouncementsContainer = llAnnouncementsContainer;
    this.llErrorMessage = llErrorMessage;
    this.llInfoContainer = llInfoContainer;
    this.llRoot = llRoot;
    this.mbAction = mbAction;
    this.tvAuthority = tvAuthority;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvServiceSector = tvServiceSector;
    this.tvStatusConnection = tvStatusConnection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; false
    // keeps the inflater from attaching it, and addView below attaches it instead. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.organization_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationInfoViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one sets id before it searches. If both iivMail and
    // tvTitle are absent, the break after iivMail leaves id at R.id.iivMail, so iivMail is the
    // view reported.
    missingId: {
      id = R.id.evEvaluation;
      EvaluationView evEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (evEvaluation == null) {
        break missingId;
      }

      id = R.id.iivMail;
      InfoItemView iivMail = ViewBindings.findChildViewById(rootView, id);
      if (iivMail == null) {
        break missingId;
      }

      id = R.id.ivStatusConnection;
      ImageView ivStatusConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusConnection == null) {
        break missingId;
      }

      id = R.id.llAnnouncementsContainer;
      LinearLayout llAnnouncementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementsContainer == null) {
        break missingId;
      }

      id = R.id.llErrorMessage;
      LinearLayout llErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMessage == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // The root itself is used here rather than a search; the cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mbAction;
      MainButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.tvAuthority;
      TextView tvAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthority == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceSector;
      TextView tvServiceSector = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSector == null) {
        break missingId;
      }

      id = R.id.tvStatusConnection;
      TextView tvStatusConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConnection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the private rootView
      // field.
      return new OrganizationInfoViewBinding((LinearLayout) rootView, evEvaluation, iivMail,
          ivStatusConnection, llAnnouncementsContainer, llErrorMessage, llInfoContainer, llRoot,
          mbAction, tvAuthority, tvCommentsTitle, tvServiceSector, tvStatusConnection, tvTitle);
    }
    // id still holds the lookup that failed. Its resource name, such as info.raldevex.ko:id/tvTitle,
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller of bind never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
