/*
 * Binds the item_main_widget_jkh_counter layout's views to typed final fields, with a CardView as
 * the root. The inflate overloads build the tree and hand its root to bind. bind looks up eight
 * required ids in a fixed order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

/**
 * All fields are final and set once by the private constructor, which is reached only from bind
 * after every lookup succeeds.
 */
public final class ItemMainWidgetJkhCounterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * llRoot is found among the CardView's children, so it is a view inside the root and differs
   * from what getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvLastSendDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and five of them are TextViews, so a reordered call would
   * compile while binding text to the wrong fields.
   */
  private ItemMainWidgetJkhCounterBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvLastSendDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvLastSendDate = tvLastSendDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetJkhCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetJkhCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value while parent still supplies layout params;
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_main_widget_jkh_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetJkhCounterBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found; it is reported below.
    int id;
    // Lookups stop at the first null: with tvDesc1 and tvLastSendDate both absent, id ends as
    // R.id.tvDesc1, and that is the only id reported.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvLastSendDate;
      TextView tvLastSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSendDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws a ClassCastException here after
      // all children were found.
      return new ItemMainWidgetJkhCounterBinding((CardView) rootView, btnAction, ivIcon, llRoot,
          tvAddress, tvDesc1, tvDesc2, tvLastSendDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
