/*
 * Dagger subcomponent that field-injects the jkh activities and fragments. These are the offer,
 * address confirmation and connection, counters, history, payment, profile and unpaid-accounts
 * screens, plus the news, poll and proposal detail activities. Each screen passes itself to the
 * matching inject overload.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity
import info.raldevex.ko.presentation.jkh.counters.CountersFragment
import info.raldevex.ko.presentation.jkh.history.HistoryFragment
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderFragment
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsFragment
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailActivity
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity

@PerActivity
@Subcomponent (modules = [(ProfileModule::class)])
interface JkhComponent{
    fun inject(offerActivity: OfferActivity)
    fun inject(confirmActivity: ConfirmAddressActivity)
    // ConnectAddressActivity and ChoiceEntityAddressActivity need separate overloads even though
    // both parameters are named connectActivity; only the type selects the method.
    fun inject(connectActivity:ConnectAddressActivity)
    fun inject(connectActivity:ChoiceEntityAddressActivity)
    fun inject(hybridCardFragment: CardHolderFragment)
    fun inject(countersFragment: CountersFragment)
    fun inject(historyFragment: HistoryFragment)
    // UnPaymentAccountsFragment from the hybrid package is a different class from
    // UnpaymentAccountsFragment, which is injected below; they differ only in letter case, so
    // check the import when calling.
    fun inject(unPayFragment: UnPaymentAccountsFragment)
    fun inject(paymentActivity:PaymentActivity)
    fun inject(profileJkhActivity:ProfileJkhActivity)
    fun inject(jkhActivity: RootJkhScreenActivity)
    fun inject(unpaymentAccountsFragment:UnpaymentAccountsFragment)
    fun inject(unpaymentDetailActivity:UnpaymentDetailActivity)
    // These detail activities are injected here, while FeedComponent and ProposalDetailComponent
    // cover the related fragments.
    fun inject(newsDetailActivity:NewsDetailActivity)
    fun inject(newsPollsActivity:RootNewsPollsScreenActivity)
    fun inject(pollDetailActivity:PollDetailActivity)
    fun inject(proposalDetailActivity: ProposalDetailActivity)

}
