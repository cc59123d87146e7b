/*
 * Inflates the proposal creation form, whose root is a ScrollView, and collects twenty of its
 * views into one object of final, non-null public fields, several of them custom views from the
 * proposal and image packages. Both inflate overloads end in bind, which looks up the required IDs
 * one by one and stops at the first that is absent. On success every field is set; otherwise a
 * NullPointerException names that ID. The root is reused as svContainer instead of being searched
 * for, so it counts among the bound views.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.images.AttachImageView;
import info.raldevex.ko.presentation.main.proposals.edit.CategoriesView;
import info.raldevex.ko.presentation.main.proposals.edit.TypesView;

@SuppressWarnings("unused")
public final class FragmentCreateProposalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AttachImageView attachedImagesView;

  @NonNull
  public final MaterialButton btnSendProposal;

  @NonNull
  public final CategoriesView catView;

  /**
   * Typed as plain View, like messageViewBlocker and typeViewBlocker, so bind accepts any view
   * class under this ID and only View methods are available without a cast.
   */
  @NonNull
  public final View catViewBlocker;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final FrameLayout flTheme;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final ImageView ivThemeHelp;

  @NonNull
  public final ImageView ivTypeHelp;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final View messageViewBlocker;

  /**
   * Same object as rootView, since bind assigns the root to both; a change made through one shows
   * through the other.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvCharacterCounter;

  @NonNull
  public final TextView tvCharactersAll;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TypesView typeView;

  @NonNull
  public final View typeViewBlocker;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * here must match the call at the end of bind, as many parameters share a type and a swap would
   * still compile.
   */
  private FragmentCreateProposalBinding(@NonNull ScrollView rootView,
      @NonNull AttachImageView attachedImagesView, @NonNull MaterialButton btnSendProposal,
      @NonNull CategoriesView catView, @NonNull View catViewBlocker, @NonNull EditText etAddress,
      @NonNull EditText etMessage, @NonNull FrameLayout flAddress, @NonNull FrameLayout flTheme,
      @NonNull FrameLayout flType, @NonNull ImageView ivThemeHelp, @NonNull ImageView ivTypeHelp,
      @NonNull LinearLayout llMessageContainer, @NonNull LinearLayout llWarning,
      @NonNull View messageViewBlocker, @NonNull ScrollView svContainer,
      @NonNull TextView tvCharacterCounter, @NonNull TextView tvCharactersAll,
      @NonNull TextView tvWarning, @NonNull TypesView typeView, @NonNull View typeViewBlocker) {
    this.rootView = rootView;
    this.attachedImagesView = attachedImagesView;
    this.btnSendProposal = btnSendProposal;
    this.catView = catView;
    this.catViewBlocker = catViewBlocker;
    this.etAddress = etAddress;
    this.etMessage = etMessage;
    this.flAddress = flAddress;
    this.flTheme = flTheme;
    this.flType = flType;
    this.ivThemeHelp = ivThemeHelp;
    this.ivTypeHelp = ivTypeHelp;
    this.llMessageContainer = llMessageContainer;
    this.llWarning = llWarning;
    this.messageViewBlocker = messageViewBlocker;
    this.svContainer = svContainer;
    this.tvCharacterCounter = tvCharacterCounter;
    this.tvCharactersAll = tvCharactersAll;
    this.tvWarning = tvWarning;
    this.typeView = typeView;
    this.typeViewBlocker = typeViewBlocker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached; the
    // caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false lets it size the root's layout params, while the
    // separate addView below keeps getRoot pointing at the layout root rather than at the parent.
    View root = inflater.inflate(R.layout.fragment_create_proposal, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProposalBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup sets id first and any null result breaks out, leaving id on the
    // missing view for the message after the block. Lookups run in field order, so with both
    // etAddress and tvWarning absent, etAddress is the one reported.
    missingId: {
      id = R.id.attachedImagesView;
      // findChildViewById returns a generic type, so if the view under this ID is not an
      // AttachImageView the assignment throws ClassCastException here; the same holds for every
      // typed lookup below.
      AttachImageView attachedImagesView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImagesView == null) {
        break missingId;
      }

      id = R.id.btnSendProposal;
      MaterialButton btnSendProposal = ViewBindings.findChildViewById(rootView, id);
      if (btnSendProposal == null) {
        break missingId;
      }

      id = R.id.catView;
      CategoriesView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.catViewBlocker;
      View catViewBlocker = ViewBindings.findChildViewById(rootView, id);
      if (catViewBlocker == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flAddress;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.flTheme;
      FrameLayout flTheme = ViewBindings.findChildViewById(rootView, id);
      if (flTheme == null) {
        break missingId;
      }

      id = R.id.flType;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.ivThemeHelp;
      ImageView ivThemeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeHelp == null) {
        break missingId;
      }

      id = R.id.ivTypeHelp;
      ImageView ivTypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeHelp == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.messageViewBlocker;
      View messageViewBlocker = ViewBindings.findChildViewById(rootView, id);
      if (messageViewBlocker == null) {
        break missingId;
      }

      // Taken from the root, so id is not updated and no lookup can fail here; a failure on
      // tvCharacterCounter still reports tvCharacterCounter because id is set again before that
      // lookup.
      ScrollView svContainer = (ScrollView) rootView;

      id = R.id.tvCharacterCounter;
      TextView tvCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCounter == null) {
        break missingId;
      }

      id = R.id.tvCharactersAll;
      TextView tvCharactersAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCharactersAll == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.typeView;
      TypesView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.typeViewBlocker;
      View typeViewBlocker = ViewBindings.findChildViewById(rootView, id);
      if (typeViewBlocker == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root cast cannot fail here
      // because the same cast already ran for svContainer.
      return new FragmentCreateProposalBinding((ScrollView) rootView, attachedImagesView,
          btnSendProposal, catView, catViewBlocker, etAddress, etMessage, flAddress, flTheme, flType,
          ivThemeHelp, ivTypeHelp, llMessageContainer, llWarning, messageViewBlocker, svContainer,
          tvCharacterCounter, tvCharactersAll, tvWarning, typeView, typeViewBlocker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
