/*
 * Binds the hint_bubble_view layout, whose root is a single TextView. The inflate overloads build
 * the view and pass it to bind, which exposes that same TextView both as the root and as
 * tvMessage.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class HintBubbleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView instance as rootView, since the root itself carries this id.
   */
  @NonNull
  public final TextView tvMessage;

  private HintBubbleViewBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies layout params, and attachToParent true
    // needs that parent for addView.
    View root = inflater.inflate(R.layout.hint_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBubbleViewBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null argument is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message view is the root itself, so it is taken by cast rather than searched for; a root
    // that is not a TextView throws ClassCastException.
    TextView tvMessage = (TextView) rootView;

    return new HintBubbleViewBinding((TextView) rootView, tvMessage);
  }
}
