/*
 * Drives the profile, notification settings, bug report, about page and feedback screens of a
 * signed-in app against the backend that SignedInApp.start() runs. Each test opens its screen
 * through the same static show or sendFeedback entry points the app calls, acts on views and uses
 * waitFor until the asynchronous work lands. The assertions then check both what the screen shows
 * and what the server recorded in accounts, profiles and smsOutbox. The server belongs to one test
 * instance and is closed in stop, so one test's changes to accounts or profile extras never carry
 * over to another.
 */
package info.raldevex.ko.presentation.main.profile

import android.app.Activity
import android.widget.EditText
import info.raldevex.ko.R
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.SignedInApp.enabled
import info.raldevex.ko.SignedInApp.next
import info.raldevex.ko.SignedInApp.open
import info.raldevex.ko.SignedInApp.tap
import info.raldevex.ko.SignedInApp.texts
import info.raldevex.ko.SignedInApp.views
import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.bugreport.BugReportActivity
import info.raldevex.ko.presentation.main.profile.fields.settings.CustomSwitch
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.presentation.views.TitledInputView
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.data.model.rest.Town
import org.junit.After
import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profile, settings and support, started as the app starts them, against the stand-in (profile.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ProfileJobsTest {
    /**
     * JUnit makes a new instance for every test method, so every test gets its own freshly started
     * server, closed again in stop.
     */
    private val server = SignedInApp.start()
    /**
     * A getter, so the account with id 1 is looked up on each access; it is still found after the
     * phone test moves it under a new key in accounts.
     */
    private val account get() = server.accounts.values.first { it.id == 1L }

    @After
    fun stop() = server.close()

    /**
     * True once any text shown in the activity contains the fragment; it returns waitFor's result
     * so callers can assert on it.
     */
    private fun shows(a: Activity, text: String) = waitFor { texts(a).any { text in it } }

    /**
     * Starts ProfileActivity the way the app does, through ProfileActivity.show with the launching
     * activity.
     */
    private fun profile() = open(ProfileActivity::class.java) { ProfileActivity.show(it) }

    @Test
    fun editsTheFirstNameButNotToAnEmptyOne() {
        val a = profile()
        // The current screen texts are the failure message, so a failing run shows what was
        // actually on screen.
        assertTrue(texts(a).toString(), shows(a, "Иван") && shows(a, "Петров") && shows(a, "ivan@example.org"))
        a.findViewById<android.view.View>(R.id.tvFirstName).performClick()
        assertTrue(waitFor { a.findViewById<TitledInputView?>(R.id.tivEdit) != null })
        val input = a.findViewById<TitledInputView>(R.id.tivEdit).input
        val save = a.findViewById<android.view.View>(R.id.btnSaveValue)
        // An empty first name must leave the save button disabled; any non-empty name enables it
        // again.
        input.setText("")
        assertFalse(enabled(save))
        input.setText("Пётр")
        assertTrue(enabled(save))
        tap(save)
        // The server's copy of the account is checked first, then the screen must show the saved
        // name.
        assertTrue(waitFor { account.firstName == "Пётр" })
        assertTrue(texts(a).toString(), shows(a, "Пётр"))
    }

    @Test
    fun backLeavesAFieldEditorTheSystemRecreated() {
        // A bare host activity calls ProfileActivity.show; the intent it started is read from its
        // shadow so the controller can later recreate the screen from it.
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileActivity.show(host)
        val c = org.robolectric.Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertTrue(waitFor { SignedInApp.shown(c.get()).findViewById<android.view.View?>(R.id.tvFirstName) != null })
        c.get().findViewById<android.view.View>(R.id.tvFirstName).performClick()
        assertTrue(waitFor { c.get().findViewById<TitledInputView?>(R.id.tivEdit) != null })
        // recreate rebuilds the activity with the field editor open; back on the rebuilt screen
        // must still remove the editor.
        c.recreate()
        c.get().onBackPressed()
        assertTrue(waitFor { c.get().findViewById<TitledInputView?>(R.id.tivEdit) == null })
    }

    @Test
    fun turnsOnANotificationCategory() {
        val a = profile()
        assertTrue(waitFor { a.findViewById<android.view.View?>(R.id.tvNotifySettings) != null })
        a.findViewById<android.view.View>(R.id.tvNotifySettings).performClick()
        assertTrue(waitFor { views(a, CustomSwitch::class.java).any { it.id == 3 } }) // "Новости города", off
        // The switch with id 3 is toggled by clicking its rlRoot child; the change reaches the
        // server only through the save menu item below.
        views(a, CustomSwitch::class.java).first { it.id == 3 }.findViewById<android.view.View>(R.id.rlRoot).performClick()
        shadowOf(a).clickMenuItem(R.id.menu_item_save)
        // Reads the third entry of the account's push array on the server and waits until its
        // active flag is true.
        assertTrue(waitFor { server.profiles.extras(account.id).notifications.getAsJsonArray("push")[2].asJsonObject["active"].asBoolean })
    }

    @Test
    fun logsOut() {
        val a = profile()
        assertTrue(waitFor { a.findViewById<android.view.View?>(R.id.btnExit) != null })
        tap(a.findViewById(R.id.btnExit))
        // Logout is complete once the stored access token is gone and the application has started
        // a new activity; the next line checks that activity is AuthActivity.
        assertTrue(waitFor { ProfileStorage().accessToken() == null && shadowOf(info.raldevex.ko.app.App.context as android.app.Application).peekNextStartedActivity() != null })
        assertEquals(AuthActivity::class.java.name, shadowOf(info.raldevex.ko.app.App.context as android.app.Application).nextStartedActivity.component?.className)
    }

    @Test
    fun sendsASupportMessageAndShowsWhenItFails() {
        val a = open(BugReportActivity::class.java) { BugReportActivity.show(it) }
        val field = a.findViewById<EditText>(R.id.etMessage)
        val send = a.findViewById<android.view.View>(R.id.btnSendMessage)
        // The 8-character text is under the length the comment below names, so send stays
        // disabled.
        field.setText("Короткий")
        assertFalse(send.isEnabled) // more than 10 characters
        field.setText("Не открывается карта работ")
        send.performClick()
        // singleOrNull: exactly one report must reach the server, and its second part must be the
        // typed message.
        assertTrue(waitFor { server.profiles.reports.singleOrNull()?.second == "Не открывается карта работ" })
        assertTrue(waitFor { a.isFinishing }) // after the "sent" dialog
        // With the server closed, the second send cannot be delivered and the screen must show its
        // failure text.
        server.close()
        val again = open(BugReportActivity::class.java) { BugReportActivity.show(it) }
        again.findViewById<EditText>(R.id.etMessage).setText("Не открывается карта работ")
        again.findViewById<android.view.View>(R.id.btnSendMessage).performClick()
        assertTrue(shows(again, "Не удалось передать сообщение"))
    }

    @Test
    fun opensTheAboutPage() {
        val a = profile()
        assertTrue(waitFor { a.findViewById<android.view.View?>(R.id.tvAbout) != null })
        a.findViewById<android.view.View>(R.id.tvAbout).performClick()
        // next returns the FragmentContainerActivity the profile screen started for the about
        // page.
        val page = next(a, FragmentContainerActivity::class.java)
        val web = page.findViewById<android.webkit.WebView>(R.id.webAgreement)
        // The page is loaded as data into the WebView; Robolectric's shadow keeps the last
        // loadDataWithBaseURL call, whose data must contain the app's description.
        assertTrue(waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Приложение для жителей города.") == true })
    }

    @Test
    fun sendsFeedbackAfterRatingTheApp() {
        // Opens the form with a rating of 3 passed through sendFeedback.
        val a = open(FeedbackActivity::class.java) { FeedbackActivity.sendFeedback(it, 3) }
        a.findViewById<EditText>(R.id.etMessage).setText("Хотелось бы тёмную тему")
        a.findViewById<android.view.View>(R.id.btnSendMessage).performClick()
        assertTrue(waitFor { server.profiles.feedback.isNotEmpty() })
        // Each feedback entry is a pair whose second part maps field names to sent values; exactly
        // one must exist.
        assertEquals("Хотелось бы тёмную тему", server.profiles.feedback.single().second["message"])
        assertTrue(waitFor { a.isFinishing })
    }

    @Test
    fun picksStreetThenHouseOfTheTownAndConfirmsTheEmail() {
        val town = Town(1, "Кемерово", "town-1", true) // picked before: on the server and in the app's storage
        account.town = town
        // The town is stored on the server account and in ProfileStorage, so both the shown
        // profile and the street choice start from it.
        ProfileStorage().run { update(profile()!!.apply { this.town = town }) }
        // pick waits until the rvList list shows a row with exactly this text, clicks it and saves
        // the choice.
        fun pick(a: Activity, item: String) {
            // Only the RecyclerView's current children are read, so the wanted row must be among
            // the rows laid out on screen.
            val items = { a.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.rvList)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) as android.widget.TextView } }.orEmpty() }
            assertTrue(waitFor { items().any { it.text.toString() == item } })
            items().first { it.text.toString() == item }.performClick()
            tap(a.findViewById(R.id.btnSaveValue))
        }
        val a = profile()
        assertTrue(shows(a, "Кемерово")) // the profile as the server has it
        a.findViewById<android.view.View>(R.id.tvStreet).performClick()
        pick(a, "ул. Мира")
        assertTrue(waitFor { server.profiles.extras(account.id).address?.street?.guid == "street-1" && ProfileStorage().profile()?.address?.street?.guid == "street-1" }) // the house list is the stored street's
        // the house, as the feed's "no address" card opens it
        pick(open(ProfileActivity::class.java) { ProfileActivity.show(it, ProfileFragment.KEY_EDIT_FIELD_HOUSE) }, "7")
        // The house's guid on the server must be the chosen number's guid under the street picked
        // before.
        assertTrue(waitFor { server.profiles.extras(account.id).address?.house?.guid == "street-1-7" })
        // A fresh profile screen; the first child of the email row's action container is the
        // confirm action named below.
        val b = profile()
        assertTrue(waitFor { b.findViewById<android.view.View?>(R.id.profileEmail) != null })
        b.findViewById<android.view.View>(R.id.profileEmail).findViewById<android.view.ViewGroup>(R.id.llActionContainer).getChildAt(0).performClick() // "confirm"
        // Exactly one confirmation mail must be recorded for the account.
        assertTrue(waitFor { server.profiles.extras(account.id).confirmationMails == 1 })
    }

    @Test
    fun changesThePhoneBySmsAfterAWrongCodeButNotToATakenOne() {
        // A second account already holds this number, so changing the profile's phone to it must
        // be refused.
        server.accounts["79000000002"] = info.raldevex.ko.server.StandInBackend.Account(99, "79000000002", "Анна", null, null, null, null)
        val a = profile()
        // edit opens the phone editor, types the number without its leading 7 and saves; the
        // server keys accounts and SMS by the full number.
        fun edit(digits: String) {
            assertTrue(waitFor { a.findViewById<android.view.View?>(R.id.tvPhoneNumber) != null })
            a.findViewById<android.view.View>(R.id.tvPhoneNumber).performClick()
            assertTrue(waitFor { a.findViewById<TitledInputView?>(R.id.tivEdit) != null })
            a.findViewById<TitledInputView>(R.id.tivEdit).input.setText(digits)
            tap(a.findViewById(R.id.btnSaveValue))
        }
        edit("9000000002")
        // Refused; the library RestClient gives no RetrofitException, so the screen names no code (BaseRepository)
        assertTrue(texts(a).toString(), shows(a, "Неизвестный код ошибки"))
        // The refused change must not send any SMS to the taken number.
        assertFalse(server.smsOutbox.containsKey("79000000002"))
        // Back closes the refused editor so edit can open it again.
        a.onBackPressed()
        edit("9000000003")
        assertTrue(waitFor { server.smsOutbox["79000000003"] != null && a.findViewById<EditText?>(R.id.etCode) != null })
        val code = server.smsOutbox.getValue("79000000003")
        // The wrong code is the real one plus one, wrapped to five digits: 12345 becomes 12346 and
        // 99999 becomes 00000, so it never equals the sent code.
        a.findViewById<EditText>(R.id.etCode).setText("%05d".format((code.toInt() + 1) % 100000)) // a wrong code: told once
        tap(a.findViewById(R.id.btnSend))
        assertTrue(waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Неверный код" })
        a.findViewById<EditText>(R.id.etCode).setText(code)
        tap(a.findViewById(R.id.btnSend))
        // Success moves account 1 under the new number and removes the old key from accounts.
        assertTrue(waitFor { server.accounts["79000000003"]?.id == 1L && !server.accounts.containsKey("79000000001") })
        assertTrue(waitFor { a.findViewById<EditText?>(R.id.etCode) == null }) // the code screen closes on the answer
    }

    @Test
    fun removesTheAvatar() {
        server.profiles.extras(account.id).avatar = "${server.url}/media/1" // uploaded before
        val a = profile()
        // isAvatarRemoved being false means the profile shows the avatar uploaded before.
        assertTrue(waitFor { a.findViewById<info.raldevex.ko.presentation.main.profile.fields.Avatar?>(R.id.profilePhoto)?.isAvatarRemoved == false })
        a.findViewById<android.view.View>(R.id.tvChangeAvatar).performClick()
        // The latest dialog is the one the change-avatar click opened; its tvDelete row removes
        // the avatar on the server and on screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvDelete).performClick()
        assertTrue(waitFor { server.profiles.extras(account.id).avatar == null })
        assertTrue(waitFor { a.findViewById<info.raldevex.ko.presentation.main.profile.fields.Avatar>(R.id.profilePhoto).isAvatarRemoved })
    }
}
