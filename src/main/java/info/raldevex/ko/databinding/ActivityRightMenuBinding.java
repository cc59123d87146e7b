/*
 * Gives typed access to the activity_right_menu layout. It exposes a close ImageView, an
 * llContainer LinearLayout and eleven TextViews under a CoordinatorLayout root, which is also
 * exposed as llRootView. Both inflate overloads feed bind, which resolves each view in a fixed
 * order and stops at the first absent one. A built instance therefore has all fourteen public
 * fields set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ActivityRightMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CoordinatorLayout llRootView;

  @NonNull
  public final TextView tvMenuEdsNumbers;

  @NonNull
  public final TextView tvMenuItemEvents;

  @NonNull
  public final TextView tvMenuItemFeedback;

  @NonNull
  public final TextView tvMenuItemFilters;

  @NonNull
  public final TextView tvMenuItemJKH;

  @NonNull
  public final TextView tvMenuItemNews;

  @NonNull
  public final TextView tvMenuItemOrganizations;

  @NonNull
  public final TextView tvMenuItemPolls;

  @NonNull
  public final TextView tvMenuItemProfile;

  @NonNull
  public final TextView tvMenuUrbanObjects;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called from bind only after every lookup succeeded. Argument order must match the
   * fields assigned here: all the TextView parameters share one type, so a swap would still
   * compile.
   */
  private ActivityRightMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivCloseScreen, @NonNull LinearLayout llContainer,
      @NonNull CoordinatorLayout llRootView, @NonNull TextView tvMenuEdsNumbers,
      @NonNull TextView tvMenuItemEvents, @NonNull TextView tvMenuItemFeedback,
      @NonNull TextView tvMenuItemFilters, @NonNull TextView tvMenuItemJKH,
      @NonNull TextView tvMenuItemNews, @NonNull TextView tvMenuItemOrganizations,
      @NonNull TextView tvMenuItemPolls, @NonNull TextView tvMenuItemProfile,
      @NonNull TextView tvMenuUrbanObjects, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseScreen = ivCloseScreen;
    this.llContainer = llContainer;
    this.llRootView = llRootView;
    this.tvMenuEdsNumbers = tvMenuEdsNumbers;
    this.tvMenuItemEvents = tvMenuItemEvents;
    this.tvMenuItemFeedback = tvMenuItemFeedback;
    this.tvMenuItemFilters = tvMenuItemFilters;
    this.tvMenuItemJKH = tvMenuItemJKH;
    this.tvMenuItemNews = tvMenuItemNews;
    this.tvMenuItemOrganizations = tvMenuItemOrganizations;
    this.tvMenuItemPolls = tvMenuItemPolls;
    this.tvMenuItemProfile = tvMenuItemProfile;
    this.tvMenuUrbanObjects = tvMenuUrbanObjects;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // CoordinatorLayout; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRightMenuBinding bind(@NonNull View rootView) {
    // Declared ahead of the labeled block so each lookup can assign in place. Java's
    // definite-assignment rules accept them at the constructor call because every path reaching it
    // passes all assignments.
    ImageView ivCloseScreen;
    LinearLayout llContainer;
    CoordinatorLayout llRootView;
    TextView tvMenuEdsNumbers;
    TextView tvMenuItemEvents;
    TextView tvMenuItemFeedback;
    TextView tvMenuItemFilters;
    TextView tvMenuItemJKH;
    TextView tvMenuItemNews;
    TextView tvMenuItemOrganizations;
    TextView tvMenuItemPolls;
    TextView tvMenuItemProfile;
    TextView tvMenuUrbanObjects;
    TextView tvTitle;

    // On a missing view, breaks out with id holding its resource ID.
    int id;
    // Lookups run top to bottom and the first null breaks out. If, say, tvMenuItemNews and tvTitle
    // are both absent, only tvMenuItemNews is reported, and tvMenuUrbanObjects and tvTitle are
    // never searched.
    missingId: {
      id = R.id.ivCloseScreen;
      ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.llContainer;
      llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // llRootView needs no lookup since it is the root itself. A root of another type fails here
      // with ClassCastException, before any TextView is searched.
      llRootView = (CoordinatorLayout) rootView;

      id = R.id.tvMenuEdsNumbers;
      tvMenuEdsNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEdsNumbers == null) {
        break missingId;
      }

      id = R.id.tvMenuItemEvents;
      tvMenuItemEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemEvents == null) {
        break missingId;
      }

      id = R.id.tvMenuItemFeedback;
      tvMenuItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemFeedback == null) {
        break missingId;
      }

      id = R.id.tvMenuItemFilters;
      tvMenuItemFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemFilters == null) {
        break missingId;
      }

      id = R.id.tvMenuItemJKH;
      tvMenuItemJKH = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemJKH == null) {
        break missingId;
      }

      id = R.id.tvMenuItemNews;
      tvMenuItemNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemNews == null) {
        break missingId;
      }

      id = R.id.tvMenuItemOrganizations;
      tvMenuItemOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemOrganizations == null) {
        break missingId;
      }

      id = R.id.tvMenuItemPolls;
      tvMenuItemPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemPolls == null) {
        break missingId;
      }

      id = R.id.tvMenuItemProfile;
      tvMenuItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemProfile == null) {
        break missingId;
      }

      id = R.id.tvMenuUrbanObjects;
      tvMenuUrbanObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuUrbanObjects == null) {
        break missingId;
      }

      // Last required view; passing this check means all thirteen lookups succeeded.
      id = R.id.tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here rather than reusing llRootView. Both refer to the same object,
      // so getRoot and llRootView return the same view.
      return new ActivityRightMenuBinding((CoordinatorLayout) rootView, ivCloseScreen, llContainer,
          llRootView, tvMenuEdsNumbers, tvMenuItemEvents, tvMenuItemFeedback, tvMenuItemFilters,
          tvMenuItemJKH, tvMenuItemNews, tvMenuItemOrganizations, tvMenuItemPolls,
          tvMenuItemProfile, tvMenuUrbanObjects, tvTitle);
    }
    // getResourceName renders the numeric id as a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
