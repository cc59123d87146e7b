/*
 * Wraps one ReferralContest read by Gson from JSON key "referral_contest"; getData returns just
 * that contest in a one-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.contest.ReferralContest

data class ReferralContestFeed(@SerializedName("referral_contest") private val referralContest: ReferralContest) : Feed<ReferralContest>() {
    override fun getData(): List<ReferralContest> = listOf(referralContest)
}
