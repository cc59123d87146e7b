/*
 * Drives the proposal draft editing screen. On start it either loads an existing draft into the
 * fragment or saves a fresh one to obtain an id. While the user edits, picks an address or posts,
 * it keeps that draft stored through the interactor. lastDraft holds the latest draft snapshot:
 * address changes from the map picker, the server address or a geocoded profile address are
 * written onto it and re-saved, but only once it exists. isDeleteDraftFlag stops every save after
 * a deletion starts, until onStop clears it. Posting validates the view, saves, then hands the
 * draft id, the filled proposal and the private-warning flag to the router.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;

import info.raldevex.ko.R;
import info.raldevex.ko.app.TmpStorage;
import info.raldevex.ko.app.YandexMap;
import info.raldevex.ko.data.model.database.Address;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.data.model.rest.proposals.ProposalAddress;
import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.DateFormatter;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;
import soft.eac.appmvptemplate.services.Location;
import soft.eac.appmvptemplate.services.location.AddressLocation;

public class EditPresenter extends ABasePresenter<EditProposalFragment, DraftActivity>
        implements IEditPresentable<EditProposalFragment, DraftActivity> {
    protected IEditProposalInteracting interactor;
    private final IProfileRepository profileRepository;

    /**
     * Copied into every Draft that saveDraft builds, as its last constructor argument; changed
     * through enableShowInHistory.
     */
    public boolean isEnabledShowInHistory = true;
    /**
     * Key under which deleteDraftWithDialog puts the deleted draft's id into RAMStorage before it
     * closes the activity.
     */
    public static final String DRAFT_ID = "DRAFT_ID";

    public PublishSubject<Boolean> subjectFilterState;


    /**
     * Set by both delete methods. While it is true, saveDraft returns without saving, so no save
     * follows a deletion; onStop resets it.
     */
    private boolean isDeleteDraftFlag = false;
    /**
     * Becomes true once the user picks an address on the map. From then on loadAddress returns at
     * once, so neither automatic source overwrites the manual choice.
     */
    private boolean changeAddressManual = false;
    /**
     * Shared coordinate holder. loadAddress writes server lat/lng into it and toAddress writes
     * geocoded coordinates, and this same instance is then set on the AddressLocation given to the
     * view.
     */
    private final Location location = new Location();
    /**
     * Holds the list from the first setEditableAttachments call. It goes into a saved draft only
     * while editableImagesAdded is true and lastDraft is still null.
     */
    private ArrayList<Attachment> editableAttachments = new ArrayList<>();
    private boolean editableImagesAdded = false;
    /**
     * Most recent draft, either loaded in fillView or built in saveDraft. Address updates change
     * and re-save it; while it is null they only update the view.
     */
    private Draft lastDraft;
    /**
     * Warning text set by onPrivate. When it is non-null, posting first shows it, and the router
     * is told to show a warning. Cleared in onStop.
     */
    private String privateMessage = null;
    /**
     * Passed to Draft.args on every save; set through setArgs.
     */
    private String queryArgs = null;

    /**
     * Set by isFilledProposal and forwarded as is to the router when posting.
     */
    private FilledProposal filledProposal;

    @Inject
    public EditPresenter(IEditProposalInteracting interactor,
                         IProfileRepository profileRepository,
                         PublishSubject<Boolean> subjectFilterState) {
        this.interactor = interactor;
        this.profileRepository = profileRepository;
        this.subjectFilterState = subjectFilterState;
    }

    @Override
    public void enableShowInHistory(boolean enabled) {
        isEnabledShowInHistory = enabled;
    }

    @Override
    public void onStart() {
        // A zero id means no draft exists yet, so one is saved first and its new id is pushed to
        // view and router. Otherwise the stored draft is loaded and shown.
        long currentDraftId = getView().getDraftId();
        if (currentDraftId != 0)
            interactor.getDraft(new SubRX<>((draft, throwable) -> {
                if (draft != null) {
                    fillView(draft);
                }
                // The draft and the error are checked separately, so a result that carries both
                // fills the view and also reports the error.
                if (throwable != null)
                    errorProcessing(throwable);
                return null;
            }), currentDraftId);
        else {
            saveDraft(draftId -> {
                getView().setDraftId(draftId);
                getRouter().setCurrentDraftId(draftId);
            });
        }
    }

    @Override
    public void onStop() {
        // Clears the pending warning and the delete flag and cancels the interactor's
        // subscriptions, so a restarted screen begins without either.
        privateMessage = null;
        isDeleteDraftFlag = false;
        interactor.unsubscribe();
    }

    /**
     * Receives the id returned for a saved draft. It is called only when the interactor delivers a
     * non-null draft.
     */
    public interface ISaveDraftCallback {
        void saved(long draftId);
    }

    @Override
    public void saveDraft(ISaveDraftCallback saved) {
        if (isDeleteDraftFlag)
            return;

        // Both date arguments of the new Draft get this same current time, converted to UTC.
        Date now = DateFormatter.localToUtc(System.currentTimeMillis());

        EditProposalFragment view = getView();

        // Built from the current view state; the id is 0 when no draft is stored yet. Example: on
        // the first save after images are added, editableImagesAdded is true and lastDraft is
        // null, so the list is stored. Every later save passes null, because lastDraft is assigned
        // below.
        Draft draft = new Draft(
                view.getDraftId(),
                view.getProposalType(),
                view.getCategory(),
                now,
                now,
                view.getMessage(),
                // сохранение изображений в базе данных если:
                // 1. пользователь добавил новые изображения для сообщения
                // 2. черновика нет в базе данных или черновик создан новый
                editableImagesAdded && lastDraft == null ? editableAttachments : null,
                view.getAddressLocation(),
                null,
                isEnabledShowInHistory
        );
        draft.args(queryArgs);

        // A non-zero id means the draft was already stored, so the create-draft flag in TmpStorage
        // is set to true.
        if (draft.getId() != 0)
            notifyGoToMyProposals(true);

        // Assigned before the asynchronous save finishes, so address updates can target this
        // object at once.
        lastDraft = draft;

        // The saved id is written to both router and view, so later saves carry it instead of 0.
        interactor.saveProposalDraft(new SubRX<Draft>().setNext(savedDraft -> {
            if (savedDraft != null) {
                getRouter().setCurrentDraftId(savedDraft.getId());
                getView().setDraftId(savedDraft.getId());
                if (saved != null) saved.saved(savedDraft.getId());
            }
            return null;
        }), draft);
    }

    @Override
    public void deleteDraft(long draftId) {
        // The flag is set first, so any saveDraft call during or after deletion is ignored.
        // Attachment files are removed only when deletion completes, and only if the attach-image
        // view exists.
        isDeleteDraftFlag = true;
        interactor.deleteDraft(new SubRX<Boolean>()
                .setComplete(() -> {
                    if (getView().getAttachImageView() != null)
                        getView().getAttachImageView().getPresenter().deleteAttachmentFiles();
                    return null;
                }), draftId);
    }

    @Override
    public void deleteDraftWithDialog(long draftId) {
        // Deletion runs only after the user confirms the dialog. On success it also stores the id
        // in RAMStorage under DRAFT_ID and closes the activity without a result; on error it shows
        // a toast and removes the last fragment.
        getRouter().getRemoveDraftDialog(() -> {
            isDeleteDraftFlag = true;
            interactor.deleteDraft(new SubRX<Boolean>()
                    .setComplete(() -> {
                        if (getView().getAttachImageView() != null)
                            getView().getAttachImageView().getPresenter().deleteAttachmentFiles();
                        getView().showToast(R.string.draft_deleted);
                        RAMStorage.put(DRAFT_ID, draftId);
                        getRouter().closeDraftActivity(false);
                        return null;
                    })
                    .setError(throwable -> {
                        getView().showToast(R.string.draft_delete_error);
                        getRouter().removeLastFragment();
                        return null;
                    }), draftId);
        }).show();
    }

    @Override
    public void postProposal() {
        postProposal(false);
    }

    @Override
    public void postProposal(boolean postMode) {
        // postMode true skips the warning. With no private message the proposal is posted at once;
        // otherwise the warning is shown and _postProposal runs only when the user approves.
        if (privateMessage == null || postMode) {
            _postProposal();
        } else {
            getView().showOnPrivateWarning(this::_postProposal, privateMessage);
        }
    }

    @Override
    public void clickChangeAddress() {
        StatHelper.logStat("Сообщения. Укажите адрес (М)");
        // The map fragment reads the current address through getAddressLocation and returns the
        // picked one through onResult.
        getRouter().goToMapFragment(new MapFragment.IOnResult() {
            @Override
            public void onResult(AddressLocation addressLocation) {
                getView().setAddressLocation(addressLocation);
                changeAddressManual = true;
                // Without a draft the address is only shown. The next saveDraft still stores it,
                // because saveDraft reads the address from the view.
                if (lastDraft == null) return;
                lastDraft.setAddress(addressLocation);
                interactor.saveProposalDraft(new SubRX<>(), lastDraft);
            }

            @Override
            public AddressLocation getAddressLocation() {
                return getView().getAddressLocation();
            }
        });
    }

    @Override
    public void loadAddress(ProposalAddress proposalAddress) {
        // A manual map choice takes precedence over both automatic sources below.
        if (changeAddressManual) return;

        if (proposalAddress != null) {
            /* server proposal address */

            AddressLocation newAddressLocation = new AddressLocation();
            // A null lat or lng leaves the previous value in the shared location.
            if (proposalAddress.getLat() != null)
                location.setLat(proposalAddress.getLat());
            if (proposalAddress.getLng() != null)
                location.setLng(proposalAddress.getLng());

            newAddressLocation.setLocation(location);
            getView().setAddressLocation(newAddressLocation);

            if (lastDraft == null) return;

            lastDraft.setAddress(newAddressLocation);
            interactor.saveProposalDraft(new SubRX<>(), lastDraft);
        } else {
            /* local profile address */

            Profile profile = profileRepository.getProfileWithoutRest();
            AddressLocation addressLocation = new AddressLocation();

            // With a profile at hand, its address is geocoded. With none, the profile is requested
            // from the repository and its fields are shown without coordinates.
            if (profile != null) {
                Address profileAddress = profile.getAddress();
                if (profileAddress != null) {
                    // The country is fixed; city, street and house are copied only when present,
                    // and together they form the search query.
                    addressLocation.setCountry("Россия");
                    if (profileAddress.getCity() != null)
                        addressLocation.setTown(profileAddress.getCity().toString());
                    if (profileAddress.getStreet() != null)
                        addressLocation.setStreet(profileAddress.getStreet().toString());
                    if (profileAddress.getHouse() != null)
                        addressLocation.setHouse(profileAddress.getHouse().toString());

                    // The map kit and the search factory are initialised with the router before an
                    // online search manager is created.
                    YandexMap.onStart(getRouter());
                    SearchFactory.initialize(getRouter());
                    SearchManager searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE);
                    // Five points, the first and last equal, trace a closed polyline that serves
                    // as the search area.
                    ArrayList<Point> points = new ArrayList<>();
                    points.add(new Point(55.518154, 85.784976));
                    points.add(new Point(55.462014, 86.280734));
                    points.add(new Point(55.197394, 86.409823));
                    points.add(new Point(55.222523, 85.660006));
                    points.add(new Point(55.518154, 85.784976));
                    Geometry geometry = Geometry.fromPolyline(new Polyline(points));
                    // The query is the address text from forHuman(14). Only the first result is
                    // used.
                    searchManager.submit(
                            addressLocation.forHuman(14),
                            geometry,
                            new SearchOptions(),
                            new Session.SearchListener() {
                                @Override
                                public void onSearchResponse(Response response) {
                                    // An empty result leaves the view and the draft unchanged.
                                    if (response.getCollection().getChildren().isEmpty()) return;
                                    toAddress(response.getCollection().getChildren().get(0));
                                    // The shared location now holds the geocoded point if
                                    // toAddress found one, otherwise its previous value.
                                    addressLocation.setLocation(location);
                                    getView().setAddressLocation(addressLocation);

                                    if (lastDraft == null) return;

                                    lastDraft.setAddress(addressLocation);
                                    interactor.saveProposalDraft(new SubRX<>(), lastDraft);
                                }

                                @Override
                                public void onSearchError(com.yandex.runtime.Error error) {
                                    // Search failures only show a toast through the router; the
                                    // address is left as it was.
                                    getRouter().showToast(R.string.error_yandex_location_query);
                                }
                            });
                }
            } else
                profileRepository.getProfile(new SubRX<Profile>((p, throwable) -> {
                    // When the fetched profile has an address, its parts fill the view without a
                    // country or coordinates, and lastDraft is not re-saved.
                    if (p != null && p.getAddress() != null) {
                        if (p.getAddress().getCity() != null)
                            addressLocation.setTown(p.getAddress().getCity().toString());
                        if (p.getAddress().getStreet() != null)
                            addressLocation.setStreet(p.getAddress().getStreet().toString());
                        if (p.getAddress().getHouse() != null)
                            addressLocation.setHouse(p.getAddress().getHouse().toString());
                        getView().setAddressLocation(addressLocation);
                    }
                    // Runs whether or not the fetch succeeded; an error is only logged and the
                    // address stays unchanged.
                    CommonExtensionsKt.logStackTrace(throwable);
                    return null;
                }));
        }
    }

    /**
     * Stores the proposal that _postProposal later forwards to the router.
     */
    public void isFilledProposal(FilledProposal filledProposal) {
        this.filledProposal = filledProposal;
    }

    /**
     * Copies a loaded draft into the view and makes it lastDraft, so address updates re-save it
     * and later saves no longer include editableAttachments.
     */
    private void fillView(Draft draft) {
        if (draft == null)
            return;
        lastDraft = draft;

        AddressLocation addressLocation = draft.getAddress();
        EditProposalFragment view = getView();

        view.setDraftType(draft.getProposalType());
        view.setDraftCategory(draft.getCategory());
        view.setMessage(draft.getMessage());
        view.setImagesUrls(draft.images());
        view.setAddressLocation(addressLocation);
        view.validateEnabledButtonPost();

        // Example: a draft with two images sets the create-draft flag to true; one with none sets
        // it to false.
        notifyGoToMyProposals(draft.images().size() > 0);
    }


    private void notifyGoToMyProposals(boolean value) {
        TmpStorage.setCreateDraft(value);
    }

    /**
     * Takes the first geometry of the result's object. When that has a point, its latitude and
     * longitude overwrite the shared location; a null object or point leaves location as it was.
     */
    private void toAddress(GeoObjectCollection.Item selectedItem) {
        GeoObject selectedGeoObject = selectedItem.getObj();
        if (selectedGeoObject == null) return;
        Point locationPoint = selectedGeoObject
                .getGeometry()
                .get(0)
                .getPoint();
        if (locationPoint != null) {
            location.setLat(locationPoint.getLatitude());
            location.setLng(locationPoint.getLongitude());
        }
    }

    @Override
    public void setEditableAttachments(ArrayList<Attachment> attachments) {
        // Only the first call takes effect; later lists are ignored for the life of this
        // presenter.
        if (!editableImagesAdded) {
            editableImagesAdded = true;
            editableAttachments = attachments;
        }
    }

    @Override
    public Draft getLastDraft() {
        return lastDraft;
    }

    @Override
    public void onPrivate(String message) {
        // An empty message is replaced by a default legal warning text. Null clears the warning,
        // so posting then goes straight through.
        if (message != null && message.isEmpty())
            message = "За предоставление заведомо ложной информации " +
                    "предусмотрено наказание в соответствии со статьёй 306 УК РФ.";

        privateMessage = message;
    }

    @Override
    public void setArgs(String queryArgs) {
        this.queryArgs = queryArgs;
    }

    private void _postProposal() {
        EditProposalFragment view = getView();

        // Invalid input stops posting. The error messages are joined with newlines into one toast,
        // so two messages A and B show as "A\nB".
        if (!view.isValidated()) {
            StringBuilder sb = new StringBuilder();
            for (String message : view.getErrorMessages()) {
                if (sb.length() > 0)
                    sb.append("\n");
                sb.append(message);
            }
            getView().showToast(sb.toString());
            return;
        }

        // The draft is saved first, so the router gets a stored id; the third argument says
        // whether a private warning was set. If a deletion is under way, saveDraft returns early
        // and no navigation happens.
        saveDraft(draftId ->
                getRouter().goToPostProposalDraft(draftId, filledProposal, privateMessage != null));
    }
}
