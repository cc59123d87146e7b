/*
 * Binds an announcement card: a CardView root holding an icon, a LinearLayout and three text views
 * for date, message and title. bind casts the root to CardView as cvRoot, then resolves the five
 * children by id in order. It constructs the binding only when all are found. Any absent child
 * throws a NullPointerException naming the first missing id, so each public field is non-null on a
 * returned binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class DetailAnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as getRoot(); bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A different view from cvRoot despite the name: bind finds it by id below the root, so it is a
   * descendant of the card.
   */
  @NonNull
  public final LinearLayout lvRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DetailAnnouncementViewBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivIcon, @NonNull LinearLayout lvRoot, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivIcon = ivIcon;
    this.lvRoot = lvRoot;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent, which bind relies on for its
    // CardView cast.
    View root = inflater.inflate(R.layout.detail_announcement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAnnouncementViewBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a non-CardView root fails with ClassCastException before
    // any missing-id check.
    CardView cvRoot = (CardView) rootView;

    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is ivIcon, lvRoot, tvDate, tvMessage, tvTitle, and this order fixes which id
      // an error names.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lvRoot;
      LinearLayout lvRoot = ViewBindings.findChildViewById(rootView, id);
      if (lvRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // With tvMessage and tvTitle both absent, the break happens here with id set to
      // R.id.tvMessage, so tvTitle is never checked.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; cvRoot and the first argument are the
      // same CardView.
      return new DetailAnnouncementViewBinding((CardView) rootView, cvRoot, ivIcon, lvRoot, tvDate,
          tvMessage, tvTitle);
    }
    // id holds the first failed lookup's id, and getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
