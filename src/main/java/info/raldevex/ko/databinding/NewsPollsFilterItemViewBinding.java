/*
 * Wraps the news_polls_filter_item_view layout, whose root is a single TextView with no bound
 * children: inflate builds the tree, bind casts the root, and getRoot returns it.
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

public final class NewsPollsFilterItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewsPollsFilterItemViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPollsFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPollsFilterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_polls_filter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPollsFilterItemViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a failure named after the argument before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails this cast with ClassCastException; with no
    // children to look up, nothing else can fail here.
    return new NewsPollsFilterItemViewBinding((TextView) rootView);
  }
}
