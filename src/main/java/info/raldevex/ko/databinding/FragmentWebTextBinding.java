/*
 * Inflates or binds the fragment_web_text layout and exposes its six required child views as final
 * fields, with a FrameLayout as the root. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in declaration order and constructs the binding
 * only when every lookup succeeds. Apart from these view references the binding keeps no state, so
 * callers hold on to the instance for as long as they use the views.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import info.raldevex.ko.R;

public final class FragmentWebTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so a root of any other type
   * ends in ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView flPlayerContainer;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final PlayerView pvPlayer;

  @NonNull
  public final WebView webAgreement;

  private FragmentWebTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView cvContent, @NonNull CardView flPlayerContainer, @NonNull ProgressBar pbWait,
      @NonNull PlayerView pvPlayer, @NonNull WebView webAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cvContent = cvContent;
    this.flPlayerContainer = flPlayerContainer;
    this.pbWait = pbWait;
    this.pvPlayer = pvPlayer;
    this.webAgreement = webAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent still supplies layout params and the
    // attach is done separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_web_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with btnBack and cvContent found but flPlayerContainer absent, id stays
    // R.id.flPlayerContainer when the block exits, so the message names that entry and pbWait,
    // pvPlayer and webAgreement are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flPlayerContainer;
      CardView flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.pvPlayer;
      PlayerView pvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayer == null) {
        break missingId;
      }

      id = R.id.webAgreement;
      WebView webAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webAgreement == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentWebTextBinding((FrameLayout) rootView, btnBack, cvContent,
          flPlayerContainer, pbWait, pvPlayer, webAgreement);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
