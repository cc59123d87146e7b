/*
 * Shows a non-cancelable dialog with an upload percentage and a cancel button while an avatar
 * upload runs. The constructor builds the dialog, injects the presenter and binds itself as the
 * presenter's view. setRouter must be called next, then run starts the upload and shows the
 * dialog. The presenter reports progress and completion through setTvUploadPercentage and
 * complite, and both post their work to the UI thread. complite and close set the dialog to null,
 * so later run or close calls do nothing.
 */
package info.raldevex.ko.presentation.main.profile;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class UploadAvatarDialog {


    @Inject
    UploadAvatarPresenter presenter;

    private final Uri uri;
    private AlertDialog dialog;
    private final SubRX<Attachment> observer;
    private final TextView tvUploadPercentage;
    private final Activity activity;


    public UploadAvatarDialog(SubRX<Attachment> observer, Uri uri, Activity activity) {
        this.activity = activity;
        this.observer = observer;
        this.uri = uri;

        View view = LayoutInflater.from(activity).inflate(R.layout.ad_upload_file, null);

        tvUploadPercentage = view.findViewById(R.id.tvUploadPercentage);
        Button btnCancelUpload = view.findViewById(R.id.btnCancelUpload);
        btnCancelUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter field is filled by the injection below, before the dialog can be
                // shown and clicked.
                presenter.uploadAvatarCancel();
            }
        });
        // A non-cancelable dialog ignores the back button and outside taps. Only the cancel button
        // or completion closes it.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom)).setView(view).setCancelable(false).create();
        // Injection must come before presenter.setView, which would otherwise run on a null field.
        App.getComponents().getFieldComponent().inject(this);
        presenter.setView(this);
    }

    public UploadAvatarDialog setRouter(ABaseActivity router){
        presenter.setRouter(router);
        return this;
    }

    public void run(){
        // Calling run again while the dialog is showing, or after it was closed, starts no second
        // upload.
        if (dialog == null || dialog.isShowing()) return;
        presenter.uploadAvatar(observer, uri);
        dialog.show();
    }

    void setTvUploadPercentage(final int value){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value is a whole percent from the presenter, for example 42.
                tvUploadPercentage.setText(String.valueOf(value));
            }
        });
    }


    void complite(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) dialog.dismiss();
                // Clearing the reference makes later close and run calls do nothing.
                dialog = null;
            }
        });
    }

    public void close(){
        // Unlike complite, close runs on the caller's thread.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
