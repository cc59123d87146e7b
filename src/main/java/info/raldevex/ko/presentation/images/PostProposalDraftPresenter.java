/*
 * Posts a stored draft to the server. Any of its images that are still device files are uploaded
 * first. The draft is then sent as a new proposal, as an edit of an existing proposal, or as a
 * village problem, depending on the FilledProposal passed in. postProposalDraft loads the draft
 * and filters its local image paths, then either posts at once or starts uploadImages. When the
 * upload stream completes, processProposal reloads the draft with the replaced URLs and posts it.
 * Progress is kept in uploadStep/uploadSteps: one step per image plus one for the final request.
 * Every callback error goes through forSubscriberOnError, which ends the post.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

import info.raldevex.ko.app.ErrorReport;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity;
import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.main.proposals.edit.IDraftRouter;
import info.raldevex.ko.presentation.main.proposals.edit.IUploadErrorActions;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Utils;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class PostProposalDraftPresenter extends ABasePresenter<PostProposalDraftFragment, IDraftRouter>
        implements IPostProposalDraftPresenter<PostProposalDraftFragment, IDraftRouter> {

    private final IEditProposalInteracting interactor;
    /**
     * Receives true after a new proposal has been posted successfully.
     */
    private final PublishSubject<Boolean> subjectFilterState;
    /**
     * Set when a post starts and cleared only in cancelPostProposalDraft. A second post can start
     * only after a cancel, and any error path cancels.
     */
    private boolean isPostActive = false;
    /**
     * Latest loaded draft. processProposal reads its id, so it must be assigned before uploads
     * complete; the first getDraft callback assigns it before uploadImages is called.
     */
    private Draft _draft;
    /**
     * Id from the most recent postProposalDraft call; errorActions.delete removes this draft.
     */
    private long _draftId;
    /**
     * Completed steps; the current file's fraction from onProgress is added on top of it.
     */
    private double uploadStep;
    /**
     * Total steps: 1 for the final request plus one per local image.
     */
    private double uploadSteps;
    /**
     * Passed only to interactor.postProposalDraft; once onPrivate sets it, nothing in this class
     * sets it back.
     */
    private boolean isPrivate = false;
    /**
     * Given to the router when an error is reported. delete removes the draft with the id passed
     * to the last postProposalDraft call.
     */
    private final IUploadErrorActions errorActions = new IUploadErrorActions() {
        @Override
        public void delete() {
            interactor.deleteDraft(new SubRX<Boolean>(), _draftId);
        }
    };

    @Inject
    public PostProposalDraftPresenter(IEditProposalInteracting interactor, PublishSubject<Boolean> subjectFilterState) {
        this.interactor = interactor;
        this.subjectFilterState = subjectFilterState;
    }

    @Override
    public void onStop() {
        interactor.unsubscribe();
    }

    // Контейнер для пар "имя файла на устройстве:полный путь к файлу на устройстве" (hashmap<name, path>)
    private final HashMap<String, String> uploadFiles = new HashMap<>();

    @Override
    public void postProposalDraft(long draftId, FilledProposal filledProposal) {
        // A repeated call while a post runs is ignored, and the progress counters are left
        // untouched.
        if (isPostActive)
            return;

        isPostActive = true;
        _draftId = draftId;
        // Resetting both counters makes the progress start from zero; uploadSteps starts at 1 for
        // the final post request.
        uploadStep = 0;
        uploadSteps = 1;
        interactor.getDraft(new SubRX<Draft>((draft, throwable) -> {
            // Does nothing for a null throwable; on a load error it cancels the post.
            forSubscriberOnError(throwable);

            if (draft != null) {
                _draft = draft;
                // Only attachments whose original is a plain path need uploading; see filterLocal.
                ArrayList<String> list = filterLocal(draft.images());
                // With no local images the draft is posted directly; this path skips
                // processProposal and its deletion of the local draft folder.
                if (list.size() == 0) {
                    if (filledProposal != null) {
                        // The VILLAGE and PROPOSAL checks are independent. A FilledProposal that
                        // matches neither, for example PROPOSAL with a null id, posts nothing.
                        if (filledProposal.getEntity() == FilledProposalEntity.VILLAGE && filledProposal.getVillageTemplateId() != null) {
                            postMyVillageProblem(_draft, filledProposal.getVillageTemplateId().intValue());

                            StatHelper.logStat("Моя деревня. Соглашение с отправкой сообщения  (М)", new StatAttr()
                                    .put("ID группы", filledProposal.getVillageTemplateId())
                                    .put("Название кнопки", filledProposal.getMessage()));
                        }

                        if (filledProposal.getEntity() == FilledProposalEntity.PROPOSAL && filledProposal.getId() != null)
                            postEditedProposal(_draft, filledProposal.getId());
                    } else {
                        postProposalDraft(_draft);
                    }
                    return null;
                }

                // For example, 3 local images give uploadSteps = 4.
                uploadSteps += list.size();
                uploadImages(list, filledProposal);
            }
            return null;
        }), draftId);

    }

    @Override
    public void cancelPostProposalDraft(boolean isFinish) {
        if (!isPostActive)
            return;

        // Clearing the flag lets a new postProposalDraft call start.
        isPostActive = false;

        // isFinish closes the screen through the router; otherwise only interactor.unsubscribe is
        // called.
        if (isFinish) {
            getRouter().removeLastFragment();
        } else {
            interactor.unsubscribe();
        }

    }

    @Override
    public void onPrivate() {
        isPrivate = true;
    }

    /**
     * Загрузка изображения на сервер
     */
    private void uploadImages(ArrayList<String> files, FilledProposal filledProposal) {
        // Links ProgressUploadFile to the progress counters. onStart records each file by name so
        // that onNext can map the server's source back to the local path.
        ProgressUploadFile.UploadCallBack callBack = new ProgressUploadFile.UploadCallBack() {
            @Override
            public void onStart(File file) {
                // Сохраняем имена файлов на устройстве
                uploadFiles.put(file.getName(), file.getAbsolutePath());
            }

            @Override
            public void onProgress(double percentage) {
                // Overall fraction = (completed steps + this file's fraction) / total. With
                // uploadStep 1, percentage 0.5 and uploadSteps 3, the result is 0.5.
                getView().setUploadPercentage((uploadStep + percentage) / uploadSteps);
            }

            @Override
            public void onComplete() {
                uploadStep += 1;
            }
        };

        interactor.uploadImages(new SubRX<Attachment>()
                        .setNext(next -> {
                            // The attachment's source is looked up as a device file name. Two
                            // files with the same name share one map entry, because the later put
                            // overwrites the earlier one.
                            String source = next.getSource();
                            // The draft id comes from the view here, not from _draftId.
                            interactor.replaceImageUrl(getView().getDraftId(), uploadFiles.get(source), next);
                            uploadFiles.remove(source);
                            return null;
                        })
                        .setError(throwable -> {
                            ErrorReport.logCrashlyticsException("PostProposalPresenter::uploadImages", throwable);
                            forSubscriberOnError(throwable);
                            return null;
                        }).setComplete(() -> {
                            // Runs only after the whole upload stream completes; an error ends the
                            // stream through setError instead.
                            processProposal(filledProposal);
                            return null;
                        }),
                files, callBack
        );
    }

    /**
     * Удаляем локальные картинки черновика и отправляем его
     */
    private void processProposal(FilledProposal filledProposal) {
        // Removes the draft's local folder before reloading, so the draft posted next refers to
        // the uploaded images.
        File draftLocalPath = Utils.getExternalDir("draft_" + _draft.getId());
        Utils.delete(draftLocalPath);
        // Reloads the draft so the URLs written by replaceImageUrl are included in what is posted.
        interactor.getDraft(new SubRX<Draft>((draft, throwable) -> {
            if (throwable != null) ErrorReport.logCrashlyticsException("PostProposalPresenter::processProposal", throwable);

            forSubscriberOnError(throwable);

            if (draft != null) {
                _draft = draft;
                if (filledProposal != null) {
                    if (filledProposal.getEntity() == FilledProposalEntity.VILLAGE && filledProposal.getVillageTemplateId() != null)
                        postMyVillageProblem(_draft, filledProposal.getVillageTemplateId().intValue());

                    if (filledProposal.getEntity() == FilledProposalEntity.PROPOSAL && filledProposal.getId() != null)
                        postEditedProposal(_draft, filledProposal.getId());
                } else {
                    postProposalDraft(draft);
                }
            }
            return null;
        }), _draft.getId());
    }

    private void postProposalDraft(Draft draft) {
        interactor.postProposalDraft(new SubRX<Proposal>((proposal, throwable) -> {

            if (throwable != null)
                ErrorReport.logCrashlyticsException("PostProposalPresenter::postProposalDraft", throwable);

            forSubscriberOnError(throwable);

            if (proposal != null) {
                StatHelper.logStat("Сообщения. Успешная отправка  (М)", new StatAttr()
                        .put("вид собщения", proposal.getType().getName())
                        .put("категория", proposal.getCategory().getName()));

                // This final step brings progress to 1.0. With uploadSteps 3, uploadStep goes from
                // 2 to 3, giving 3/3.
                uploadStep += 1;
                subjectFilterState.onNext(true);
                getView().setUploadPercentage(uploadStep / uploadSteps);
                // isNeedVote from the server's response decides how the router closes the draft
                // screen.
                getRouter().closeDraftActivity(proposal.isNeedVote());
            }

            return null;
        }), draft, isPrivate);
    }

    private void postMyVillageProblem(Draft draft, long templateId) {
        // On success, advances the last step and closes the draft screen with the created village
        // problem.
        interactor.postMyVillageProblem(new SubRX<>(new Function2<MyVillageProblem, Throwable, Unit>() {
            @Override
            public Unit invoke(MyVillageProblem myVillageProblem, Throwable throwable) {
                forSubscriberOnError(throwable);

                if (myVillageProblem != null) {
                    uploadStep += 1;
                    getView().setUploadPercentage(uploadStep / uploadSteps);
                    getRouter().closeDraftActivityWithVillage(myVillageProblem);
                }

                return null;
            }
        }), draft, templateId);
    }

    private void postEditedProposal(Draft draft, long proposalId) {
        // Same completion as the new-proposal path, but posts changes to the proposal with this
        // id.
        interactor.postEditedProposal(new SubRX<>(new Function2<Proposal, Throwable, Unit>() {
            @Override
            public Unit invoke(Proposal proposal, Throwable throwable) {
                forSubscriberOnError(throwable);

                if (proposal != null) {
                    uploadStep += 1;
                    getView().setUploadPercentage(uploadStep / uploadSteps);
                    getRouter().closeDraftActivity(proposal.isNeedVote());
                }

                return null;
            }
        }), draft, proposalId);
    }

    private ArrayList<String> filterLocal(List<Attachment> attachments) {
        ArrayList<String> result = new ArrayList<>();
        if (attachments == null) return result;
        for (Attachment a : attachments) {
            Uri im = Uri.parse(a.getOriginal());
            if (im.getEncodedPath().equals(im.toString())) {
                result.add(a.getOriginal());
            }
        }
        return result;
    }

    /**
     * Used by every callback. A null throwable returns at once. Otherwise the error is processed,
     * the router is given the delete action for the draft, and the screen is closed through
     * cancelPostProposalDraft(true).
     */
    private void forSubscriberOnError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        errorProcessing(throwable);
        getRouter().onUploadError(errorActions);
        cancelPostProposalDraft(true);
    }
}
