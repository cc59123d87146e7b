/*
 * Wraps the inflated contest progress finished layout, whose root is a LinearLayout, and holds
 * direct references to its twelve public view fields: eleven found by id plus the root itself. The
 * inflate overloads build the view tree from R.layout.main_widget_contest_progress_finished and
 * pass it to bind. bind resolves each required id once and builds the immutable binding. Any
 * absent view makes bind throw rather than return a partly filled binding, so every public field
 * is non-null once construction succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished.NumberedTextView;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished.PlaceInRatingView;

public final class MainWidgetContestProgressFinishedBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llPhaseInfoContainer;

    /**
     * Not a child: bind fills it by casting the root, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final NumberedTextView ntvFriendsInvited;

    @NonNull
    public final PlaceInRatingView pirvRatingPlace;

    @NonNull
    public final TextView tvBottomSubTitle;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvBtnShare;

    @NonNull
    public final TextView tvNextDate;

    @NonNull
    public final TextView tvPhaseCompleteTitle;

    @NonNull
    public final TextView tvTitleDate;

    /**
     * Private, so the only way in is bind, which checks that every argument was found before any
     * field is set.
     */
    private MainWidgetContestProgressFinishedBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView ivArrow, @NonNull LinearLayout llPhaseInfoContainer,
                                                     @NonNull LinearLayout llRoot, @NonNull NumberedTextView ntvFriendsInvited,
                                                     @NonNull PlaceInRatingView pirvRatingPlace,
                                                     @NonNull TextView tvBottomSubTitle, @NonNull TextView tvBottomTitle,
                                                     @NonNull TextView tvBtn, @NonNull TextView tvBtnShare, @NonNull TextView tvNextDate,
                                                     @NonNull TextView tvPhaseCompleteTitle, @NonNull TextView tvTitleDate) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llPhaseInfoContainer = llPhaseInfoContainer;
        this.llRoot = llRoot;
        this.ntvFriendsInvited = ntvFriendsInvited;
        this.pirvRatingPlace = pirvRatingPlace;
        this.tvBottomSubTitle = tvBottomSubTitle;
        this.tvBottomTitle = tvBottomTitle;
        this.tvBtn = tvBtn;
        this.tvBtnShare = tvBtnShare;
        this.tvNextDate = tvNextDate;
        this.tvPhaseCompleteTitle = tvPhaseCompleteTitle;
        this.tvTitleDate = tvTitleDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
     * container itself.
     */
    @NonNull
    public static MainWidgetContestProgressFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself when asked. With attachToParent true,
     * parent must not be null or addView throws NullPointerException. A non-null parent still lets
     * the inflater build layout params from it.
     */
    @NonNull
    public static MainWidgetContestProgressFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_widget_contest_progress_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in declaration order and stops at the first absent one. For
     * example, if every view before tvBtn is found but tvBtn is not, id holds R.id.tvBtn at the
     * break, and the message ends with that id's resource name in the package:id/tvBtn form.
     * Casting rootView throws ClassCastException if it is not a LinearLayout.
     */
    @NonNull
    public static MainWidgetContestProgressFinishedBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId:
        {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.llPhaseInfoContainer;
            LinearLayout llPhaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPhaseInfoContainer == null) {
                break missingId;
            }

            // The root doubles as llRoot, so no lookup or null check is needed here.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ntvFriendsInvited;
            NumberedTextView ntvFriendsInvited = ViewBindings.findChildViewById(rootView, id);
            if (ntvFriendsInvited == null) {
                break missingId;
            }

            id = R.id.pirvRatingPlace;
            PlaceInRatingView pirvRatingPlace = ViewBindings.findChildViewById(rootView, id);
            if (pirvRatingPlace == null) {
                break missingId;
            }

            id = R.id.tvBottomSubTitle;
            TextView tvBottomSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSubTitle == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tvBtnShare;
            TextView tvBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnShare == null) {
                break missingId;
            }

            id = R.id.tvNextDate;
            TextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextDate == null) {
                break missingId;
            }

            id = R.id.tvPhaseCompleteTitle;
            TextView tvPhaseCompleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseCompleteTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDate;
            TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDate == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root is passed twice, once as
            // rootView and once as llRoot.
            return new MainWidgetContestProgressFinishedBinding((LinearLayout) rootView, ivArrow,
                    llPhaseInfoContainer, llRoot, ntvFriendsInvited, pirvRatingPlace,
                    tvBottomSubTitle, tvBottomTitle, tvBtn, tvBtnShare, tvNextDate,
                    tvPhaseCompleteTitle, tvTitleDate);
        }
        // Only reached via a break, so id names the view that was missing; getResourceName turns
        // the integer into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
