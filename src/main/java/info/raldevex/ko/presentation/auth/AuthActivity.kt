/*
 * Hosts the sign-in screens and acts as the IAuthView that swaps fragments in R.id.container as
 * the flow moves between phone entry, SMS code, registration and legal documents. On creation it
 * can wipe all local Realm data, which happens when started through logout(true). It then shows
 * RegAuthFragment and, when Google APIs are available, starts SMS retrieval. It also offers
 * requestPhone, which runs the phone-number hint flow and reports the chosen number or null
 * through a one-shot callback kept in requestPhoneCallback.
 */
package info.raldevex.ko.presentation.auth

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.WebTexts
import info.raldevex.ko.databinding.ActivityAuthBinding
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment
import info.raldevex.ko.presentation.auth.sms.SmsFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import io.realm.Realm
import kotlin.io.use

class AuthActivity : ABaseActivity<ActivityAuthBinding>(ActivityAuthBinding::class.java, R.id.container),
	IAuthView {
	companion object {
		/**
		 * Intent extra carrying logout's removeData flag, read back by isRemoveData().
		 */
		private const val ARG_IS_LOGOUT = "ARG_IS_LOGOUT"
		
		@JvmStatic
		@JvmOverloads
		fun logout(removeData: Boolean = false) {
			App.context.startActivity(
				Intent(App.context, AuthActivity::class.java)
					.putExtra(ARG_IS_LOGOUT, removeData)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			)
		}
	}
	
	/**
	 * Pending hint callback. While it is non-null, another requestPhone call is answered with null
	 * at once. It is cleared before being invoked.
	 */
	private var requestPhoneCallback: ((String?) -> Unit)? = null
	
	/**
	 * Created once per activity instance and reused by showAuthFragment.
	 */
	private val regAuthFragment = RegAuthFragment()
	
	private val binding: ActivityAuthBinding
		get() = viewBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Deletes every Realm object in one transaction; use closes the instance afterwards.
		if (isRemoveData()) {
			Realm.getDefaultInstance()
				?.use { realm -> realm.executeTransaction { realm.deleteAll() } }
		}
		
		showAuthFragment()
		
		// Tints the loader's indeterminate drawable with the accent colour using SRC_IN, so the
		// drawable's shape keeps its alpha and takes only the colour.
		binding.incLoader.pbLoader.indeterminateDrawable
			.setColorFilter(
				ContextCompat.getColor(this, R.color.accent_text_color),
				PorterDuff.Mode.SRC_IN
			)
		
		// Starting the retriever only when Google APIs are available avoids calling Play services
		// on devices without them.
		if (App.isGoogleApiAvailable) {
			SmsRetriever.getClient(this).startSmsRetriever()
		}
	}
	
	override fun showMainActivity() = MainActivity.show()
	
	override fun showRegistrationFragment(phone: String) {
		replace(RegistrationPageFragment.create(phone), true, "auth_fragment")
	}
	
	override fun showSmsFragment(phone: String, smsExpired: Long, route: String) {
		replace(SmsFragment.create(phone, smsExpired, route), true, "SMS")
	}
	
	/**
	 * This method and the two below log the same statistics event and differ only in the
	 * document-name attribute and the WebTexts entry shown.
	 */
	override fun showAgreement() {
		StatHelper.logStat(
			"\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f. \u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430 (\u041c)",
			StatAttr()
				.put(
					"\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430",
					"\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c\u0441\u043a\u043e\u0435 \u0441\u043e\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u0435"
				)
		)
		WebTextFragment.show(this, WebTexts.AGREEMENT)
	}
	
	override fun showPolicy() {
		StatHelper.logStat(
			"\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f. \u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430 (\u041c)",
			StatAttr()
				.put(
					"\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430",
					"\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445"
				)
		)
		WebTextFragment.show(this, WebTexts.POLICY)
	}
	
	override fun showConsentTreatment() {
		StatHelper.logStat(
			"\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f. \u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430 (\u041c)",
			StatAttr()
				.put(
					"\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430",
					"\u0421\u043e\u0433\u043b\u0430\u0441\u0438\u0435 \u043d\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445"
				)
		)
		WebTextFragment.show(this, WebTexts.CONSENT_TREATMENT)
	}
	
	/**
	 * Registered as a property initializer so registration happens during construction, before the
	 * activity starts, as the Activity Result API requires.
	 */
	private val hintResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
		requestPhoneCallback
			?.run {
				val callback = this
				// Cleared before invoking, so the callback may call requestPhone again without
				// being rejected as a duplicate.
				requestPhoneCallback = null
				// A cancelled or failed hint makes getPhoneNumberFromIntent throw; onFailure then
				// reports null to the same callback.
				runCatching { callback.invoke(Identity.getSignInClient(App.context).getPhoneNumberFromIntent(it.data)) }
					.onFailure {
						it.printStackTrace()
						callback.invoke(null)
					}
			}
	}
	
	/**
	 * Asks the platform for a phone-number hint and delivers the result to call, either through
	 * hintResult or with null on failure.
	 */
	fun requestPhone(call: (String?) -> Unit) {
		// Only one request may be in flight; a second caller gets null immediately and the first
		// request keeps its callback.
		if (requestPhoneCallback != null) {
			call.invoke(null)
			return
		}
		requestPhoneCallback = call
		
		Identity.getSignInClient(this).getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
			.let { task ->
				task.addOnSuccessListener {
					runCatching {
						// The hint UI is launched through the hint IntentSender, and its result
						// arrives in hintResult.
						hintResult.launch(IntentSenderRequest.Builder(it.intentSender).build())
					}.onFailure {
						it.printStackTrace()
					}
				}
				task.addOnFailureListener {
					it.printStackTrace()
					// Takes the pending callback, clears the field, then invokes it with null; if
					// nothing is pending, nothing is called.
					requestPhoneCallback?.also { requestPhoneCallback = null }?.invoke(null)
				}
			}
	}
	
	private fun showAuthFragment() {
		replace(regAuthFragment)
	}
	
	/**
	 * Defaults to false, so a plain start keeps local data.
	 */
	private fun isRemoveData() = intent.getBooleanExtra(ARG_IS_LOGOUT, false)
	
	/**
	 * Turns off the right-hand menu for the whole auth flow.
	 */
	override fun isEnableRightMenu() = false
}
