/*
 * Binds the item_main_widget_jkh_address layout's views to typed final fields, with a CardView as
 * the root. Either inflate overload builds the tree and passes its root to bind. bind checks six
 * required ids in order and throws a NullPointerException naming the first one that is missing.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

/**
 * Each field is assigned once by the private constructor, which bind calls only after every lookup
 * has returned a view.
 */
public final class ItemMainWidgetJkhAddressBinding implements ViewBinding {
  /**
   * The root is a CardView here, and getRoot returns that type, so bind fails with a
   * ClassCastException when given a tree whose root is any other class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivIconTitle is declared and looked up as a TextView; a view of another class with this id
   * would fail the lookup with a ClassCastException.
   */
  @NonNull
  public final TextView ivIconTitle;

  @NonNull
  public final TextView tvDescriptionWidget;

  @NonNull
  public final TextView tvTitleWidget;

  private ItemMainWidgetJkhAddressBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAction, @NonNull FrameLayout flRoot, @NonNull ImageView ivIcon,
      @NonNull TextView ivIconTitle, @NonNull TextView tvDescriptionWidget,
      @NonNull TextView tvTitleWidget) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flRoot = flRoot;
    this.ivIcon = ivIcon;
    this.ivIconTitle = ivIconTitle;
    this.tvDescriptionWidget = tvDescriptionWidget;
    this.tvTitleWidget = tvTitleWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetJkhAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetJkhAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToParent is passed as false here;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_widget_jkh_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetJkhAddressBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found; it is reported below.
    int id;
    // The first null lookup breaks to the exception below, so if both btnAction and tvTitleWidget
    // were missing, only btnAction would be named.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconTitle;
      TextView ivIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionWidget;
      TextView tvDescriptionWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWidget == null) {
        break missingId;
      }

      id = R.id.tvTitleWidget;
      TextView tvTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWidget == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast to CardView is the last check that
      // can fail.
      return new ItemMainWidgetJkhAddressBinding((CardView) rootView, btnAction, flRoot, ivIcon,
          ivIconTitle, tvDescriptionWidget, tvTitleWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id always holds the failed lookup here, because it is assigned before each break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
