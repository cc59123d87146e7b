/*
 * Runs the JKH debt and payment presenters against a real JkhRepository on a StandInKit server,
 * with each view replaced by a calls<T>() recorder. Most tests start with openPayments. It
 * connects a flat through JkhRestApi directly, sets its confirmation on the server and attaches
 * UnPaymentAccountsPresenter, whose setData list holds the debts that later steps pay. A payment
 * goes from oldPayment or hybridPayment to the view call that opens the card page, the SBP dialog
 * or SberPay. PaymentPresenter then loads the page and checks the order's status when the return
 * URL loads. The server's jkh state records payments, mails and confirmations, so tests both drive
 * it (pay marks an order paid) and check it.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.domain.common.DateInterval
import info.raldevex.ko.app.App
import info.raldevex.ko.domain.injections.modules.AppModule
import info.raldevex.ko.domain.injections.modules.AppModule_DateIntervalFactory
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.jkh.JkhRepository
import info.raldevex.ko.domain.repository.jkh.downloads.DownloadRepository
import info.raldevex.ko.domain.repository.jkh.downloads.DownloadRestApi
import info.raldevex.ko.domain.repository.jkh.rest.JkhRestApi
import info.raldevex.ko.presentation.jkh.history.HistoryPresenter
import info.raldevex.ko.presentation.jkh.history.IHistoryView
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsPresenter
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderPresenter
import info.raldevex.ko.presentation.jkh.hybrid.cards.ICardHolderView
import info.raldevex.ko.presentation.jkh.hybrid.views.IUnPaymentAccountsView
import info.raldevex.ko.presentation.jkh.payment.IPaymentJkhScreenView
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity
import info.raldevex.ko.presentation.jkh.payment.PaymentPresenter
import info.raldevex.ko.presentation.jkh.unpayment_accounts.PayType
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.IUnpaymentDetailView
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailPresenter
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.presentation.jkh.unpayment_accounts.BottomSheetPayFragment
import info.raldevex.ko.presentation.jkh.unpayment_accounts.PaymentTypeView
import org.robolectric.Shadows.shadowOf
import com.google.gson.Gson
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** JKH payments' jobs: debts and payments through the presenters and the real JkhRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class JkhPaymentJobsTest {
    private val kit = StandInKit()
    private val repo = JkhRepository(JkhRestApi(kit.client))
    /**
     * A getter, so each use reads the server's current state.
     */
    private val jkh get() = kit.server.jkh
    /**
     * A single recorder and presenter per test instance, shared by openPayments and the test body.
     */
    private val v = calls<IUnPaymentAccountsView>()
    private val accounts = UnPaymentAccountsPresenter(PublishSubject.create(), repo)

    /**
     * Closes the kit after every test.
     */
    @After
    fun stop() = kit.close()

    /** Connects (and confirms) a flat the providers bill, then opens the payments tab on it. */
    private fun openPayments(house: Int = 101, confirm: Boolean = true): List<UnPaymentObject> {
        // Connects through JkhRestApi directly and blocks on the reply. House 101 is sent as
        // street 11, flat 12. Any other house is sent as street 12, flat 8.
        val a = repo.let { JkhRestApi(kit.client).connectAddress(ConnectAddressRequest(1, if (house == 101) 11 else 12, house, if (house == 101) "12" else "8")).blockingGet() }
        // Written before the presenter attaches, so its first load already sees the flag.
        jkh.addresses.first { it.id == a.addressId }.confirmed = confirm
        accounts.attachView(v.view)
        // Done when data arrives or when any placeholder other than CLEAR is set, which covers
        // both unconfirmed and debt-free addresses.
        waitFor("accounts") { v.args("setData").isNotEmpty() || v.args("setPlaceholderState").any { it[0] != IJkhView.PlaceholderState.CLEAR } }
        // With no setData call, the safe cast gives null and the result is an empty list.
        @Suppress("UNCHECKED_CAST") return (v.last("setData") as? List<UnPaymentObject>).orEmpty()
    }

    /**
     * Builds a payment step from the given method codes and accounts, tied to the last connected
     * address and carrying no other transactions.
     */
    private fun step(accounts: List<UnPaymentAccount>, vararg methods: Int) = PayTransaction.Step(
        methods.map { info.raldevex.ko.data.model.rest.jkh.PaymentMethod(it) }.toMutableList(),
        accounts.toMutableList(), PayTransaction(jkh.addresses.last().id, emptyList()))

    @Test
    fun debtsAreGroupedAndACardPaymentClearsThem() {
        // The debts arrive grouped by service, one UnPaymentGroup per service, in this order.
        val groups = openPayments().map { it.data as UnPaymentGroup }
        assertEquals(listOf("Содержание жилья", "Водоснабжение"), groups.map { it.name })
        // Every account of every group is paid in one default payment.
        accounts.oldPayment(PayType.DEFAULT, step(groups.flatMap { it.accounts }))
        waitFor("pay screen") { v.args("showPayWebScreen").isNotEmpty() }
        val page = calls<IPaymentJkhScreenView>()
        val pay = PaymentPresenter(repo, PublishSubject.create()).apply {
            // The presenter's inputs are the two arguments of the first showPayWebScreen call, set
            // before attach.
            chosenAddress = v.args("showPayWebScreen")[0][0] as JkhAddress
            paymentDTO = v.args("showPayWebScreen")[0][1] as PaymentDTO
        }
        pay.attachView(page.view)
        waitFor("pay url") { page.args("loadUrl").isNotEmpty() }
        // The order id is whatever follows orderId= in the page URL.
        val order = (page.last("loadUrl") as String).substringAfter("orderId=")
        // A return URL that carries the same order as mdOrder.
        val back = "https://payments.example/api/v1/pay_success?mdOrder=$order"
        pay.onUrlLoaded(back) // the bank has not paid: the status stays unpaid
        waitFor("unpaid") { page.args("closeFail").isNotEmpty() }
        assertEquals("Платёж не оплачен", page.last("closeFail"))
        // Marks the order paid on the server, so loading the same return URL now succeeds.
        jkh.pay(order)
        pay.onUrlLoaded(back)
        waitFor("paid") { page.args("closeSuccess").isNotEmpty() }
        accounts.update()
        // Reloading the debts after payment leaves nothing to pay, shown as the ALL_PAID
        // placeholder.
        waitFor("all paid") { v.last("setPlaceholderState") == IJkhView.PlaceholderState.ALL_PAID }
    }

    @Test
    fun debtsThatFailToLoadShowTheErrorNotAllPaid() {
        // Signs in on the kit's server to get a token for the hand-built client.
        val token = kit.server.signIn("79000000001").accessToken
        // A client that adds the bearer token to every request and answers 500 to any path
        // containing unpaymentaccounts. Every other request goes through to the server.
        val broken = RestClient(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            if (!request.url.encodedPath.contains("unpaymentaccounts")) chain.proceed(request)
            else Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(500).message("down").body("".toResponseBody()).build()
        }.build(), Gson())
        val a = JkhRestApi(kit.client).connectAddress(ConnectAddressRequest(1, 11, 101, "12")).blockingGet()
        jkh.addresses.first { it.id == a.addressId }.confirmed = true
        // Only this presenter uses the failing client. The address was connected and confirmed
        // through the working one.
        UnPaymentAccountsPresenter(PublishSubject.create(), JkhRepository(JkhRestApi(broken))).attachView(v.view)
        waitFor("answer") { v.args("toast").isNotEmpty() || v.args("setPlaceholderState").any { it[0] == IJkhView.PlaceholderState.ALL_PAID } }
        // A failed load must not be shown as nothing to pay.
        assertTrue(v.args("setPlaceholderState").none { it[0] == IJkhView.PlaceholderState.ALL_PAID })
        // Loading is switched off after the failure.
        assertEquals(false, v.last("wait"))
    }

    @Test
    fun thePayPageReportsAMissingPaymentAndAnAlreadyPaidAccount() {
        val all = openPayments().flatMap { (it.data as UnPaymentGroup).accounts }
        accounts.oldPayment(PayType.DEFAULT, step(all))
        waitFor("pay screen") { v.args("showPayWebScreen").isNotEmpty() }
        // Only this SBP request adds a record to the server's payments, as single() below shows.
        accounts.oldPayment(PayType.SBP, step(all))
        waitFor("sbp") { jkh.payments.isNotEmpty() }
        jkh.pay(jkh.payments.single().code) // paid in the bank app meanwhile
        val none = calls<IPaymentJkhScreenView>()
        // Without chosenAddress and paymentDTO set, the presenter reports the error during attach,
        // with no server call to wait for.
        PaymentPresenter(repo, PublishSubject.create()).attachView(none.view)
        assertEquals("Ошибка при получении страницы оплаты", none.last("showErrorActionView"))
        val page = calls<IPaymentJkhScreenView>()
        // The card payment's page is requested after its accounts were paid through SBP, so the
        // server refuses it.
        PaymentPresenter(repo, PublishSubject.create()).apply {
            chosenAddress = v.args("showPayWebScreen")[0][0] as JkhAddress
            paymentDTO = v.args("showPayWebScreen")[0][1] as PaymentDTO
        }.attachView(page.view)
        waitFor("refusal") { page.args("showErrorActionView").isNotEmpty() }
        assertEquals("Счёт уже оплачен или не найден", page.last("showErrorActionView"))
        // Progress is hidden after the refusal.
        assertEquals(false, page.last("showLoadingProgress"))
    }

    @Test
    fun sbpAndSberPayOpenTheBankApps() {
        val all = openPayments().flatMap { (it.data as UnPaymentGroup).accounts }
        val sbp = step(all)
        accounts.oldPayment(PayType.SBP, sbp)
        waitFor("sbp") { v.args("openSbpDialog").isNotEmpty() }
        // The SBP dialog gets a link carrying the newest payment's code as orderId.
        assertTrue((v.last("openSbpDialog") as String).contains("orderId=" + jkh.payments.last().code))
        accounts.oldPayment(PayType.SBERPAY, step(all))
        waitFor("sberpay") { v.args("openSberApp").isNotEmpty() }
        // SberPay receives the payment code on its own.
        assertEquals(jkh.payments.last().code, v.last("openSberApp"))
        assertTrue(jkh.payments.none { it.paidAt != null }) // the bank apps pay, not the app
    }

    @Test
    fun paySheetPicksSbpByDefaultAndHidesSberPayWithoutTheBankApp() {
        val all = openPayments().flatMap { (it.data as UnPaymentGroup).accounts }
        // The methods are the ones the presenter passed in its last setMethods call during
        // openPayments.
        @Suppress("UNCHECKED_CAST") val methods = v.last("setMethods") as List<PaymentMethod>
        val variants = accounts.getCalculatedPaymentVariants(
            PayTransaction.Step(methods.toMutableList(), all.toMutableList(), PayTransaction(0, emptyList())))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: PayType? = null
        // The last lambda receives the pay type chosen on the sheet.
        BottomSheetPayFragment.show(host.supportFragmentManager, variants, {}, { chosen = it })
        waitFor("sheet") { host.supportFragmentManager.fragments.any { it.view != null } }
        val sheet = host.supportFragmentManager.fragments.single().requireView()
        // No SberPay app is installed on the Robolectric device, so its option is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ptvSber).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.ptvCard).visibility)
        sheet.findViewById<View>(R.id.btnPay).findViewById<View>(R.id.flAction).performClick() // the button's own action area
        // No method was picked, so the pay button reports SBP.
        assertEquals(PayType.SBP, chosen)
    }

    @Test
    fun hybridPaymentOpensThePaymentPage() {
        val items = openPayments(house = 121)
        // The flat on house 121 comes back as a single item of type 5 that holds an account rather
        // than a group.
        assertEquals(listOf(5), items.map { it.type })
        val step = step(items.map { it.data as UnPaymentAccount }, 38)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // hybridPayment is given an activity to start the page from.
        accounts.hybridPayment(host, step)
        waitFor("page") { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, intent.component?.className)
        // The page URL ends with the code of the server's only payment.
        assertTrue(intent.getStringExtra(PaymentActivity.PAYMENT_URL)!!.endsWith(jkh.payments.single().code))
    }

    @Test
    fun unconfirmedAddressShowsTheConfirmPlaceholder() {
        // An unconfirmed address yields no debts.
        assertTrue(openPayments(confirm = false).isEmpty())
        assertEquals(IJkhView.PlaceholderState.NEED_CONFIRM_ADDRESS, v.last("setPlaceholderState"))
    }

    @Test
    fun savedCardsArePickedAndRemoved() {
        val c = calls<ICardHolderView>()
        val p = CardHolderPresenter(repo)
        p.attachView(c.view)
        // The presenter loads saved cards when the view attaches.
        waitFor("cards") { c.args("setBinds").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val cards = c.last("setBinds") as List<PayCardBind>
        assertEquals(listOf(41, 42), cards.map { it.bindingId }) // only type 38
        p.select(cards[1])
        // The selection is reported back through onSelected.
        waitFor("selected") { c.args("onSelected").isNotEmpty() }
        p.remove(cards[0])
        // loadPayBinds suspends, so each poll blocks on it until the server's bindings number two.
        waitFor("removed") { repo.let { kotlinx.coroutines.runBlocking { it.loadPayBinds() } }.size == 2 }
        // Card 42 remains, with auto-pay on.
        assertTrue(kotlinx.coroutines.runBlocking { repo.loadPayBinds() }.first { it.bindingId == 42 }.isAutoPayActive)
    }

    @Test
    fun historyOfAnUnconfirmedAddressIsEmptyAndMarked() {
        // The address is connected but never confirmed.
        JkhRestApi(kit.client).connectAddress(ConnectAddressRequest(1, 11, 101, "12")).blockingGet()
        val h = calls<IHistoryView>()
        // The date range runs from the epoch to now, so the range itself excludes no payment.
        HistoryPresenter(repo, DateInterval(Date(0), Date()), DownloadRepository(DownloadRestApi(kit.client)),
            calls<IProfileInteracting>().view, PublishSubject.create()).attachView(h.view)
        waitFor("history") { h.args("setServices").isNotEmpty() }
        // setServices is called once, with an empty list and true.
        assertEquals(listOf(emptyList<HistoryPayment>(), true), h.args("setServices").single())
        assertEquals("ул. Весенняя, 5 кв. 12", h.last("setAddress"))
    }

    @Test
    fun historyListsPaymentsAndMailsTheReceipt() {
        val all = openPayments().flatMap { (it.data as UnPaymentGroup).accounts }
        accounts.oldPayment(PayType.SBP, step(all))
        waitFor("payment") { jkh.payments.isNotEmpty() }
        jkh.pay(jkh.payments.single().code)
        val h = calls<IHistoryView>()
        val p = HistoryPresenter(repo, AppModule_DateIntervalFactory.dateInterval(AppModule(App.context)), // the app's range
            DownloadRepository(DownloadRestApi(kit.client)), calls<IProfileInteracting>().view, PublishSubject.create())
        p.attachView(h.view)
        waitFor("history") { h.args("setServices").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val paid = h.last("setServices") as List<HistoryPayment>
        // The single payment's producer amounts add up to 3410.
        assertEquals(3410f, paid.single().producers!!.sumOf { it.money!!.toDouble() }.toFloat()) // both documents
        // The payment's commission is 13.69.
        assertEquals(13.69f, paid.single().sumCommission)
        p.sendCheckToEmail(paid[0].id, "ivan@example.org")
        waitFor("mailed") { h.args("showMessage").isNotEmpty() }
        // The confirmation names the mail address the receipt was sent to.
        assertEquals("Чек отправлен на ivan@example.org", h.last("showMessage"))
        // The server records each mailed receipt as a pair of payment id and mail address.
        assertEquals(listOf(paid[0].id to "ivan@example.org"), jkh.mailed)
        val receipt = DownloadRestApi(kit.client).getPaymentPDFOrderUrl(paid[0].id).blockingGet().url // what the receipt's download fetches
        // Fetches the receipt URL with a plain client and checks that the body starts with the PDF
        // signature. The URL doubles as the failure message.
        assertTrue(receipt, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(receipt).build()).execute().use { it.body!!.string().startsWith("%PDF") })
    }

    @Test
    fun accrualDetailsOfAnAccount() {
        val account = openPayments().flatMap { (it.data as UnPaymentGroup).accounts }.first()
        val d = calls<IUnpaymentDetailView>()
        val p = UnpaymentDetailPresenter(repo).apply {
            unpaymentAccount = account
            // Builds the chosen address from the id of the server's single address.
            chosenAddress = JkhAddress.create(jkh.addresses.single().id)
        }
        p.attachView(d.view)
        // Either services or an error ends the wait. If no services arrived, the cast below fails.
        waitFor("details") { d.args("setServices").isNotEmpty() || d.args("showError").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val items = d.last("setServices") as List<JkhDetailItem>
        assertTrue(items.isNotEmpty())
    }

    @Test
    fun anExpandablePaymentTypeWithASublinkShowsItsStubNotTheSums() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The attribute set marks the view expandable and gives it a sublink.
        val type = PaymentTypeView(host, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.isExpandable, "true").addAttribute(R.attr.sublink, "https://127.0.0.1/pay").build())
        // With a sublink, the stub container shows and the sums are hidden.
        assertEquals(View.GONE, type.findViewById<View>(R.id.llSumContainer).visibility)
        assertEquals(View.VISIBLE, type.findViewById<View>(R.id.llStubContainer).visibility)
    }
}
