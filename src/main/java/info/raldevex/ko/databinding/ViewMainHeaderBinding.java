/*
 * Binds a LinearLayout header with a MaterialCardView, two ImageViews and two TextViews. inflate
 * builds the tree and calls bind, which looks up the five children in a fixed order, casts the
 * root and passes everything to the private constructor. Callers then use the public final fields.
 * A missing child stops the lookup and raises a NullPointerException with that child's resource
 * name.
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

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class ViewMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the child with this ID to MaterialCardView, so a plain CardView under this ID would
   * fail with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvWeather;

  @NonNull
  public final ImageView ivMainHeaderIcon;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvMainHeaderTemperature;

  @NonNull
  public final TextView tvMainHeaderTitle;

  /**
   * Two ImageView and two TextView parameters share types, so the argument order in bind alone
   * keeps each field tied to its ID.
   */
  private ViewMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvWeather, @NonNull ImageView ivMainHeaderIcon,
      @NonNull ImageView ivWeather, @NonNull TextView tvMainHeaderTemperature,
      @NonNull TextView tvMainHeaderTitle) {
    this.rootView = rootView;
    this.cvWeather = cvWeather;
    this.ivMainHeaderIcon = ivMainHeaderIcon;
    this.ivWeather = ivWeather;
    this.tvMainHeaderTemperature = tvMainHeaderTemperature;
    this.tvMainHeaderTitle = tvMainHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the header itself. It is added to the
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cvWeather;
      MaterialCardView cvWeather = ViewBindings.findChildViewById(rootView, id);
      if (cvWeather == null) {
        break missingId;
      }

      id = R.id.ivMainHeaderIcon;
      ImageView ivMainHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderIcon == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // Reached only once cvWeather, ivMainHeaderIcon and ivWeather were found. A missing
      // tvMainHeaderTemperature is reported even if tvMainHeaderTitle is also absent.
      id = R.id.tvMainHeaderTemperature;
      TextView tvMainHeaderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeaderTemperature == null) {
        break missingId;
      }

      id = R.id.tvMainHeaderTitle;
      TextView tvMainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeaderTitle == null) {
        break missingId;
      }

      return new ViewMainHeaderBinding((LinearLayout) rootView, cvWeather, ivMainHeaderIcon,
          ivWeather, tvMainHeaderTemperature, tvMainHeaderTitle);
    }
    // id still holds the failing step's ID. getResourceName gives package:id/entry form, so the
    // message ends with the child's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
