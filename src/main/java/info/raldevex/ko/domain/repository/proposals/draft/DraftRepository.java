/*
 * Keeps proposal drafts in local storage and sends them to the server. Local operations call
 * IDraftLocalStorage synchronously and report through the SubRX callback at once. Network
 * operations build RxJava chains on IProposalRestAPI and hand them, with the callback, to
 * RxExtensionsKt.standardIO. Every post routes failures through processThrowable, and only a
 * successful proposal post deletes the local draft. Image uploads run one after another, and a
 * missing file fails the whole batch before anything is subscribed.
 */
package info.raldevex.ko.domain.repository.proposals.draft;

import info.raldevex.ko.app.Log;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.ErrorResponse;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.domain.repository.common.exception.RepositoryException;
import info.raldevex.ko.domain.repository.common.exception.RetrofitException;
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.realm.ABaseStorageRealm;
import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.RxExtensionsKt;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class DraftRepository extends ABaseStorageRealm implements IDraftRepository {

    private final IDraftLocalStorage storage;
    private final IProposalRestAPI api;

    @Inject
    public DraftRepository(IDraftLocalStorage storage, IProposalRestAPI api) {
        this.storage = storage;
        this.api = api;
    }

    @Override
    public void saveDraft(SubRX<Draft> rx, Draft draft) {
        // storage signals failure by returning null, which becomes an IllegalStateException on rx
        // instead of a value.
        Draft res = storage.saveDraft(draft);
        if (res != null) {
            rx.onComplete(res);
        } else {
            rx.onError(new IllegalStateException("Не удалось сохранить данные"));
        }
    }

    @Override
    public void getDraft(SubRX<Draft> rx, long draftId) {
        // A missing id such as 42 produces an error whose message is "Draft 42 not found".
        Draft draft = storage.getDraft(draftId);
        if (draft != null) {
            rx.onComplete(draft);
        } else {
            rx.onError(new Exception("Draft " + draftId + " not found"));
        }
    }

    @Override
    public void replaceImageUrl(long draftId, String oldImagePath, Attachment newAttachment) {
        storage.replaceImageUrl(draftId, oldImagePath, newAttachment);
    }

    @Override
    public void deleteImageUrl(SubRX<Boolean> rx, long draftId, String imageUri) {
        storage.deleteImageUrl(draftId, imageUri);
        // Completes without a value; an exception thrown by storage reaches the caller directly
        // rather than through rx.
        rx.onComplete();
    }

    @Override
    public void deleteDraft(SubRX<Boolean> rx, long draftId) {
        storage.deleteDraft(draftId);
        rx.onComplete();
    }

    @Override
    public void addImageUrl(SubRX<Boolean> rx, long draftId, String imagePath) {
        storage.addImageUrl(draftId, imagePath);
        rx.onComplete();
    }

    @Override
    public void uploadImages(SubRX<Attachment> rx, ArrayList<String> imagePaths,
            ProgressUploadFile.UploadCallBack uploadCallBack) {
        // An empty list is reported as an IllegalArgumentException. With at least one path the
        // loop always assigns observable, either an upload or an error.
        if (imagePaths.isEmpty()) {
            rx.onError(new IllegalArgumentException());
        } else {
            Observable<Attachment> observable = null;
            File file;
            for (String imagePath : imagePaths) {
                file = new File(imagePath);
                if (file.exists()) {
                    Observable<Attachment> observable2 = api.uploadImage(file, uploadCallBack);
                    if (observable == null) {
                        observable = observable2;
                    } else {
                        // Concat subscribes each upload only after the previous one completes. For
                        // paths a, b, c the chain is concat(concat(a, b), c), so attachments
                        // arrive in list order.
                        observable = Observable.concat(
                                observable,
                                observable2.observeOn(Schedulers.computation())
                        );
                    }
                } else {
                    //if one file is broken, we stop all process
                    observable = Observable.error(new FileNotFoundException(file.getName()));
                    // The error replaces everything built so far. Subscription happens only after
                    // the loop, so none of the earlier uploads is subscribed.
                    break;
                }
            }
            // Subscription work runs on the computation scheduler and each Attachment is delivered
            // to rx on the Android main thread.
            observable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rx);
        }
    }

    @Override
    public void postProposalDraft(SubRX<Proposal> rx, Draft draftRest, boolean isPrivate) {
        RxExtensionsKt.standardIO(api
                        .postProposalDraft(draftRest, isPrivate)
                        .onErrorResumeNext(this::processThrowable)
                        .map((proposal) -> {
                            // Runs only when the post succeeded, removing the local copy; on an
                            // error the draft stays stored.
                            storage.deleteDraft(draftRest.getId());
                            return proposal;
                        }),
                rx);
    }

    @Override
    public void postMyVillageProblem(SubRX<MyVillageProblem> rx,
            Draft draft,
            long villageId) {
        // Unlike postProposalDraft, this leaves the draft in local storage after success;
        // postEditedProposal does the same.
        RxExtensionsKt.standardIO(
                api.postMyVillageProblem(draft, villageId)
                        .onErrorResumeNext(this::processThrowable),
                rx
        );
    }

    @Override
    public void postEditedProposal(SubRX<Proposal> rxResult, Draft draft, long proposalId) {
        RxExtensionsKt.standardIO(api.postEditedProposal(draft, proposalId)
                        .onErrorResumeNext(this::processThrowable),
                rxResult
        );
    }

    /**
     * Turns any failure into a RepositoryException. For an HTTP-kind RetrofitException it parses
     * the error body as ErrorResponse so the server's error is carried. If that parse throws
     * IOException, the error is logged and the original throwable is wrapped instead, as for every
     * other error type.
     */
    private <T> Single<T> processThrowable(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) throwable;
            if (exception.getKind() == RetrofitException.Kind.HTTP) {
                try {
                    return Single.error(new RepositoryException(
                            exception.getErrorBodyAs(ErrorResponse.class)));
                } catch (IOException e) {
                    Log.e("DraftRepository", "Get proposal detail error", e);
                }
            }
        }
        return Single.error(new RepositoryException(throwable));
    }
}
