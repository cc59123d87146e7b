/*
 * Wraps the inflated fragment_page_propolsals layout, whose root is a LinearLayout, in an object
 * holding typed references to its app bar, its toolbar and two included layouts. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing view tree to bind.
 * Both paths end in bind, which looks up each required child by id and builds the instance only
 * when all four are present. The references are final and set once in the private constructor, so
 * a binding never changes after bind returns.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import info.raldevex.ko.R;

public final class FragmentPagePropolsalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NotFoundDraftsBinding rlCallCreateProposal;

  @NonNull
  public final NotFoundFavoritesBinding rlFavorites;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPagePropolsalsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NotFoundDraftsBinding rlCallCreateProposal,
      @NonNull NotFoundFavoritesBinding rlFavorites, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rlCallCreateProposal = rlCallCreateProposal;
    this.rlFavorites = rlFavorites;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagePropolsalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagePropolsalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // parameters; attaching is done by the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_propolsals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagePropolsalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so breaking out of this block reports exactly the
    // first required view that was missing; for example, a missing toolbar yields a message ending
    // in id/toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rlCallCreateProposal;
      View rlCallCreateProposal = ViewBindings.findChildViewById(rootView, id);
      if (rlCallCreateProposal == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then passed to
      // NotFoundDraftsBinding.bind, so the field exposes its children through that binding type.
      NotFoundDraftsBinding binding_rlCallCreateProposal = NotFoundDraftsBinding.bind(rlCallCreateProposal);

      id = R.id.rlFavorites;
      View rlFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rlFavorites == null) {
        break missingId;
      }
      NotFoundFavoritesBinding binding_rlFavorites = NotFoundFavoritesBinding.bind(rlFavorites);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPagePropolsalsBinding((LinearLayout) rootView, appBarLayout,
          binding_rlCallCreateProposal, binding_rlFavorites, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
