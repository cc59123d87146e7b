/*
 * Binds the fragment_menu layout, a LinearLayout root, to thirteen typed public fields: six
 * ItemMenuView entries, an ImageView, a LinearLayout and five TextViews. The inflate overloads
 * inflate the layout and hand it to bind. bind checks the thirteen ids in declaration order and
 * constructs the binding only when all of them are found. A missing view aborts with a
 * NullPointerException naming its resource, so a layout edit that drops or renames one of these
 * ids shows up at bind time, not as a null field later.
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
import info.raldevex.ko.presentation.design.menu.ItemMenuView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of the layout ids, so imv_events in the layout becomes
   * imvEvents here. The lookups in bind use the underscore form.
   */
  @NonNull
  public final ItemMenuView imvEvents;

  @NonNull
  public final ItemMenuView imvJkh;

  @NonNull
  public final ItemMenuView imvNews;

  @NonNull
  public final ItemMenuView imvPolls;

  @NonNull
  public final ItemMenuView imvProposals;

  @NonNull
  public final ItemMenuView imvTourism;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Here R.id.toolbar is a TextView, unlike the FrameLayout bound under the same id in the map
   * layout.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvEdsNumbers;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvNameSurname;

  @NonNull
  public final TextView tvSupport;

  /**
   * Called only from bind, after each of the thirteen lookups has succeeded.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ItemMenuView imvEvents,
      @NonNull ItemMenuView imvJkh, @NonNull ItemMenuView imvNews,
      @NonNull ItemMenuView imvPolls, @NonNull ItemMenuView imvProposals,
      @NonNull ItemMenuView imvTourism, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llProfile, @NonNull TextView toolbar,
      @NonNull TextView tvEdsNumbers, @NonNull TextView tvInitials,
      @NonNull TextView tvNameSurname, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.imvEvents = imvEvents;
    this.imvJkh = imvJkh;
    this.imvNews = imvNews;
    this.imvPolls = imvPolls;
    this.imvProposals = imvProposals;
    this.imvTourism = imvTourism;
    this.ivAvatar = ivAvatar;
    this.llProfile = llProfile;
    this.toolbar = toolbar;
    this.tvEdsNumbers = tvEdsNumbers;
    this.tvInitials = tvInitials;
    this.tvNameSurname = tvNameSurname;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to parent afterwards, only
    // when requested, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order listed, which decides which id is reported when several are
      // absent.
      id = R.id.imv_events;
      ItemMenuView imvEvents = ViewBindings.findChildViewById(rootView, id);
      if (imvEvents == null) {
        break missingId;
      }

      id = R.id.imv_jkh;
      ItemMenuView imvJkh = ViewBindings.findChildViewById(rootView, id);
      if (imvJkh == null) {
        break missingId;
      }

      id = R.id.imv_news;
      ItemMenuView imvNews = ViewBindings.findChildViewById(rootView, id);
      if (imvNews == null) {
        break missingId;
      }

      id = R.id.imv_polls;
      ItemMenuView imvPolls = ViewBindings.findChildViewById(rootView, id);
      if (imvPolls == null) {
        break missingId;
      }

      id = R.id.imv_proposals;
      ItemMenuView imvProposals = ViewBindings.findChildViewById(rootView, id);
      if (imvProposals == null) {
        break missingId;
      }

      id = R.id.imv_tourism;
      ItemMenuView imvTourism = ViewBindings.findChildViewById(rootView, id);
      if (imvTourism == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result is cast to TextView on assignment, so a different widget under this id
      // would throw ClassCastException.
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEdsNumbers;
      TextView tvEdsNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvEdsNumbers == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvNameSurname;
      TextView tvNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSurname == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentMenuBinding((LinearLayout) rootView, imvEvents, imvJkh, imvNews, imvPolls,
          imvProposals, imvTourism, ivAvatar, llProfile, toolbar, tvEdsNumbers, tvInitials,
          tvNameSurname, tvSupport);
    }
    // Reached only through a break. For example, if the six menu items and ivAvatar are found but
    // llProfile is not, id holds R.id.llProfile, the message ends in id/llProfile, and toolbar and
    // the text views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
