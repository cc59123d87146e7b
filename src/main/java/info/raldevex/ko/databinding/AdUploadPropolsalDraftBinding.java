/*
 * Binds the ad_upload_propolsal_draft layout, a LinearLayout root with a cancel button, two
 * progress bars and a percentage TextView. The two inflate overloads produce the view and pass it
 * to bind, which looks up the four children by ID. bind either returns a binding holding all of
 * them or throws naming the first one missing.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AdUploadPropolsalDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelUpload;

  @NonNull
  public final ProgressBar pbUploadAll;

  @NonNull
  public final ProgressBar pbUploadPercentage;

  @NonNull
  public final TextView tvUploadPercentage;

  private AdUploadPropolsalDraftBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelUpload, @NonNull ProgressBar pbUploadAll,
      @NonNull ProgressBar pbUploadPercentage, @NonNull TextView tvUploadPercentage) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.pbUploadAll = pbUploadAll;
    this.pbUploadPercentage = pbUploadPercentage;
    this.tvUploadPercentage = tvUploadPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUploadPropolsalDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUploadPropolsalDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false keeps the returned view the layout root
    // that bind expects, while still giving it the parent's layout params; the one-argument
    // overload passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.ad_upload_propolsal_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUploadPropolsalDraftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookup order is btnCancelUpload, pbUploadAll, pbUploadPercentage, tvUploadPercentage; id is
    // reassigned before each search, so when pbUploadAll is absent the break leaves id at
    // R.id.pbUploadAll and later views are not searched.
    missingId: {
      id = R.id.btnCancelUpload;
      Button btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.pbUploadAll;
      ProgressBar pbUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadAll == null) {
        break missingId;
      }

      id = R.id.pbUploadPercentage;
      ProgressBar pbUploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadPercentage == null) {
        break missingId;
      }

      id = R.id.tvUploadPercentage;
      TextView tvUploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPercentage == null) {
        break missingId;
      }

      return new AdUploadPropolsalDraftBinding((LinearLayout) rootView, btnCancelUpload,
          pbUploadAll, pbUploadPercentage, tvUploadPercentage);
    }
    // getResourceName gives the full package:type/entry form, so the exception text identifies the
    // resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
