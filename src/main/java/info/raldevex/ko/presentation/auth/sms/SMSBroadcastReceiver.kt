/*
 * Ignores any other broadcast action and any intent without extras or without a Status object,
 * then forwards according to the status code.
 */
package info.raldevex.ko.presentation.auth.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the message text (or the timeout) to the listener.
 */
class SMSBroadcastReceiver(private val listener: OtpReceivedInterface?) : BroadcastReceiver() {

    interface OtpReceivedInterface {
        fun onSmsCodeReceived(smsText: String?)
        fun onOtpTimeout()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The same receiver can get unrelated intents if it is registered broadly, so the action
        // is checked first.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Status codes other than SUCCESS and TIMEOUT call neither method; a null listener also
        // means no callback.
        when (status.statusCode) {
            // The message extra may be absent, so the listener must accept null text.
            CommonStatusCodes.SUCCESS -> listener?.onSmsCodeReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE))
            CommonStatusCodes.TIMEOUT -> listener?.onOtpTimeout()
        }
    }
}
