/*
 * Gives typed access to the views of the fragment_profile_field_editor layout without repeated id
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds the six
 * required children by id and only then calls the private constructor, and it also works on a view
 * inflated elsewhere. Each field is set once and stays tied to that one view tree.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;
import info.raldevex.ko.presentation.views.TitledInputView;

public final class FragmentProfileFieldEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton btnSaveValue;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final TitledInputView tivEdit;

  @NonNull
  public final TextView tvFieldComment;

  private FragmentProfileFieldEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton btnSaveValue, @NonNull SimpleEmptyView emptyView,
      @NonNull LinearLayout llEdit, @NonNull EmptyRecyclerView rvList,
      @NonNull TitledInputView tivEdit, @NonNull TextView tvFieldComment) {
    this.rootView = rootView;
    this.btnSaveValue = btnSaveValue;
    this.emptyView = emptyView;
    this.llEdit = llEdit;
    this.rvList = rvList;
    this.tivEdit = tivEdit;
    this.tvFieldComment = tvFieldComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFieldEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFieldEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView. So attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_field_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFieldEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSaveValue;
      // The lookup result is generic, so a view with this id but a different class throws
      // ClassCastException on this assignment instead of taking the break.
      MainButton btnSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveValue == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tivEdit;
      TitledInputView tivEdit = ViewBindings.findChildViewById(rootView, id);
      if (tivEdit == null) {
        break missingId;
      }

      id = R.id.tvFieldComment;
      TextView tvFieldComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldComment == null) {
        break missingId;
      }

      return new FragmentProfileFieldEditorBinding((ConstraintLayout) rootView, btnSaveValue,
          emptyView, llEdit, rvList, tivEdit, tvFieldComment);
    }
    // id still holds the value set just before the failed lookup. For example, if btnSaveValue is
    // found but emptyView is not, the message ends in <package>:id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
