/*
 * Wraps the fragment_lottie_animation layout, whose root is itself a LottieAnimationView. The one
 * exposed view and the root are therefore the same object. Both inflate overloads end in bind,
 * which can also take a view that is already inflated.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import info.raldevex.ko.R;

public final class FragmentLottieAnimationBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Holds the same reference as rootView, because bind passes the one cast view as both
   * constructor arguments.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  private FragmentLottieAnimationBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that parent only supplies layout parameters. Attaching
    // is done by hand below, so a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_lottie_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLottieAnimationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LottieAnimationView fails here with ClassCastException.
    LottieAnimationView lottieAnimation = (LottieAnimationView) rootView;

    return new FragmentLottieAnimationBinding((LottieAnimationView) rootView, lottieAnimation);
  }
}
