/*
 * Binds the crop-settings card layout. inflate builds R.layout.view_crop_settings, bind finds
 * llContainer, tvFree and tvOrigin beneath the CardView root in that order, and the private
 * constructor stores them in final fields. The first absent id stops binding with a
 * NullPointerException naming it.
 */
package soft.eac.videoeditor.databinding;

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

import soft.eac.videoeditor.R;

public final class ViewCropSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOrigin;

  /**
   * Private so that only bind, after all three lookups succeed, can create an instance; tvFree and
   * tvOrigin share a type, so their argument order must match the call in bind.
   */
  private ViewCropSettingsBinding(@NonNull CardView rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvFree, @NonNull TextView tvOrigin) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvFree = tvFree;
    this.tvOrigin = tvOrigin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off so the parent only supplies layout params, then attaches
   * by hand; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewCropSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crop_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvOrigin is absent, llContainer and tvFree are found, the break leaves id at
   * R.id.tvOrigin, and the exception message reports that resource name.
   */
  @NonNull
  public static ViewCropSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type throws a
      // ClassCastException here.
      return new ViewCropSettingsBinding((CardView) rootView, llContainer, tvFree, tvOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
