/*
 * Runs the screen for creating a new proposal draft or editing an existing one, covering type,
 * category, message text, address and attached images. The static create methods build the
 * argument Bundle: a draft id, an optional FilledProposal, a history flag and an optional
 * image-listener key. When the draft has stored arguments, those are copied into the Bundle and
 * the run is marked as parameterized. onViewCreated wires the listeners and fills fields from the
 * FilledProposal. On a parameterized run, applyParams turns the Bundle keys into preset values and
 * hidden sections, and hands a rebuilt query string to the presenter. isValidated fills the shared
 * errorMessage list, which decides whether the send button is enabled and whether onPause saves
 * the draft.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import static info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity.PROPOSAL;
import static info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity.VILLAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Category;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.rest.proposals.FilledProposal;
import info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity;
import info.raldevex.ko.data.model.rest.proposals.ProposalAttachments;
import info.raldevex.ko.databinding.FragmentCreateProposalBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.AttachImageView;
import info.raldevex.ko.presentation.images.IAttachImagePresenter;
import info.raldevex.ko.presentation.images.IAttachImageView;
import info.raldevex.ko.presentation.views.CustomDialogView;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Tools;
import info.raldevex.ko.utils.Utils;
import info.raldevex.ko.utils.ViewUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.ATextWatcher;
import soft.eac.appmvptemplate.services.location.AddressLocation;

@SuppressWarnings("ConstantConditions")
public class EditProposalFragment extends ABaseFragment<IEditPresentable> implements IEditView, IValidator {
    /**
     * Bundle keys. DRAFT_ID and FILLED_PROPOSAL are written by the create methods.
     * IS_PARAMETERIZED_RUN works as a marker whose presence alone counts. ARG_IMAGE_LISTENER holds
     * the key into the static listeners map.
     */
    private static final String DRAFT_ID = "draft_id";
    private static final String FILLED_PROPOSAL = "FILLED_PROPOSAL";
    private static final String IS_PARAMETERIZED_RUN = "IS_PARAMETERIZED_RUN";
    private static final String ARG_IMAGE_LISTENER = "ARG_IMAGE_LISTENER";
    /**
     * Only shown as the total next to the character counter in onResume; nothing in this class
     * cuts the text to this length.
     */
    private static final int MAX_MESSAGE_LENGTH = 1000;
    private FragmentCreateProposalBinding binding;

    @Inject
    IEditPresentable presenter;

    /**
     * Storage keys for the one-time tutorial bubbles. isNeedShowBubble reads them with a default
     * of true, and showHelpBubble stores false once a bubble has been shown.
     */
    private final String PROPOSAL_TYPE_BUBBLE = "PROPOSAL_TYPE_BUBBLE";
    private final String PROPOSAL_CATEGORY_BUBBLE = "PROPOSAL_CATEGORY_BUBBLE";
    private final String PROPOSAL_ADDRESS_BUBBLE = "PROPOSAL_ADDRESS_BUBBLE";
    private final String PROPOSAL_MESSAGE_BUBBLE = "PROPOSAL_MESSAGE_BUBBLE";
    /**
     * The same list is cleared and refilled on every isValidated call. getErrorMessages returns
     * this list itself, so callers see later changes.
     */
    private final ArrayList<String> errorMessage = new ArrayList<String>();

    /**
     * Set through setAddressLocation. Null means no address is chosen, which isValidated reports
     * as an error while the address section is visible.
     */
    private AddressLocation address;
    /**
     * Non-null only for VILLAGE proposals, where it holds the fixed prefix of the message. The
     * text watcher puts the prefix back whenever the text no longer starts with it.
     */
    private String editTextMask;
    /**
     * Set by applyParams when a PRIVATE key is present. When true, the send button posts at once
     * without the confirmation dialog.
     */
    private boolean isPrivate = false;

    private static final int SCROLL_TIMEOUT = 300;

    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private Dialog privateWarningDialog = null;
    /**
     * Static, so it is shared by all instances of this fragment. The Bundle carries only a random
     * UUID key, and the listener object is looked up here by that key. Each entry is removed in
     * onDestroy of the fragment that got the key.
     */
    private static final HashMap<String, AttachImageView.ImageListener> listeners = new HashMap<>();

    public EditProposalFragment() {
        super(FragmentCreateProposalBinding.class);
    }

    /**
     * Builds a fragment for a draft. If Draft.loadArgs returns a stored query for this draft,
     * every parsed pair is added to args as a string and create(args) marks the run as
     * parameterized. An empty result gives a plain run. The FilledProposal is stored only when it
     * is non-null, so getFilledProposal returns null for a new draft.
     */
    public static EditProposalFragment create(long draftId, FilledProposal filledProposal, boolean isEnabledShowingInHistory, AttachImageView.ImageListener imageListener) {
        EditProposalFragment fragment = null;

        Bundle args = new Bundle();
        args.putLong(DRAFT_ID, draftId);
        if(filledProposal!=null) args.putParcelable(FILLED_PROPOSAL, filledProposal);
        // Read back in onViewCreated, with true as the default when the key is absent.
        args.putBoolean("IS_ENABLED_SHOWING_IN_HISTORY", isEnabledShowingInHistory);

        // The listener is registered in the static map before the fragment exists, so the key must
        // already be in args when setArguments is called.
        addListener(args, imageListener);

        // Handle the parameterized run.
        String params = Draft.loadArgs(draftId);

        // loadArgs must return a non-null string here, since isEmpty is called on it directly.
        if (params.isEmpty()) {
            fragment = new EditProposalFragment();
            fragment.setArguments(args);
        } else {
            // Each query pair is stored under its own key, so applyParams later sees the keys
            // exactly as they appear in the query.
            Map<String, String> map = DeepLinking.query2params(params);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                args.putString(entry.getKey(), entry.getValue());
            }
            fragment = create(args);
        }
        return fragment;
    }

    /**
     * Changes the Bundle the caller passes in. isParameterized checks only that the key exists, so
     * the stored value true is never read.
     */
    public static EditProposalFragment create(Bundle args) {
        EditProposalFragment fragment = new EditProposalFragment();
        args.putBoolean(IS_PARAMETERIZED_RUN, true);

        fragment.setArguments(args);
        return fragment;
    }

    public static EditProposalFragment create(Bundle args, AttachImageView.ImageListener imageListener) {
        EditProposalFragment fragment = new EditProposalFragment();
        args.putBoolean(IS_PARAMETERIZED_RUN, true);
        addListener(args, imageListener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a null listener no key is stored, and getImageListener then returns null.
     */
    private static void addListener(Bundle args, AttachImageView.ImageListener imageListener) {
        if (imageListener == null) return;

        String key = UUID.randomUUID().toString();

        listeners.put(key, imageListener);

        args.putString(ARG_IMAGE_LISTENER, key);
    }

    /**
     * A new draft gets the draft menu and an edited PROPOSAL gets the editor menu. Any other
     * entity, such as VILLAGE, gets no extra menu items.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        FilledProposal item = getFilledProposal();
        if (item == null) {
            inflater.inflate(R.menu.draft_editor, menu);
        } else if (item.getEntity() == FilledProposalEntity.PROPOSAL) {
            inflater.inflate(R.menu.proposal_editor_menu, menu);
        }
    }

    /**
     * Builds the stat attributes from whatever is known (proposal id, type name, category name)
     * before dispatching the menu action. Each attribute is added only when its source is
     * non-null.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        FilledProposal filledProposal = getFilledProposal();
        ProposalType type = getProposalType();
        Category category = getCategory();
        StatAttr attr = new StatAttr();

        if (filledProposal != null) attr.put("Id собщения", filledProposal.getId());
        if (type != null) attr.put("вид собщения", type.getName());
        if (category != null) attr.put("категория", category.getName());

        switch (item.getItemId()) {
            case R.id.close_edit_proposal:
                // Closing an edit deletes the working draft before the activity finishes, so an
                // unfinished edit is not kept.
                presenter.deleteDraft(getDraftId());
                StatHelper.logStat("Отмена редактирования сообщения (М)", attr);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            case R.id.delete_draft:
                StatHelper.logStat("Сообщения. Удаление черновика  (М)", attr);
                // Deleting a draft is left to the presenter, which shows its own confirmation
                // dialog, so the activity is not finished here.
                presenter.deleteDraftWithDialog(getDraftId());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later method reads views through this binding, so it must be set before
        // onViewCreated runs.
        binding = (FragmentCreateProposalBinding) getViewBinding();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ABaseActivity activity = (ABaseActivity) getActivity();
        // Without an ABaseActivity host, setup stops here and no listeners, menu or argument
        // handling are set up.
        if (activity == null) return;

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A failure in enableShowInHistory is only logged, so the rest of the screen setup
            // still runs.
            try {
                getPresenter().enableShowInHistory(arguments.getBoolean("IS_ENABLED_SHOWING_IN_HISTORY", true));
            } catch (Exception e) {
                CommonExtensionsKt.logStackTrace(e);
            }
        }

        activity.setToolbarTitle(R.string.toolbar_create_proposal);
        activity.showBackArrowAtToolbar(true);
        setHasOptionsMenu(true);

        // The attach-image presenter gets the activity as its router and the current draft id, so
        // images are linked to this draft. setDraftId later keeps this id in sync.
        IAttachImagePresenter attachImagePresenter = binding.attachedImagesView.getPresenter();
        attachImagePresenter.setRouter(activity);
        attachImagePresenter.setDraftId(getDraftId());
        binding.attachedImagesView.setListener(getImageListener());

        // Sending logs a stat event chosen by the entity: VILLAGE or PROPOSAL for a filled
        // proposal, or the new-message event when there is none. It then hides the keyboard and
        // picks a path. A private run posts at once, a new draft or a non-PROPOSAL filled proposal
        // first asks for confirmation, and an edited PROPOSAL posts at once.
        binding.btnSendProposal.setOnClickListener(v -> {
            var draft = getFilledProposal();
            if (draft != null) {
                if (draft.getEntity() == VILLAGE) {
                    StatHelper.logStat("Моя деревня. Начало отправки сообщения  (М)", new StatAttr()
                            .put("ID группы", draft.getVillageTemplateId())
                            .put("Название кнопки", draft.getMessage()));
                }
                if (draft.getEntity() == PROPOSAL) {
                    StatHelper.logStat("Успешное радактирование сообщения (М)", new StatAttr()
                            .put("ID сообщения", draft.getId())
                            .put("вид сообщения", draft.getTypeTitle())
                            .put("категория сообщения", draft.getCategoryTitle()));
                }
            } else {
                ProposalType type = getProposalType();
                Category category = getCategory();
                StatAttr attr = new StatAttr();
                if (type != null) attr.put("вид собщения", type.getName());
                if (category != null) attr.put("категория", category.getName());
                StatHelper.logStat("Сообщения. Начало отправки сообщения  (М)", attr);
            }
            hideKeyboard();
            if (isPrivate) presenter.postProposal();
            else if (draft == null || draft.getEntity() != PROPOSAL) {
                View message = activity.getLayoutInflater().inflate(R.layout.ad_message, null);
                TextView tvMessage = message.findViewById(R.id.tvMessage);
                tvMessage.setText("После отправки сообщения нельзя будет удалить. Другие пользователи увидят его после публикации. Сообщение можно отредактировать пока его не приняли в работу");

                // The dialog cannot be cancelled, so only the two buttons close it. Only the
                // positive button logs the agreement stat and posts the proposal.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
                builder
                        .setView(message)
                        .setCancelable(false)
                        .setNegativeButton("Отмена", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("Отправить", (dialog, which) -> {
                            ProposalType type = getProposalType();
                            Category category = getCategory();
                            StatAttr attr = new StatAttr();
                            if (type != null) attr.put("вид собщения", type.getName());
                            if (category != null) attr.put("категория", category.getName());
                            StatHelper.logStat("Сообщения. Соглашение с отправкой сообщения  (М)", attr);
                            presenter.postProposal();
                        })
                        .create()
                        .show();
            } else presenter.postProposal();
        });

        binding.ivTypeHelp.setOnClickListener(v -> HelpPopUpFragment.show(getChildFragmentManager()));

        // Init layout edit.
        // In this case, layout changing depends on conditions.
        FilledProposal filledProposal = getFilledProposal();
        // Type and category titles are shown for every filled proposal. A PROPOSAL also switches
        // to edit mode: the toolbar title and button text change, the message is loaded, and its
        // images are copied into Attachment objects.
        if (filledProposal != null) {
            binding.typeView.setProposalType(filledProposal.getTypeTitle());
            binding.catView.setProposalCategory(filledProposal.getCategoryTitle());
            if (filledProposal.getEntity() == PROPOSAL) {
                activity.setToolbarTitle(R.string.toolbar_edit_proposal);
                binding.btnSendProposal.setText("Сохранить");
                binding.etMessage.setText(filledProposal.getMessage());
                binding.catView.setFilledProposal(false);

                List<ProposalAttachments> proposalAttachments = filledProposal.getImages();
                ArrayList<Attachment> attachments = new ArrayList<>();
                if (proposalAttachments != null)
                    for (ProposalAttachments proposalAttachment : proposalAttachments) {
                        Attachment attachment = new Attachment();
                        attachment.setOriginal(proposalAttachment.getOriginal());
                        attachment.setPreview(proposalAttachment.getPreview());
                        attachments.add(attachment);
                    }

                // The presenter always gets the editable attachments. The images are added to the
                // view here only when the presenter reports no last draft.
                presenter.setEditableAttachments(attachments);
                if (presenter.getLastDraft() == null) {
                    setImagesUrls(attachments);
                }
            }
            // The presenter is told about the filled proposal whatever its entity.
            presenter.isFilledProposal(filledProposal);
            if (filledProposal.getEntity() == VILLAGE) {
                // Example: a VILLAGE message "Road" gives the mask "Road. ". The field then starts
                // with that text, and the user types after it.
                editTextMask = filledProposal.getMessage() + ". ";
                binding.catView.setFilledProposal(true);
            }

            // The mask is written after any PROPOSAL text. For PROPOSAL the mask stays null, so
            // the loaded message is kept.
            if (editTextMask != null) {
                binding.etMessage.setText(editTextMask);
            }

        }

        // Init the listeners.
        if (isNeedShowBubble(PROPOSAL_TYPE_BUBBLE)) {
            binding.typeViewBlocker.setVisibility(View.VISIBLE);
            binding.typeViewBlocker.setOnClickListener(v -> {
                StatHelper.logStat("Отображение туториала по созданию сообщения: вид (М)");
                showHelpBubble(binding.typeView.binding.spType, getString(R.string.help_bubble_proposal_type), PROPOSAL_TYPE_BUBBLE);
                binding.typeViewBlocker.setVisibility(View.GONE);
            });
        }

        binding.typeView.setOnClickListener(v -> hideKeyboard());

        if (isNeedShowBubble(PROPOSAL_CATEGORY_BUBBLE)) {
            binding.catViewBlocker.setVisibility(View.VISIBLE);
            binding.catViewBlocker.setOnClickListener(v -> {
                StatHelper.logStat("Отображение туториала по созданию сообщения: тема (М)");
                showHelpBubble(binding.catView.binding.spCategory, getString(R.string.help_bubble_proposal_cat), PROPOSAL_CATEGORY_BUBBLE);
                binding.catViewBlocker.setVisibility(View.GONE);
            });
        }

        binding.catView.setOnClickListener(v -> hideKeyboard());

        // Runs on every edit: it updates the counter, re-validates the send button and restores
        // the mask. Example with the mask "Road. ": deleting back to "Road" resets the text to
        // "Road. " with the cursor at the end. That reset triggers this method again, but the text
        // now starts with the mask, so it stops there.
        binding.etMessage.addTextChangedListener(new ATextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s != null ? s.length() : 0;
                if (length > 0) {
                    StatHelper.logStat("Сообщения. Ввод текста (М)");
                }
                binding.tvCharacterCounter.setText(String.valueOf(length));
                validateEnabledButtonPost();

                if (editTextMask != null) {
                    if (!s.toString().startsWith(editTextMask)) {
                        binding.etMessage.setText(editTextMask);
                        Selection.setSelection(binding.etMessage.getText(), binding.etMessage.getText().length());
                    }
                }
            }
        });

        // Gaining focus scrolls the container down. A later tap on the field scrolls again only
        // when the keyboard is not already shown.
        binding.etMessage.setOnFocusChangeListener((view1, b) -> {
            if (b) scrollToMessage();
        });

        binding.etMessage.setOnClickListener(view1 -> {
            if (!Utils.isShownKeyboard(activity)) {
                scrollToMessage();
            }
        });

        if (isNeedShowBubble(PROPOSAL_MESSAGE_BUBBLE)) {
            binding.messageViewBlocker.setVisibility(View.VISIBLE);
            binding.messageViewBlocker.setOnClickListener(v -> {
                StatHelper.logStat("Отображение туториала по созданию сообщения: описание (М)");
                showHelpBubble(binding.etMessage, getString(R.string.help_bubble_proposal_message), PROPOSAL_MESSAGE_BUBBLE);
                binding.messageViewBlocker.setVisibility(View.GONE);
            });
        }

        // A change in the type or category view re-runs validation, so the send button follows the
        // current selections.
        IChanging iChanging = () -> validateEnabledButtonPost();
        binding.typeView.setOnChangeListener(iChanging);
        binding.catView.setOnChangeListener(iChanging);

        // The first tap shows the address tutorial bubble instead of opening address selection.
        // Later taps call clickChangeAddress. The keyboard is hidden in both cases.
        binding.etAddress.setOnClickListener(v -> {
            if (isNeedShowBubble(PROPOSAL_ADDRESS_BUBBLE)) {
                StatHelper.logStat("Отображение туториала по созданию сообщения: адрес (М)");
                showHelpBubble(binding.etAddress, getString(R.string.help_bubble_proposal_address), PROPOSAL_ADDRESS_BUBBLE);
            } else {
                presenter.clickChangeAddress();
            }

            hideKeyboard();
        });

        // Handle the parameterized run.
        if (arguments != null && isParameterized(arguments)) {
            // applyParams returns the rebuilt query string. An empty result means no recognized
            // key was found, so setArgs is skipped. A non-parameterized run always calls setArgs
            // with null.
            String params = applyParams(arguments);

            if (!params.isEmpty()) {
                presenter.setArgs(params);
            }
        } else {
            presenter.setArgs(null);
        }

        initEdgeToEdge(view);
    }

    private void scrollToMessage() {
        // The scroll runs SCROLL_TIMEOUT milliseconds later, not at once, and moves the container
        // to its bottom.
        binding.svContainer.postDelayed(() -> {
            binding.svContainer.fullScroll(View.FOCUS_DOWN);
        }, SCROLL_TIMEOUT);
    }

    @Override
    protected IEditPresentable getPresenter() {
        return presenter;
    }

    /**
     * The host must be a DraftActivity. Any other host makes this cast throw a ClassCastException.
     * The same holds for showLoader and onPause.
     */
    @Override
    protected void inject() {
        ((DraftActivity) getActivity()).getEditActivityComponent().inject(this);
    }

    @Override
    public void showLoader(boolean showLoader) {
        ((DraftActivity) getActivity()).showLoader(showLoader);
    }

    @Override
    public ProposalType getProposalType() {
        return binding.typeView.getSelectedItem();
    }

    @Override
    public Category getCategory() {
        return binding.catView.getSelectedCategory();
    }

    @Override
    public String getMessage() {
        // Trimmed, so a message made only of spaces counts as empty in isValidated.
        return binding.etMessage.getText().toString().trim();
    }

    @Override
    public void setMessage(String message) {
        binding.etMessage.setText(message);
    }

    /**
     * The address is stored even when there is no context, so getAddressLocation stays current.
     * The field starts green and turns red with empty text when the address is null. The only
     * difference between the two branches is the argument to forHuman: 14 for a filled proposal
     * and 12 for a new draft.
     */
    @Override
    public void setAddressLocation(AddressLocation address) {
        this.address = address;

        Context context = getContext();
        if (context == null) return;

        Resources resources = context.getResources();

        binding.etAddress.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.create_proposal_address_green, null));
        if (getFilledProposal() != null) {
            if (address != null) {
                binding.etAddress.setText(address.forHuman(14));
            } else {
                binding.etAddress.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.create_proposal_address_red, null));
                binding.etAddress.setText("");
            }
        } else {
            if (address == null) {
                binding.etAddress.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.create_proposal_address_red, null));
                binding.etAddress.setText("");
            } else {
                binding.etAddress.setText(address.forHuman(12));
            }
        }
    }

    @Override
    public AddressLocation getAddressLocation() {
        return address;
    }

    @Override
    public void setDraftCategory(Category category) {
        binding.catView.setSelectedCategory(category);
    }

    @Override
    public void setDraftType(ProposalType type) {
        binding.typeView.setSelectedItem(type);
    }

    @Override
    public long getDraftId() {
        // Assumes arguments are set, as every create method does. A missing id reads as 0.
        return getArguments().getLong(DRAFT_ID);
    }

    @Override
    public FilledProposal getFilledProposal() {
        // Returns null when there are no arguments or when no FilledProposal was stored, which is
        // how the code tells a new draft apart.
        if (getArguments() != null) {
            return getArguments().getParcelable(FILLED_PROPOSAL);
        } else {
            return null;
        }
    }

    /**
     * With no context, no dialog is shown and onAccept never runs. "Back" only dismisses. "Send"
     * dismisses first and then runs onAccept.
     */
    @Override
    public void showOnPrivateWarning(Runnable onAccept, String warning) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        privateWarningDialog = new MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
                .setView(new CustomDialogView(context)
                        .imageId(R.drawable.ic_private_message)
                        .title("Важно!")
                        .message(warning)
                        .btnNegative("Назад", () -> {
                            privateWarningDialog.dismiss();
                            return null;
                        })
                        .btnPositive("Отправить", () -> {
                            privateWarningDialog.dismiss();
                            onAccept.run();
                            return null;
                        })
                ).create();
        privateWarningDialog.show();
    }

    @Override
    public void setDraftId(long draftId) {
        // Updating the argument makes later getDraftId calls return the new id. The image
        // presenter gets the same id, so new images go to this draft.
        getArguments().putLong(DRAFT_ID, draftId);
        binding.attachedImagesView.getPresenter().setDraftId(draftId);
    }

    public IAttachImageView getAttachImageView() {
        return binding.attachedImagesView;
    }

    /**
     * Sets a list of the image urls.
     */
    @Override
    public void setImagesUrls(List<Attachment> images) {
        // A null list is ignored. Otherwise each attachment's original is parsed as a Uri and
        // added to the view in list order.
        if (images == null) return;

        for (Attachment image : images) {
            binding.attachedImagesView.addImage(Uri.parse(image.getOriginal()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the address from the proposal's geoposition on every start, but only for filled
        // proposals.
        if (getFilledProposal() != null)
            presenter.loadAddress(getFilledProposal().getGeoposition());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The type and category views are marked as filled only for VILLAGE entities. The counter
        // is refreshed from the current text, and the total from MAX_MESSAGE_LENGTH.
        if (getFilledProposal() != null) {
            binding.typeView.setFilledProposal(getFilledProposal().getEntity() == VILLAGE);
            binding.catView.setFilledProposal(getFilledProposal().getEntity() == VILLAGE);
        }
        binding.tvCharacterCounter.setText(String.valueOf(binding.etMessage.length()));
        binding.tvCharactersAll.setText(String.valueOf(MAX_MESSAGE_LENGTH));
    }

    @Override
    public void onPause() {
        super.onPause();

        ((DraftActivity) getActivity()).hideKeyboard();

        // Save the draft only while fewer than five validation errors are found.
        isValidated();
        // Example: when only the message text is missing, the list has one entry and the draft is
        // saved.
        if (getErrorMessages().size() < 5) {
            presenter.saveDraft(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's listener from the static map. When no key was stored the key is
        // null, which HashMap.remove handles.
        if (getArguments() != null) listeners.remove(getArguments().getString(ARG_IMAGE_LISTENER));

        FilledProposal proposal = getFilledProposal();
        // For a filled proposal the working draft is always deleted here, so edits of an existing
        // proposal are not kept as drafts after the fragment is gone.
        if (proposal != null) {
            presenter.deleteDraft(getDraftId());
        }
    }

    /**
     * Collects errors from the type view, the category view, an empty trimmed message and a
     * missing address. The address counts only while its section is visible, so hiding it through
     * uiHide removes that requirement. It also paints the message container red or green. It
     * returns true only when no error was found.
     */
    @Override
    public boolean isValidated() {
        errorMessage.clear();

        if (!binding.typeView.isValidated()) {
            errorMessage.addAll(binding.typeView.getErrorMessages());
        }

        if (!binding.catView.isValidated()) {
            errorMessage.addAll(binding.catView.getErrorMessages());
        }

        String message = getMessage();
        if (message != null && message.isEmpty()) {
            binding.llMessageContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.create_proposal_message_red, null));
            errorMessage.add("Не заполнен текст сообщения");
        } else {
            binding.llMessageContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.create_proposal_message_green, null));
        }

        if (address == null && binding.flAddress.getVisibility() == View.VISIBLE) {
            errorMessage.add("Не указан адрес места");
        }

        return errorMessage.isEmpty();
    }

    @Override
    public ArrayList<String> getErrorMessages() {
        return errorMessage;
    }

    @Override
    public void validateEnabledButtonPost() {
        // Validation always runs, so the backgrounds and error list stay current. A filled
        // proposal keeps the button enabled whatever the result.
        boolean result = isValidated();
        if (getFilledProposal() != null) {
            setEnabledSendButton(true);
        } else setEnabledSendButton(result);
    }

    private void setEnabledSendButton(boolean enabled) {
        binding.btnSendProposal.setEnabled(enabled);
        binding.btnSendProposal.setBackground(ResourcesCompat.getDrawable(getResources(), enabled ? R.drawable.bg_button_rounded_blue_28dp : R.drawable.bg_button_rounded_disabled_28dp, null));
    }

    private void showHelpBubble(View anchorView, String title, String propertyName) {
        // The bubble is placed at the anchor's absolute Y position. For the message bubble only,
        // the dismiss callback focuses the field and opens the keyboard 300 ms later.
        HelpBubblePopUp.show(getChildFragmentManager(), title, Tools.getAbsoluteY(anchorView), 0, () -> {
            if (propertyName.equals(PROPOSAL_MESSAGE_BUBBLE)) {
                new Handler().postDelayed(() -> {
                    anchorView.requestFocus();
                    showKeyboard(anchorView);
                }, 300);
            }
            return true;
        }, false, null);

        // The flag is stored as false as soon as the bubble is shown, not when it is dismissed, so
        // each bubble appears at most once.
        App.getStorage().put(propertyName, false).apply();
    }

    private boolean isNeedShowBubble(String key) {
        // Defaults to true, so a bubble is shown until its key is stored as false.
        return App.getStorage().getBoolean(key, true);
    }

    /**
     * Ignored here. Change listeners are set directly on the type and category views in
     * onViewCreated instead.
     */
    @Override
    public void setOnChangeListener(IChanging listener) {
    }

    private boolean isParameterized(Bundle arguments) {
        return arguments.containsKey(IS_PARAMETERIZED_RUN);
    }

    /**
     * Applies the parameters from Bundle.
     */
    private String applyParams(Bundle arguments) {
        StringBuilder builder = new StringBuilder();
        ProposalType type = new ProposalType();
        Category category = new Category();
        AddressLocation location = new AddressLocation();

        // Reset so that only the current arguments decide private mode.
        isPrivate = false;
        String sep = "?";

        for (String key : arguments.keySet()) {
            switch (key.toUpperCase().replace("_", "")) {
                // The HIDE value is copied into the query and also hides the sections it lists.
                case "HIDE": {
                    String v = arguments.getString(key, "");
                    builder.append(sep).append(key).append("=").append(v);
                    uiHide(v);
                    break;
                }
                case "CATEGORYID":
                case "THEMEID": {
                    String v = arguments.getString(key, "0");
                    builder.append(sep).append(key).append("=").append(v);
                    // A value that is not a number is passed over, so the id stays as when none
                    // is given. An empty or non-numeric LAT or LNG is passed over the same way.
                    try {
                        category.setId(Long.parseLong(v));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                case "CATEGORYTITLE":
                case "THEMETITLE": {
                    // The fallback title is used only when the key has no string value.
                    String v = arguments.getString(key, "Ошибка: Неизвестная категория");
                    builder.append(sep).append(key).append("=").append(v);
                    category.setName(v);
                    break;
                }
                case "TYPEID": {
                    String v = arguments.getString(key, "0");
                    builder.append(sep).append(key).append("=").append(v);
                    try {
                        type.setId(Long.parseLong(v));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                case "TYPETITLE": {
                    String v = arguments.getString(key, "Ошибка: Неизвестный тип");
                    builder.append(sep).append(key).append("=").append(v);
                    type.setName(v);
                    break;
                }
                case "ADDRESSTOWN": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    location.setTown(v);
                    break;
                }
                case "ADDRESSSTREET": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    location.setStreet(v);
                    break;
                }
                case "ADDRESSHOUSE": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    location.setHouse(v);
                    break;
                }
                case "ADDRESSCOUNTRY": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    location.setCountry(v);
                    break;
                }
                case "LAT": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    try {
                        location.getLocation().setLat(Double.parseDouble(v));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                case "LNG": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    try {
                        location.getLocation().setLng(Double.parseDouble(v));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                // Any PRIVATE value, even an empty one, turns private mode on. The value is passed
                // to the presenter.
                case "PRIVATE": {
                    String v = arguments.getString(key, "");
                    builder.append(sep).append(key).append("=").append(v);
                    presenter.onPrivate(v);
                    isPrivate = true;
                    break;
                }
                case "PROBLEMTEXT": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    // Setting the text triggers the text watcher, which updates the counter and
                    // re-validates.
                    binding.etMessage.setText(v);
                    break;
                }
                case "TYPEONBOARD": {
                    // The onboarding links only set up help icons. continue skips the separator
                    // update, so these keys never appear in the returned query; unknown keys are
                    // skipped the same way.
                    onHelp(binding.ivTypeHelp, arguments.getString(key, ""));
                    continue;
                }
                case "THEMEONBOARD":
                case "CATEGORYONBOARD": {
                    onHelp(binding.ivThemeHelp, arguments.getString(key, ""));
                    continue;
                }
                case "WARNING": {
                    String v = arguments.getString(key, "").trim();
                    builder.append(sep).append(key).append("=").append(v);
                    // The warning block is shown even for an empty value. In that case the warning
                    // text is left as it was.
                    if (!v.isEmpty()) binding.tvWarning.setText(v);
                    binding.llWarning.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    continue;
            }

            // Reached only after a pair was appended, so the first pair starts with "?" and each
            // later one with "&".
            sep = "&";
        }

        if (isPrivate) {
            binding.catView.onPrivate();
        }

        // A type that passes isValid is fixed as a static value. Otherwise the view selects by id,
        // which keeps its unset value when no TYPE_ID was parsed. Category is handled the same way
        // below.
        if (type.isValid()) {
            binding.typeView.setStaticValue(type);
        } else {
            binding.typeView.selectById(type.getId());
        }

        if (category.isValid()) {
            binding.catView.setStaticValue(category);
        } else {
            binding.catView.selectById(category.getId());
        }

        // The address is applied only when validateAddress accepts it; otherwise the field keeps
        // its previous state.
        if (validateAddress(location)) {
            setAddressLocation(location);
        }

        return builder.toString();
    }

    private boolean validateAddress(AddressLocation address) {
        // All four text parts must be non-null and both coordinates non-zero. Only null is
        // checked, so an empty town still passes. Example: lat 55.7 with a missing LNG keeps lng
        // at 0, and the address is rejected.
        return address.getHouse() != null
                && address.getTown() != null
                && address.getStreet() != null
                && address.getCountry() != null
                && address.getLocation().getLat() != 0
                && address.getLocation().getLng() != 0;
    }

    private void uiHide(String v) {
        // Takes a comma list of tokens, trimmed and matched case-insensitively. Example: "type,
        // Images" hides the type section and the image view. Unknown tokens are ignored.
        String[] st = v.split(",");

        for (String s : st)
        {
            switch (s.trim().toUpperCase()) {
                case "TYPE":     binding.flType.setVisibility(View.GONE); break;
                case "CATEGORY":
                case "THEME":    binding.flTheme.setVisibility(View.GONE); break;
                case "ADDRESS":  binding.flAddress.setVisibility(View.GONE); break;
                case "IMAGES":   binding.attachedImagesView.setVisibility(View.GONE); break;
            }
        }
    }

    private void onHelp(View view, String url) {
        // The help icon is shown only for a non-blank URL when the activity is a
        // DeepLinking.Processor. Otherwise the icon is left untouched. A tap passes the deep
        // link's intent to the activity.
        if (!url.isBlank() && getActivity() instanceof DeepLinking.Processor) {
            DeepLinking.Processor activity = (DeepLinking.Processor) getActivity();
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(h -> {
                activity.deeplinkProcessing(new DeepLinking(h.getContext()).setDeepLink(url).getIntent());
            });
        }
    }

    /**
     * Returns null when there are no arguments, no stored key, or the key has already been removed
     * from the map.
     */
    @Nullable
    private AttachImageView.ImageListener getImageListener() {
        Bundle args = getArguments();

        if (args == null) {
            return null;
        }

        String key = args.getString(ARG_IMAGE_LISTENER);

        if (key == null) {
            return null;
        }

        return listeners.get(key);
    }

    public void initEdgeToEdge(@NonNull View root) {
        // Adds the navigation-bar margin to the send button only, with 0 as the extra value.
        ViewUtilsKt.marginFromNavigationBar(root.findViewById(R.id.btnSendProposal), 0);
    }
}
