/*
 * Binds the producer_item_view layout, a ConstraintLayout root with the TextViews tvProducer and
 * tvSumm, to typed fields. Every path ends in bind: inflate, optionally attach to the parent, then
 * bind. bind returns a binding only once both children are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the missing ID.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ProducerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvSumm;

  private ProducerItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProducer,
      @NonNull TextView tvSumm) {
    this.rootView = rootView;
    this.tvProducer = tvProducer;
    this.tvSumm = tvSumm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProducerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProducerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.producer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProducerItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvProducer;
      TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
      if (tvProducer == null) {
        break missingId;
      }

      id = R.id.tvSumm;
      TextView tvSumm = ViewBindings.findChildViewById(rootView, id);
      if (tvSumm == null) {
        break missingId;
      }

      return new ProducerItemViewBinding((ConstraintLayout) rootView, tvProducer, tvSumm);
    }
    // This line is reached only through a break, so id still holds the child that failed. For
    // example, if tvProducer was found and tvSumm was not, id is R.id.tvSumm and the message names
    // tvSumm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
