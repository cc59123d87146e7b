/*
 * Runs a screen for writing and sending a message, driven by a caller-supplied ICreator. A Bundle
 * cannot hold the creator, so bundle() stores it in a static map under a random UUID and puts only
 * the key into the arguments. onViewCreated resolves the creator from that key, wires text edits
 * into the creator's Data and the action button into creator.send, and closes the screen on
 * success. onDestroyView hands the draft back to the creator through setData.
 */
package info.raldevex.ko.presentation.common

import android.net.Uri
import android.os.Bundle
import android.view.View
import info.raldevex.ko.databinding.FragmentMiscCreateQuestionBinding
import info.raldevex.ko.presentation.common.create.question.ImageAttachmentView
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.images.IImageRouter
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.utils.Utils
import java.util.UUID
import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider

class MiscCreateQuestionFragment : ABaseFragmentMvp<FragmentMiscCreateQuestionBinding>(FragmentMiscCreateQuestionBinding::class.java), IImageRouter {

    interface ICreator {
        val isAttachImages: Boolean
        val title: String
        val description: String
        fun actionTitle(): String
        fun getData(entityId: Int = 0): Data
        fun setData(value: Data)
        fun send(data: Data, success: (Any) -> Unit, error: (Throwable) ->Unit)
        fun onMessageChanged(message: String)
        fun onImageAdded()
    }
    /**
     * Draft message state; images behaves as an ordered set of URI strings.
     */
    data class Data(var entityId: Int = 0, var message: String = "", val images: MutableList<String> = ArrayList<String>()){
        /**
         * Adding a URI that is already present does nothing, so ["a"] plus "a" stays ["a"].
         */
        fun addImage(uri: String) {
            if (!images.contains(uri)) {
                images.add(uri)
            }
        }
        fun removeImage(uri: String) {
            if (this.images.contains(uri)) {
                this.images.remove(uri)
            }
        }
    }

    companion object {
        private val ARG_CREATOR_KEY = "ARG_CREATOR_KEY"
        /**
         * Shared by all instances and guarded by synchronized on the map itself; entries live as
         * long as the process unless removed.
         */
        private val creators = mutableMapOf<String, ICreator>()
        /**
         * Returns false and keeps the existing entry when the key is taken; bundle ignores this,
         * relying on UUID keys being distinct.
         */
        private fun putCreator(key: String, creator: ICreator) :Boolean{
            synchronized(creators) {
                if (!creators.containsKey(key)) {
                    creators[key] = creator
                    return true
                }
            }
            return false
        }
        private fun getCreator(key: String) :ICreator? {
            synchronized(creators) {
                return creators[key]
            }
        }
        private fun removeCreator(key: String) :Boolean{
            synchronized(creators) {
                if (creators.containsKey(key)) {
                    creators.remove(key)
                    return true
                }
            }
            return false
        }
        /**
         * Registers the creator as a side effect, so every call adds a new map entry even for the
         * same creator.
         */
        fun bundle(creator: ICreator): Bundle {
            val args = Bundle()
            val key = UUID.randomUUID().toString()
            putCreator(key, creator)
            args.putString(ARG_CREATOR_KEY, key)
            return args
        }
        fun create(bundle: Bundle) = MiscCreateQuestionFragment().apply {
            arguments = bundle
        }
        fun create(creator: ICreator): MiscCreateQuestionFragment = create(bundle(creator))
    }

    private val binding: FragmentMiscCreateQuestionBinding
        get() {
            return viewBinding
        }
    private var imageProvider: IPermissionAndResultProvider? = null
    private lateinit var creatorKey: String
    private lateinit var creator: ICreator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creatorKey = getCreatorKey()
        // Closes the screen if no creator is registered under the key, once the restore is done.
        creator = getCreator(creatorKey) ?: run {
            view.post { activity?.onBackPressed() }
            return
        }
        activity?.let {activity->
            if (activity is ABaseActivity<*>) {
                activity.setToolbarTitle(creator.title)
            }
            if (activity is IPermissionAndResultProvider) {
                imageProvider = activity
            }
        }
        binding.ivDescription.setText(creator.description)
        binding.etMessage.addTextChangedListener(ATextWatcher() { string->
            creator.onMessageChanged(string)
            binding.tvCharacterCounter.setText(string.length.toString())
            binding.mbAction.setEnabled(string.length > 0)
            // The text is written into whatever getData() returns; it reaches send only if the
            // creator returns the same Data object on each call.
            creator.getData().message = string
        })
        binding.mbAction.title = creator.actionTitle()
        binding.mbAction.setOnClickListener {
            // The processing flag is cleared in both callbacks, so send must call exactly one of
            // them for the button to recover.
            binding.mbAction.isProcessing = true
            creator.send(
                creator.getData(),
                success = {
                    binding.mbAction.isProcessing = false
                    showToast("Ваше сообщение отправлено")
                                        activity?.onBackPressed()
                },
                error = {
                    binding.mbAction.isProcessing = false
                    showToast(ErrorProcessor.getMessage(it))
                }
            )
        }
        // Runs after the watcher is attached, so restoring the saved text also updates the counter
        // and the button's enabled state.
        binding.etMessage.setText(creator.getData().message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // creator stays unassigned when onViewCreated returned early, so the guard avoids reading
        // an uninitialized lateinit.
        if (::creator.isInitialized) creator.getData().let { data ->
            if (data.entityId != 0) {
                creator.setData(data)
            }
        }
    }

    override fun deleteImage(uri: Uri?) {
        showToast("deleteImage")
    }

    override fun showError(errorMessage: String?) {
        showToast(errorMessage)
    }

    override fun showProcessWaiting() {
    }

    override fun hideProcessWaiting() {

    }

    /**
     * Throws when arguments are absent or lack the key, so instances must be built through
     * create().
     */
    private fun getCreatorKey(): String {
        arguments?.let {
            return it.getString(ARG_CREATOR_KEY) ?: throw IllegalStateException("Creator key undefined")
        } ?: throw IllegalStateException("Creator key undefined")
    }

    private fun getImageViews(): ArrayList<ImageAttachmentView> {
        return Utils.getAllChildren(binding.llImageContainer, ImageAttachmentView::class.java)
    }

    override fun showImages(showImagesSelector: ShowImagesSelector?) {

    }

    private fun onShowImages(view: ImageAttachmentView) {
        activity?.let {
            ShowImagesActivity.show(it, createSelector(view))
        }
    }

    /**
     * The tapped view's URL goes first, followed by the URLs of all attachment views in the
     * container, with nulls dropped.
     */
    private fun createSelector(viewForFirstSelectedImage: ImageAttachmentView): ShowImagesSelector {
        return ShowImagesSelector(viewForFirstSelectedImage.url.toString(), getImageViews().map { return@map it.url?.toString() }.filterNotNull())
    }

}
