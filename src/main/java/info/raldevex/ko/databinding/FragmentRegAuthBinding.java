/*
 * Binds the fragment_reg_auth layout: a ConstraintLayout root with a header, an image, buttons,
 * six RollerView containers and three included scenes. The scenes are exposed as their own binding
 * objects rather than as views. Each one is built by that scene's bind on the view found here, so
 * callers reach a scene's children through fields such as authView. inflate creates the tree and
 * hands it to bind. bind makes twenty-one lookups in the order the fields are declared and builds
 * the instance only when all of them succeed.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

import soft.eac.customviews.BgShapeView;
import soft.eac.customviews.RelativeSideView;
import soft.eac.customviews.RollerView;

/**
 * It has no setters and a private constructor, and bind is its only creator. So each of the
 * twenty-one public fields is non-null once an instance exists.
 */
public final class FragmentRegAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. It is built from the view with id authView, and that
   * scene's children are reached through its fields.
   */
  @NonNull
  public final SceneAuthProcessingBinding authView;

  @NonNull
  public final BgShapeView bgView;

  @NonNull
  public final MainButton btnAuth;

  @NonNull
  public final TextView btnBackToAuth;

  @NonNull
  public final TextView btnBackToReg;

  @NonNull
  public final TextView btnBackToStart;

  @NonNull
  public final MainButton btnRegNext;

  @NonNull
  public final MainButton btnRegistration;

  @NonNull
  public final MainButton btnSelectBackend;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final RelativeSideView flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SceneRegCompleteBinding regCodeView;

  @NonNull
  public final SceneRegProcessingBinding regView;

  @NonNull
  public final RollerView rlAuth;

  @NonNull
  public final RollerView rlAuthAction;

  @NonNull
  public final RollerView rlReg;

  @NonNull
  public final RollerView rlRegAction;

  @NonNull
  public final RollerView rlRegCode;

  @NonNull
  public final RollerView rlRegCodeAction;

  @NonNull
  public final TextView tvHeader;

  private FragmentRegAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull SceneAuthProcessingBinding authView, @NonNull BgShapeView bgView,
      @NonNull MainButton btnAuth, @NonNull TextView btnBackToAuth,
      @NonNull TextView btnBackToReg, @NonNull TextView btnBackToStart,
      @NonNull MainButton btnRegNext, @NonNull MainButton btnRegistration,
      @NonNull MainButton btnSelectBackend, @NonNull FrameLayout flButtons,
      @NonNull RelativeSideView flImage, @NonNull ImageView ivImage,
      @NonNull SceneRegCompleteBinding regCodeView, @NonNull SceneRegProcessingBinding regView,
      @NonNull RollerView rlAuth, @NonNull RollerView rlAuthAction, @NonNull RollerView rlReg,
      @NonNull RollerView rlRegAction, @NonNull RollerView rlRegCode,
      @NonNull RollerView rlRegCodeAction, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.authView = authView;
    this.bgView = bgView;
    this.btnAuth = btnAuth;
    this.btnBackToAuth = btnBackToAuth;
    this.btnBackToReg = btnBackToReg;
    this.btnBackToStart = btnBackToStart;
    this.btnRegNext = btnRegNext;
    this.btnRegistration = btnRegistration;
    this.btnSelectBackend = btnSelectBackend;
    this.flButtons = flButtons;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.regCodeView = regCodeView;
    this.regView = regView;
    this.rlAuth = rlAuth;
    this.rlAuthAction = rlAuthAction;
    this.rlReg = rlReg;
    this.rlRegAction = rlRegAction;
    this.rlRegCode = rlRegCode;
    this.rlRegCodeAction = rlRegCodeAction;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters. With
    // attachToParent true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_reg_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so breaking out on a null leaves id naming the
    // first absent view. For example, if both btnAuth and tvHeader are absent, the message names
    // btnAuth, because it is checked third and tvHeader last.
    missingId: {
      id = R.id.authView;
      // Fetched as a plain View, because the field holds a SceneAuthProcessingBinding, which the
      // next line builds from it.
      View authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }
      // The nested bind runs at once, before bgView and the later ids are checked. Any failure
      // inside that call surfaces here, ahead of every later lookup in this method.
      SceneAuthProcessingBinding binding_authView = SceneAuthProcessingBinding.bind(authView);

      id = R.id.bgView;
      BgShapeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnAuth;
      MainButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnBackToAuth;
      TextView btnBackToAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToAuth == null) {
        break missingId;
      }

      id = R.id.btnBackToReg;
      TextView btnBackToReg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToReg == null) {
        break missingId;
      }

      id = R.id.btnBackToStart;
      TextView btnBackToStart = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToStart == null) {
        break missingId;
      }

      id = R.id.btnRegNext;
      MainButton btnRegNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegNext == null) {
        break missingId;
      }

      id = R.id.btnRegistration;
      MainButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.btnSelectBackend;
      MainButton btnSelectBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBackend == null) {
        break missingId;
      }

      id = R.id.flButtons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.flImage;
      RelativeSideView flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.regCodeView;
      View regCodeView = ViewBindings.findChildViewById(rootView, id);
      if (regCodeView == null) {
        break missingId;
      }
      // Same pattern for the completion scene: the wrapper is built right after the null check and
      // before regView is looked up.
      SceneRegCompleteBinding binding_regCodeView = SceneRegCompleteBinding.bind(regCodeView);

      id = R.id.regView;
      View regView = ViewBindings.findChildViewById(rootView, id);
      if (regView == null) {
        break missingId;
      }
      // The third and last nested binding. After it, the remaining lookups are the six RollerView
      // containers and the header text.
      SceneRegProcessingBinding binding_regView = SceneRegProcessingBinding.bind(regView);

      id = R.id.rlAuth;
      RollerView rlAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAuth == null) {
        break missingId;
      }

      id = R.id.rlAuthAction;
      RollerView rlAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthAction == null) {
        break missingId;
      }

      id = R.id.rlReg;
      RollerView rlReg = ViewBindings.findChildViewById(rootView, id);
      if (rlReg == null) {
        break missingId;
      }

      id = R.id.rlRegAction;
      RollerView rlRegAction = ViewBindings.findChildViewById(rootView, id);
      if (rlRegAction == null) {
        break missingId;
      }

      id = R.id.rlRegCode;
      RollerView rlRegCode = ViewBindings.findChildViewById(rootView, id);
      if (rlRegCode == null) {
        break missingId;
      }

      id = R.id.rlRegCodeAction;
      RollerView rlRegCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (rlRegCodeAction == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Only now is the root cast. A tree whose root is not a ConstraintLayout passes every lookup
      // above and still fails here with ClassCastException. The nested bindings are passed in
      // place of the raw scene views.
      return new FragmentRegAuthBinding((ConstraintLayout) rootView, binding_authView, bgView,
          btnAuth, btnBackToAuth, btnBackToReg, btnBackToStart, btnRegNext, btnRegistration,
          btnSelectBackend, flButtons, flImage, ivImage, binding_regCodeView, binding_regView,
          rlAuth, rlAuthAction, rlReg, rlRegAction, rlRegCode, rlRegCodeAction, tvHeader);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    // getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
