/*
 * Lets the user confirm a housing address by filling in the fields that a confirmation method asks
 * for. onCreate reads the address from the intent and hands it to the presenter, which answers
 * through setConfirmMethod. That method builds one AutoCompleteFieldView per field, and each
 * field's watcher calls the shared textWatcher, which enables the confirm button only while every
 * field has text. A click joins the field texts with getCompileValue and sends them to the
 * presenter. onSuccessConfirm then closes the screen with RESULT_OK.
 */
package info.raldevex.ko.presentation.jkh.confirm_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.appcompat.app.AlertDialog

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressMethod
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.databinding.ActivityJkhConfirmAddressBinding
import info.raldevex.ko.presentation.bugreport.BugReportActivity
import info.raldevex.ko.presentation.common.AutoCompleteFieldView
import info.raldevex.ko.presentation.common.TextWatcherAdapter
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.marginFromNavigationBar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import soft.eac.appmvptemplate.common.visible

class ConfirmAddressActivity : ABaseActivity<ActivityJkhConfirmAddressBinding>(
    ActivityJkhConfirmAddressBinding::class.java,
    R.id.container
), IConfirmAddressView {

    private val binding: ActivityJkhConfirmAddressBinding
        get() = viewBinding

    /**
     * inject() fills this field, and providePresenter passes it to Moxy, so Moxy binds this
     * injected instance instead of building its own; inject must have run before presenters are
     * bound.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConfirmAddressPresenter

    @ProvidePresenter
    fun providePresenter(): ConfirmAddressPresenter = presenter

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        showBackArrowAtToolbar(true)
        setToolbarTitle("Подтверждение")

        // Clicks are ignored until setConfirmMethod has stored a method.
        binding.btnConfirm.setOnClickListener {
            val method = confirmMethod ?: return@setOnClickListener
            val value = getCompileValue(method)
            presenter.confirmAddress(method, value)
        }

        // Without an address there is nothing to confirm, and the return keeps the presenter from
        // being called.
        val jkhAddress = addressJkh
        if (jkhAddress == null) {
            finish()
            return
        }

        presenter.initViewByAddress(jkhAddress)

        binding.flErrorContainer.gone()
    }

    override fun showProcessing(enable: Boolean) {
        binding.btnConfirm.isProcessing = enable
    }

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun initEdgeToEdge() {
        super.initEdgeToEdge()
        binding.btnConfirm.marginFromNavigationBar()
    }

    private val addressJkh: JkhAddress?
        get() = intent?.getParcelableExtra(ADDRESS_JKH_KEY)

    override fun enableConfirmButton(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
        binding.btnConfirm.visible()
    }

    private var confirmMethod: ConfirmAddressMethod? = null

    override fun setConfirmMethod(method: ConfirmAddressMethod) {
        // With no attempts left, only the dialog is shown, and the stored method, fields and
        // button stay as they were.
        if (method.confirmAttempts == 0) {
            showWrongDataDialog()
            return
        }

        confirmMethod = method
        // The button stays disabled until every new field has text; enableConfirmButton also makes
        // it visible.
        enableConfirmButton(false)

        setToolbarTitle(method.confirmName.orEmpty())
        binding.tvConfirmTitle.text = method.description

        // Clearing first keeps a repeated call from stacking a second set of fields.
        binding.llContainer.removeAllViews()

        val list = method.confirmFields()

        var viewInput: AutoCompleteFieldView? = null
        list.forEach { filed ->
            viewInput = AutoCompleteFieldView(this)
                .apply {
                    setHint(filed.fieldName.orEmpty())

                    setTextWatcher(object : TextWatcherAdapter() {
                        override fun afterTextChanged(p0: Editable?) {
                            // Forwarding to the activity's watcher re-checks all fields after a
                            // change in any one of them.
                            this@ConfirmAddressActivity.textWatcher.afterTextChanged(p0)

                            // Suggestions are loaded once the first letter is typed
                            val text = this@apply.text
                            // This runs whenever the text becomes exactly one character long, such
                            // as after typing the first letter or deleting back to one. Results
                            // arrive through standardIO, and null data is ignored.
                            if (text.length == 1) {
                                val names = utils.getNamesByChar(this@ConfirmAddressActivity, text.toString())
                                names.standardIO(SubRX { data, _ ->
                                    if (data != null) {
                                        this@apply.setSubstitutionData(data)
                                    }
                                })
                            }
                        }
                    })

                    binding.llContainer.addView(this)
                }
        }

        // viewInput holds the last field created; with an empty list it stays null and nothing is
        // marked.
        viewInput?.setLast(true)

        // The count and three word forms go to Utils.morph to choose the noun, and the notice
        // stays for 4000 ms.
        showErrorMessage(
            "Необходимо заполнить ${list.count()} ${Utils.morph(
                list.count(),
                "поле",
                "поля",
                "полей"
            )}",
            4000
        )
    }

    override fun onSuccessConfirm() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Joins the texts of the field views in layout order, using the method's delimiter or a single
     * space. For fields "12" and "34" with no delimiter, the result is "12 34". The separator is
     * added only once the builder holds text, so leading empty fields leave no separator.
     */
    private fun getCompileValue(method: ConfirmAddressMethod): String {
        val sep = method.delimiter ?: " "
        val sb = StringBuilder()
        repeat(binding.llContainer.childCount) { index ->
            val view = binding.llContainer.getChildAt(index)
            if (view is AutoCompleteFieldView) {
                val text = view.text.toString()
                if (sb.isNotEmpty()) {
                    sb.append(sep)
                }
                sb.append(text)
            }
        }
        return sb.toString()
    }

    /**
     * Returns false at the first empty field. Other child views are skipped, and a container with
     * no fields counts as complete.
     */
    fun isInputComplete(): Boolean {
        repeat(binding.llContainer.childCount) { index ->
            val view = binding.llContainer.getChildAt(index)
            if (view is AutoCompleteFieldView) {
                if (view.isEmpty) {
                    return false
                }
            }
        }
        return true
    }

    override fun showErrorMessage(errorMessage: String, timeout: Long) {
        val errorMessage = if (TextUtils.isEmpty(errorMessage)) {
            "Неизвестная ошибка :("
        } else {
            errorMessage
        }
        binding.tvErrorMessage.text = errorMessage
        binding.flErrorContainer.visible()

        // After the timeout, the banner is hidden and the confirm button is shown again.
        binding.flErrorContainer.postDelayed({
            binding.flErrorContainer.gone()
            binding.btnConfirm.visible()
        }, timeout)
    }

    /**
     * Holds the suggestion-name cache that the field watchers fill and onDestroy resets.
     */
    private val utils = Utils()

    var textWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(p0: Editable?) {
            enableConfirmButton(isInputComplete())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        utils.resetNamesCache()
    }

    companion object {
        const val ADDRESS_JKH_KEY = "ADDRESS_JKH_KEY"

        @JvmStatic
        fun show(
            context: Context,
            jkhAddress: JkhAddress
        ) {
            context
                .startActivity(
                    Intent(context, ConfirmAddressActivity::class.java)
                        .putExtra(ADDRESS_JKH_KEY, jkhAddress)
                )
        }
    }

    /**
     * The positive button only closes the dialog; the negative one opens a bug report carrying the
     * address text.
     */
    private fun showWrongDataDialog() {
        AlertDialog.Builder(this)
            .setTitle("Неверные данные")
            .setMessage(R.string.attempts_dialog_text)
            .setIcon(R.drawable.ic_error_counter)
            .setPositiveButton("ok") { _, _ ->
            }
            .setNegativeButton("Сообщить об ошибке") { _, _ ->
                BugReportActivity.show(this, getReportText())
            }
            .show()
    }

    private fun getReportText(): String {
        val address = addressJkh?.stringAddress.orEmpty()
        return "Здравствуйте. Возникла ошибка \"неверные данные\" при попытке подтвердить адрес: $address"
    }
}
