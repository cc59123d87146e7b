/*
 * Shows a modal form as a dialog: a title, an optional HTML message and one button per action. A
 * close icon is also shown unless the form is required. The form lives in the arguments Bundle and
 * is read again on each access. Every way out (button, close icon, cancel, dismiss) goes through
 * closeAction, so each instance reports at most one action to ModalDialogPresenter. A chosen
 * action is recorded before dismiss(), so the later onDismiss sends no extra close.
 */
package info.raldevex.ko.presentation.main.modals

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.modals.ModalAction
import info.raldevex.ko.data.model.rest.modals.ModalForm
import info.raldevex.ko.databinding.FragmentModalDialogBinding
import info.raldevex.ko.presentation.common.ABaseDialogFragment
import info.raldevex.ko.presentation.common.WaveStyleButton
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible

class ModalDialogFragment: ABaseDialogFragment<FragmentModalDialogBinding>(FragmentModalDialogBinding::class.java), IModalDialogView {
    companion object {
        private const val ARG_MODAL_FORM_DATA = "ARG_MODAL_FORM_DATA"

        /**
         * The form is stored as a Parcelable in the arguments, so it survives fragment recreation.
         * A fragment built any other way makes modalForm throw.
         */
        @JvmStatic fun create(data: ModalForm): ModalDialogFragment {
            return ModalDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MODAL_FORM_DATA, data)
                }
            }
        }
    }

    private val binding: FragmentModalDialogBinding get() = getViewBinding()

    /**
     * Filled by Dagger in inject() and handed to Moxy through providePresenter.
     */
    @Inject @InjectPresenter lateinit var presenter: ModalDialogPresenter

    @ProvidePresenter fun providePresenter() = presenter

    override fun inject() {
        App.components.mainComponent.inject(this)
    }

    /**
     * The action already chosen or reported; once it is non-null, sendCloseAction does nothing.
     */
    @Volatile private var closeAction: ModalAction? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val curForm = modalForm

        binding.tvTitle.text = (curForm.title ?: "").trim()

        // A required form hides the close icon, leaving the action buttons and, unless
        // cancelable(false) was called, cancelling.
        binding.flActionClose.visible(!curForm.isRequired)
        binding.flActionClose.setOnClickListener {
            sendCloseAction(curForm)
            dismiss()
        }

        initMessage((curForm.html ?: "").trim())

        // Обновляем кнопки под сообщение
        binding.llActionContainer.removeAllViews()
        // The container was just cleared, so each view creation builds the buttons from scratch;
        // an empty actions list leaves it empty.
        for (action in curForm.actions) {
            addAction(curForm, action)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))
            attributes?.apply {
                // Full width, height fitted to the content; the edited attributes are assigned
                // back so the window applies them.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }?.let { attributes = it }
        }
    }

    /**
     * Runs after every exit path, including cancel and button taps; a close is sent only if
     * nothing was reported yet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendCloseAction(modalForm)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendCloseAction(modalForm)
    }

    /**
     * Chainable after create(); false stops back press and outside taps from cancelling the
     * dialog.
     */
    fun cancelable(value: Boolean): ModalDialogFragment {
        this.isCancelable = value
        return this
    }

    /**
     * Throws IllegalStateException when the arguments hold no form.
     */
    private val modalForm: ModalForm get() = arguments?.getParcelable<ModalForm>(ARG_MODAL_FORM_DATA) ?: error("Modal form undefined")

    private fun initMessage(html: String) {
        // Empty HTML leaves the message area as the layout defines it.
        if (html.isEmpty()) return

        // Включаем вывод информации в HTML
        binding.svMessage.visible()
        // Makes links in the converted HTML tappable.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.text = Tools.htmlToSpanned(html)
    }

    private fun addAction(form: ModalForm, action: ModalAction) {
        // Without an attached context, no button is added.
        val context = this.context ?: return

        // Нужно добавить отступ сначала
        if (binding.llActionContainer.childCount == 0) {
            // A leading spacer is added only before the first button, and each button adds a
            // trailing one. So two actions give space, button, space, button, space.
            binding.llActionContainer.addView(createSpace(context))
        }

        binding.llActionContainer.addView(WaveStyleButton(context).apply {
            setTitle(action.title)
            setOnClickListener {
                // Set before dismiss() so that onDismiss finds an action and sends no close.
                closeAction = action
                val url = action.url ?: ""
                // An action with a URL only opens the browser and is not reported. One without a
                // URL is sent to the presenter.
                if (url.isNotEmpty()) {
                    Utils.openUrlInBrowser(context, url)
                } else {
                    presenter.sendModalAction(form, action)
                }
                dismiss()
            }
        })
        binding.llActionContainer.addView(createSpace(context))
    }

    private fun createSpace(context: Context): Space {
        return Space(context).apply {
            // A 16dp gap, converted to pixels for the current density.
            layoutParams = ViewGroup.LayoutParams(Utils.dp2px(16f, context).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun sendCloseAction(form: ModalForm) {
        // Отправляем действие закрытия только 1 раз.
        if (closeAction != null) return

        // Stored before sending, so onDismiss after onCancel or after the close icon finds it and
        // returns.
        val action = ModalAction("close", "close").also { closeAction = it }
        presenter.sendModalAction(form, action)
    }
}
