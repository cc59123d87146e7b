/*
 * Ties the view_text_settings layout to typed references for its thirteen named children under a
 * CardView root. Callers get an instance either from inflate, which builds the layout and hands it
 * to bind, or from bind directly on a view already inflated from this layout. bind looks each
 * child up by id in a fixed order and stops at the first one that is absent, raising an exception
 * that names it. A binding that is returned therefore has every field filled.
 */
package soft.eac.videoeditor.databinding;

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

import soft.eac.videoeditor.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ViewTextSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, while the children are public
   * fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTextBgColor;

  @NonNull
  public final CardView cvTextColor;

  @NonNull
  public final FrameLayout flAlign;

  @NonNull
  public final FrameLayout flFont;

  @NonNull
  public final FrameLayout flTextBgColor;

  @NonNull
  public final FrameLayout flTextColor;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvFont;

  /**
   * Private so that instances come only from bind, after every child view has been checked for
   * null.
   */
  private ViewTextSettingsBinding(@NonNull CardView rootView, @NonNull CardView cvTextBgColor,
      @NonNull CardView cvTextColor, @NonNull FrameLayout flAlign, @NonNull FrameLayout flFont,
      @NonNull FrameLayout flTextBgColor, @NonNull FrameLayout flTextColor,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBold, @NonNull ImageView ivCenter,
      @NonNull ImageView ivItalic, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.cvTextBgColor = cvTextBgColor;
    this.cvTextColor = cvTextColor;
    this.flAlign = flAlign;
    this.flFont = flFont;
    this.flTextBgColor = flTextBgColor;
    this.flTextColor = flTextColor;
    this.ivAdd = ivAdd;
    this.ivBold = ivBold;
    this.ivCenter = ivCenter;
    this.ivItalic = ivItalic;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvFont = tvFont;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static ViewTextSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent from the
    // root's XML without attaching it. Attaching, if asked, happens next through addView.
    View root = inflater.inflate(R.layout.view_text_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a CardView because of the cast when the binding is built.
   */
  @NonNull
  public static ViewTextSettingsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cvTextBgColor;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      CardView cvTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextBgColor == null) {
        break missingId;
      }

      id = R.id.cvTextColor;
      CardView cvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextColor == null) {
        break missingId;
      }

      id = R.id.flAlign;
      FrameLayout flAlign = ViewBindings.findChildViewById(rootView, id);
      if (flAlign == null) {
        break missingId;
      }

      id = R.id.flFont;
      FrameLayout flFont = ViewBindings.findChildViewById(rootView, id);
      if (flFont == null) {
        break missingId;
      }

      id = R.id.flTextBgColor;
      FrameLayout flTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (flTextBgColor == null) {
        break missingId;
      }

      id = R.id.flTextColor;
      FrameLayout flTextColor = ViewBindings.findChildViewById(rootView, id);
      if (flTextColor == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivItalic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a CardView.
      return new ViewTextSettingsBinding((CardView) rootView, cvTextBgColor, cvTextColor, flAlign,
          flFont, flTextBgColor, flTextColor, ivAdd, ivBold, ivCenter, ivItalic, ivLeft, ivRight,
          tvFont);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
