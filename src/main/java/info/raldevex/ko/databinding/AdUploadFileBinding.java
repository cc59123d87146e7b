/*
 * Binds the ad_upload_file layout, turning a RelativeLayout root, a cancel button, a progress bar,
 * a nested RelativeLayout and a percentage TextView into public final fields. inflate builds the
 * layout and calls bind, which resolves each child by ID. It constructs the binding only when all
 * four are found, so holders can use the fields without null checks.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AdUploadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelUpload;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvUploadPercentage;

  private AdUploadFileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelUpload,
      @NonNull ProgressBar progressBar7, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvUploadPercentage) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.progressBar7 = progressBar7;
    this.relativeLayout2 = relativeLayout2;
    this.tvUploadPercentage = tvUploadPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment, when asked for, is done by addView
    // so that bind always receives the layout's own root, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.ad_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUploadFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The first failed lookup exits the block with id still naming that view; e.g. if
    // btnCancelUpload and progressBar7 are found but relativeLayout2 is not, the message names the
    // id/relativeLayout2 resource and tvUploadPercentage is never searched.
    missingId: {
      id = R.id.btnCancelUpload;
      Button btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvUploadPercentage;
      TextView tvUploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPercentage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new AdUploadFileBinding((RelativeLayout) rootView, btnCancelUpload, progressBar7,
          relativeLayout2, tvUploadPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
