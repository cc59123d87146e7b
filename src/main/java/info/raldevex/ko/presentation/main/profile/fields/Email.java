/*
 * A profile row that shows the user's email next to a widget for its confirmation state. The
 * constructor routes clicks on every child view to onClick, which asks EmailPresenter to start
 * editing while the row is enabled. initFields fills the text from a Profile, records the
 * confirmation flag and swaps in one of two action layouts; the unconfirmed one calls the
 * presenter's acceptEmail. The presenter calls showNotification back after a confirmation request
 * succeeds.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import java.util.Iterator;

import javax.inject.Inject;

public class Email extends ACustomView implements IEmail {
    @Inject
    EmailPresenter presenter;
    /**
     * Field initializers run after the ACustomView constructor returns and before the loop below,
     * so these lookups see whatever that constructor put into this view.
     */
    TextView tvEmail = findViewById(R.id.tvEmail);
    LinearLayout llActionContainer = findViewById(R.id.llActionContainer);
    private boolean isEmailConfirmed;
    private AlertDialog notifyDialog;

    public Email(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only children present at this point get this listener; the action view added later in
        // initFields is not covered by it.
        for (Iterator iterator = Utils.getAllChildren(this, View.class).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void inject() {
        App.getComponents().getFieldComponent().inject(this);
    }

    @Override
    protected IPresentable getPresenter() {
        return presenter;
    }

    @Override
    public Object getEditableValue() {
        return tvEmail.getText().toString();
    }

    @Override
    public void setEditableValue(Object value) {
    }

    @Override
    public void initFields(Profile profile) {
        tvEmail.setText(profile.getEmail());

        // очищаю контейнер для кнопки
        llActionContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view;
        // The assignment inside the condition caches the flag for isEmailConfirmed(). For example,
        // a confirmed profile stores true and shows the confirmed layout, which gets no click
        // handler here.
        if (isEmailConfirmed = profile.isEmailConfirmed()) {
            view = inflater.inflate(R.layout.item_profile_email_confirmed, null);
        } else {
            view = inflater.inflate(R.layout.item_profile_email_not_confirmed, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.acceptEmail();
                }
            });
        }

        llActionContainer.addView(view);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_email;
    }

    @Override
    public void onClick(View v) {
        if (isEnabled) {
            StatHelper.logStat("Профиль. Попытка изменения почты (М)");
            presenter.startEditor();
        }
    }

    public void showNotification() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.ad_message, null);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvMessage.setText(R.string.text_noty_new_email);
        // The dialog is kept in a field because the button's listener is built before create()
        // returns and needs a reference to dismiss it later.
        notifyDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom))
                .setView(view)
                .setPositiveButton("ХОРОШО", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyDialog.dismiss();
                    }
                })
                .create();
        notifyDialog.show();
    }

    public boolean isEmailConfirmed() {
        return isEmailConfirmed;
    }
}
