/*
 * Contract for the presenter that attaches images to a draft: starting camera or gallery with a
 * uri callback, removing an attachment, showing attachments from a JSON string, deleting their
 * files, and setting the draft id and an optional activity as provider.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IAttachImagePresenter extends IPresentable<IAttachImageView, ABaseActivity> {

    void runCamera(Function1<Uri, Unit> resultCallback);
    void runGallery(Function1<Uri, Unit> resultCallback);
    void onRemoveAttachImage(Uri path);

    void showAttachedImages(String json);
    void deleteAttachmentFiles();

    void setDraftId(long draftId);

    void setCommentsAttachmentsProvider(@Nullable ABaseActivity provider);
}
