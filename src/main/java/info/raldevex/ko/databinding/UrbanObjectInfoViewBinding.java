/*
 * Holds typed references to the views of the urban_object_info_view layout, so callers reach each
 * view through a field instead of looking it up by id. Both inflate overloads build the view tree
 * and pass it to bind, and bind also wraps a tree that already exists. Both paths end in the
 * private constructor, which stores the root and each child once. bind resolves the children in a
 * fixed order and stops at the first absent one, reporting it by resource name, so every field of
 * a returned binding is non-null. The root must be a LinearLayout, and getRoot and llRoot return
 * that same object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.FavoritesView;
import info.raldevex.ko.presentation.common.LikeView;
import info.raldevex.ko.presentation.urban_objects.detail.CustomMapView;
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding stays tied to the one view tree it was built from, and a new inflation needs a new
 * binding.
 */
public final class UrbanObjectInfoViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot to meet the ViewBinding
   * contract; it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the order bind looks them up; a layout lacking any of them makes bind
   * throw before a binding exists.
   */
  @NonNull
  public final CustomMapView customMapView;

  @NonNull
  public final CardView cvImagesContainer;

  @NonNull
  public final CardView cvMapContainer;

  @NonNull
  public final FrameLayout flSlider;

  @NonNull
  public final FavoritesView fvFavorites;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llActionContainer;

  @NonNull
  public final LinearLayout llCategoryTitleContainer;

  @NonNull
  public final LinearLayout llLikesContainer;

  /**
   * Filled by bind with the root itself rather than by a child lookup, so llRoot and getRoot()
   * return the same LinearLayout in every instance.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LikeView lvDislike;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvDateEnd;

  /**
   * The eleven tvInfo fields share the UrbanObjectTextView type. Each lookup result is cast to it
   * on assignment, so a layout that gives one of these ids another view class fails with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final UrbanObjectTextView tvInfoAddress;

  @NonNull
  public final UrbanObjectTextView tvInfoBuildPhase;

  @NonNull
  public final UrbanObjectTextView tvInfoCadastralNumber;

  @NonNull
  public final UrbanObjectTextView tvInfoContractor;

  @NonNull
  public final UrbanObjectTextView tvInfoCustomer;

  @NonNull
  public final UrbanObjectTextView tvInfoDateEnd;

  @NonNull
  public final UrbanObjectTextView tvInfoDateStart;

  @NonNull
  public final UrbanObjectTextView tvInfoFinancing;

  @NonNull
  public final UrbanObjectTextView tvInfoFinancingOther;

  @NonNull
  public final UrbanObjectTextView tvInfoName;

  @NonNull
  public final UrbanObjectTextView tvInfoStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null. Parameter order
   * must match the argument order in bind: many neighbours share a type, and a swap would still
   * compile.
   */
  private UrbanObjectInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMapView customMapView, @NonNull CardView cvImagesContainer,
      @NonNull CardView cvMapContainer, @NonNull FrameLayout flSlider,
      @NonNull FavoritesView fvFavorites, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivCategoryIcon, @NonNull ImageView ivShare,
      @NonNull RelativeLayout llActionContainer, @NonNull LinearLayout llCategoryTitleContainer,
      @NonNull LinearLayout llLikesContainer, @NonNull LinearLayout llRoot,
      @NonNull LikeView lvDislike, @NonNull LikeView lvLike, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvDateEnd,
      @NonNull UrbanObjectTextView tvInfoAddress, @NonNull UrbanObjectTextView tvInfoBuildPhase,
      @NonNull UrbanObjectTextView tvInfoCadastralNumber,
      @NonNull UrbanObjectTextView tvInfoContractor, @NonNull UrbanObjectTextView tvInfoCustomer,
      @NonNull UrbanObjectTextView tvInfoDateEnd, @NonNull UrbanObjectTextView tvInfoDateStart,
      @NonNull UrbanObjectTextView tvInfoFinancing,
      @NonNull UrbanObjectTextView tvInfoFinancingOther, @NonNull UrbanObjectTextView tvInfoName,
      @NonNull UrbanObjectTextView tvInfoStatus, @NonNull TextView tvTitle,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.customMapView = customMapView;
    this.cvImagesContainer = cvImagesContainer;
    this.cvMapContainer = cvMapContainer;
    this.flSlider = flSlider;
    this.fvFavorites = fvFavorites;
    this.indicator = indicator;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivShare = ivShare;
    this.llActionContainer = llActionContainer;
    this.llCategoryTitleContainer = llCategoryTitleContainer;
    this.llLikesContainer = llLikesContainer;
    this.llRoot = llRoot;
    this.lvDislike = lvDislike;
    this.lvLike = lvLike;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvInfoAddress = tvInfoAddress;
    this.tvInfoBuildPhase = tvInfoBuildPhase;
    this.tvInfoCadastralNumber = tvInfoCadastralNumber;
    this.tvInfoContractor = tvInfoContractor;
    this.tvInfoCustomer = tvInfoCustomer;
    this.tvInfoDateEnd = tvInfoDateEnd;
    this.tvInfoDateStart = tvInfoDateStart;
    this.tvInfoFinancing = tvInfoFinancing;
    this.tvInfoFinancingOther = tvInfoFinancingOther;
    this.tvInfoName = tvInfoName;
    this.tvInfoStatus = tvInfoStatus;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Returns the LinearLayout that inflate created or that was passed to bind, never one of its
   * children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container; the three-argument form is the one to use when the root's parent is known.
   */
  @NonNull
  public static UrbanObjectInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbanObjectInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Passing parent still lets the
    // inflater build layout parameters for the root, and attaching manually below keeps root as
    // the layout's own view, so bind receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.urban_object_info_view, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the same bind a caller uses on an existing tree, so a missing or mistyped view makes
    // inflate throw as well.
    return bind(root);
  }

  /**
   * Accepts any View, but the later casts require a LinearLayout root.
   * ViewBindings.findChildViewById searches below the root rather than the root itself, which is
   * why llRoot is not looked up.
   */
  @NonNull
  public static UrbanObjectInfoViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and only the first absent view is reported; for example,
      // a layout missing both cvMapContainer and tvTitle reports cvMapContainer.
      id = R.id.customMapView;
      CustomMapView customMapView = ViewBindings.findChildViewById(rootView, id);
      if (customMapView == null) {
        break missingId;
      }

      id = R.id.cvImagesContainer;
      CardView cvImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImagesContainer == null) {
        break missingId;
      }

      id = R.id.cvMapContainer;
      CardView cvMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMapContainer == null) {
        break missingId;
      }

      id = R.id.flSlider;
      FrameLayout flSlider = ViewBindings.findChildViewById(rootView, id);
      if (flSlider == null) {
        break missingId;
      }

      id = R.id.fvFavorites;
      FavoritesView fvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (fvFavorites == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llCategoryTitleContainer;
      LinearLayout llCategoryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTitleContainer == null) {
        break missingId;
      }

      id = R.id.llLikesContainer;
      LinearLayout llLikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikesContainer == null) {
        break missingId;
      }

      // The root itself becomes llRoot, with no lookup or null check. A root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lvDislike;
      LikeView lvDislike = ViewBindings.findChildViewById(rootView, id);
      if (lvDislike == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvInfoAddress;
      UrbanObjectTextView tvInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAddress == null) {
        break missingId;
      }

      id = R.id.tvInfoBuildPhase;
      UrbanObjectTextView tvInfoBuildPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBuildPhase == null) {
        break missingId;
      }

      id = R.id.tvInfoCadastralNumber;
      UrbanObjectTextView tvInfoCadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCadastralNumber == null) {
        break missingId;
      }

      id = R.id.tvInfoContractor;
      UrbanObjectTextView tvInfoContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContractor == null) {
        break missingId;
      }

      id = R.id.tvInfoCustomer;
      UrbanObjectTextView tvInfoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCustomer == null) {
        break missingId;
      }

      id = R.id.tvInfoDateEnd;
      UrbanObjectTextView tvInfoDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDateEnd == null) {
        break missingId;
      }

      id = R.id.tvInfoDateStart;
      UrbanObjectTextView tvInfoDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDateStart == null) {
        break missingId;
      }

      id = R.id.tvInfoFinancing;
      UrbanObjectTextView tvInfoFinancing = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFinancing == null) {
        break missingId;
      }

      id = R.id.tvInfoFinancingOther;
      UrbanObjectTextView tvInfoFinancingOther = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFinancingOther == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      UrbanObjectTextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoStatus;
      UrbanObjectTextView tvInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the private
      // root field and is the same object as llRoot.
      return new UrbanObjectInfoViewBinding((LinearLayout) rootView, customMapView,
          cvImagesContainer, cvMapContainer, flSlider, fvFavorites, indicator, ivCategoryIcon,
          ivShare, llActionContainer, llCategoryTitleContainer, llLikesContainer, llRoot, lvDislike,
          lvLike, tvCategoryTitle, tvCommentsTitle, tvDateEnd, tvInfoAddress, tvInfoBuildPhase,
          tvInfoCadastralNumber, tvInfoContractor, tvInfoCustomer, tvInfoDateEnd, tvInfoDateStart,
          tvInfoFinancing, tvInfoFinancingOther, tvInfoName, tvInfoStatus, tvTitle, vpViewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; the first absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
