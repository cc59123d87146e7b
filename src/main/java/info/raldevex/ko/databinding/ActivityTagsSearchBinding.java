/*
 * Gives typed access to the activity_tags_search layout: a LinearLayout root holding a MainButton,
 * an EditText, a FlexboxLayout, an ImageView, a SwipeRefreshLayout and a TextView. Inflation and
 * binding form one path, inflate then bind, and bind may also be called on its own with a root
 * inflated elsewhere. Each instance keeps final references only, so it reflects the hierarchy it
 * was built from and no later one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class ActivityTagsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnShow;

  @NonNull
  public final EditText etTagsInput;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final TextView tvNothingFound;

  /**
   * Reached only from bind once all six views were found. The parameter order is what bind passes
   * positionally.
   */
  private ActivityTagsSearchBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnShow,
      @NonNull EditText etTagsInput, @NonNull FlexboxLayout flbxTagsContainer,
      @NonNull ImageView ivCloseScreen, @NonNull SwipeRefreshLayout srView,
      @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.etTagsInput = etTagsInput;
    this.flbxTagsContainer = flbxTagsContainer;
    this.ivCloseScreen = ivCloseScreen;
    this.srView = srView;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attachment happens only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tags_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsSearchBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource ID.
    int id;
    // The six lookups run in declaration order. With etTagsInput and tvNothingFound both absent,
    // only etTagsInput is reported.
    missingId: {
      id = R.id.btnShow;
      MainButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.etTagsInput;
      EditText etTagsInput = ViewBindings.findChildViewById(rootView, id);
      if (etTagsInput == null) {
        break missingId;
      }

      id = R.id.flbxTagsContainer;
      FlexboxLayout flbxTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxTagsContainer == null) {
        break missingId;
      }

      id = R.id.ivCloseScreen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type is only detected after
      // all six lookups succeed.
      return new ActivityTagsSearchBinding((LinearLayout) rootView, btnShow, etTagsInput,
          flbxTagsContainer, ivCloseScreen, srView, tvNothingFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
