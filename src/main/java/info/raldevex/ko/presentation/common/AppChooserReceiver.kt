/*
 * Records an analytics event when the user picks a target app in a share chooser. A screen first
 * calls prepareShareContent to store the shared entity's type, its source screen and the entity
 * itself in companion fields, and onReceive later reads those fields when the broadcast arrives.
 * For each ComponentName found in the intent extras, onReceive resolves the target app's label,
 * maps the type and source pair to an event title, attaches the entity's id and category details
 * as attributes, and passes the result to StatHelper.logStat. The state is static and is replaced
 * only by the next prepareShareContent call, so it must be set before the chooser is shown; a
 * broadcast with no fresh call reports the previous share.
 */
package info.raldevex.ko.presentation.common

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import info.raldevex.ko.app.Log
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.rest.directLine.Share
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

@Deprecated("Страшное УГ. Необходимо избавиться от этого")
class AppChooserReceiver : BroadcastReceiver() {

    companion object {

        /**
         * SHARE_TYPE_* values name the kind of shared entity; onReceive matches shareTypeEntity
         * against them to choose the title table and the class the shared object is cast to, and
         * each of these fourteen values has its own branch there.
         */
        const val SHARE_TYPE_EVENT = "SHARE_TYPE_EVENT"
        const val SHARE_TYPE_NEWS = "SHARE_TYPE_NEWS"
        const val SHARE_TYPE_POLL = "SHARE_TYPE_POLL"
        const val SHARE_TYPE_PROPOSAL = "SHARE_TYPE_PROPOSAL"
        const val SHARE_TYPE_QUESTION = "SHARE_TYPE_QUESTION"
        const val SHARE_TYPE_APP_ONBOARDING = "SHARE_TYPE_APP_ONBOARDING"
        const val SHARE_TYPE_WORK_ONBOARDING = "SHARE_TYPE_WORK_ONBOARDING"
        const val SHARE_TYPE_WELCOME_ONBOARD_FEED = "SHARE_TYPE_WELCOME_ONBOARD_FEED"
        const val SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING = "SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING"
        const val SHARE_TYPE_DIRECT_LINE = "SHARE_TYPE_DIRECT_LINE"
        const val SHARE_TYPE_WORK = "SHARE_TYPE_WORK"
        const val SHARE_TYPE_REFFERAL_LINK = "SHARE_TYPE_REFFERAL_LINK"
        const val SHARE_TYPE_URBAN_OBJECT = "SHARE_TYPE_URBAN_OBJECT"
        const val SHARE_TYPE_PETITION = "SHARE_TYPE_PETITION"

        /**
         * SHARE_FROM_* values name the screen the share started from; they are consulted only
         * inside type branches whose title depends on the source, and SHARE_FROM_MAIN_FEED is
         * reused by the proposal, news and poll branches.
         */
        const val SHARE_FROM_PROPOSAL_LIST = "SHARE_FROM_PROPOSAL_LIST"
        const val SHARE_FROM_PROPOSAL_DETAIL = "SHARE_FROM_PROPOSAL_DETAIL"
        const val SHARE_FROM_PROPOSAL_EVALUATE = "SHARE_FROM_PROPOSAL_EVALUATE"
        const val SHARE_FROM_MAIN_FEED = "SHARE_FROM_MAIN_FEED"

        const val SHARE_FROM_NEWS_LIST = "SHARE_FROM_NEWS_LIST"
        const val SHARE_FROM_NEWS_DETAIL = "SHARE_FROM_NEWS_DETAIL"
        const val SHARE_FROM_NEWS_SHARING_ONBOARDING = "SHARE_FROM_NEWS_SHARING_ONBOARDING"

        const val SHARE_FROM_EVENT_LIST = "SHARE_FROM_EVENT_LIST"
        const val SHARE_FROM_EVENT_DETAIL = "SHARE_FROM_EVENT_DETAIL"

        const val SHARE_FROM_POLL_LIST = "SHARE_FROM_POLL_LIST"
        const val SHARE_FROM_POLL_DETAIL = "SHARE_FROM_POLL_DETAIL"

        const val SHARE_FROM_URBAN_OBJECT_LIST = "SHARE_FROM_URBAN_OBJECT_LIST"
        const val SHARE_FROM_URBAN_OBJECT_DETAIL = "SHARE_FROM_URBAN_OBJECT_DETAIL"

        const val SHARE_FROM_QUESTION_DETAIL = "SHARE_FROM_QUESTION_DETAIL"

        const val SHARE_FROM_WORK_LIST = "SHARE_FROM_WORK_LIST"
        const val SHARE_FROM_WORK_DETAIL = "SHARE_FROM_WORK_DETAIL"

        const val SHARE_FROM_DIRECT_LINE = "SHARE_FROM_DIRECT_LINE"
        const val SHARE_FROM_DIRECT_LINE_DETAIL = "SHARE_FROM_DIRECT_LINE_DETAIL"

        const val SHARE_FROM_PETITION_DETAIL = "SHARE_FROM_PETITION_DETAIL"

        const val SHARE_FROM_REFERRER_APP_BUTTON = "SHARE_FROM_REFERRER_APP_BUTTON"

        const val SHARE_FROM_CONTEST_PROFILE_INVITE_MORE = "SHARE_FROM_CONTEST_PROFILE_INVITE_MORE"
        const val SHARE_FROM_FINISH_PHASE_WIDGET = "SHARE_FROM_FINISH_PHASE_WIDGET"
        const val SHARE_FROM_ACTIVE_PHASE_WIDGET = "SHARE_FROM_ACTIVE_PHASE_WIDGET"
        const val SHARE_FROM_CONTEST_PROFILE_DISABLED_GUARANTEE = "SHARE_FROM_CONTEST_PROFILE_DISABLED_GUARANTEE"
        const val SHARE_FROM_CONTEST_PROFILE_GUARANTEE = "SHARE_FROM_CONTEST_PROFILE_GUARANTEE"
        const val SHARE_FROM_CONTEST_PROFILE = "SHARE_FROM_CONTEST_PROFILE"

        const val SHARE_FROM_CONTEST_WIDGET = "SHARE_FROM_CONTEST_WIDGET"

        /**
         * These fields live for the whole process and are shared by every receiver instance; if
         * the process is recreated between prepareShareContent and the broadcast, all three are
         * null, shareTypeEntity falls to the else branch, and the title is empty.
         */
        private var shareTypeEntity: String? = null
        private var shareObject: Any? = null
        private var shareFrom: String? = null

        /**
         * Writes all three fields together, so only the most recent call counts; a null
         * shareObject is allowed, and the branches' safe casts then skip the entity attributes.
         */
        fun prepareShareContent(shareTypeEntity: String, shareFrom: String, shareObject: Any?) {
            AppChooserReceiver.shareTypeEntity = shareTypeEntity
            AppChooserReceiver.shareObject = shareObject
            AppChooserReceiver.shareFrom = shareFrom
        }

    }

    override fun onReceive(context: Context, intent: Intent?) {

        Log.d("receiver", "receiver")
        if (intent == null) return
        // A null intent or an intent without extras logs nothing.
        val extras = intent.extras ?: return
        // Every extra is treated as a possible chosen component; a value that is not a
        // ComponentName fails the cast below and lands in the catch, so one event is logged per
        // ComponentName extra and other extras are skipped.
        for (key in extras.keySet()) {
            try {
                // 1. где
                // 2. что
                // 3. куда ( в каком приложении )

                val componentName = extras.get(key) as ComponentName
                // If the package cannot be resolved, getApplicationInfo throws, and the catch
                // skips the event for this extra only.
                val packageInfo = context.packageManager.getApplicationInfo(componentName.packageName, PackageManager.GET_META_DATA)
                // The chooser's application label is passed through Utils.getAppName, and the
                // result is stored under the "Куда" (destination) key, which every event carries.
                val appName =Utils.getAppName(context.packageManager.getApplicationLabel(packageInfo) as String)

                val attr = StatAttr()
                        .put("Куда", appName)

                // Every branch below assigns shareTitle. shareObjectParamName stays empty unless
                // the event or direct-line branch sets it for a known source.
                var shareTitle: String
                var shareObjectParamName = ""
                when (shareTypeEntity) {
                    SHARE_TYPE_EVENT -> {
                        // Example: SHARE_TYPE_EVENT with SHARE_FROM_EVENT_DETAIL yields the
                        // detail-card title and the key "ID события", so the Event id is stored
                        // under that key; any other source leaves both the title and the key
                        // empty.
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_EVENT_LIST -> {
                                shareObjectParamName = "ID события"
                                "Поделился событием (М)"
                            }
                            SHARE_FROM_EVENT_DETAIL -> {
                                shareObjectParamName = "ID события"
                                "Поделился детальной карточкой события (М)"
                            }
                            else -> ""
                        }
                        (shareObject as? Event)?.apply { attr.put(shareObjectParamName, id) }
                    }
                    // The title depends on the source, but the proposal attributes are added
                    // whenever the object is a Proposal, whatever the source. The nullable type,
                    // status and category names are passed through as they are.
                    SHARE_TYPE_PROPOSAL -> {
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_PROPOSAL_LIST -> "Поделился карточкой сообщения (М)"
                            SHARE_FROM_PROPOSAL_DETAIL -> "Поделился открытой карточкой сообщения (М)"
                            SHARE_FROM_MAIN_FEED -> "Поделился сообщением с главной страницы (М)"
                            SHARE_FROM_PROPOSAL_EVALUATE -> "Реф. система: Пригласил друга с поп-апа оценки сообщения (М)"
                            else -> ""
                        }
                        (shareObject as? Proposal)?.apply {
                            // put returns the same StatAttr, so the chain adds all four proposal
                            // attributes to the attr built above.
                            attr
                                    .put("ID сообщения", this.id)
                                    .put("вид сообщения", this.type?.name)
                                    .put("статус сообщения", this.status?.name)
                                    .put("категория", this.category?.name)
                        }
                    }
                    // Same pattern as proposals: a source-specific title plus the News id and
                    // category name, if the object is News.
                    SHARE_TYPE_NEWS -> {
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_NEWS_LIST -> "Поделился карточкой новости (М)"
                            SHARE_FROM_NEWS_DETAIL -> "Поделился открытой карточкой новости (М)"
                            SHARE_FROM_MAIN_FEED -> "Поделился новостью с главной страницы (М)"
                            SHARE_FROM_NEWS_SHARING_ONBOARDING -> "Поделился новостью с онбординга (М)"
                            else -> ""
                        }
                        (shareObject as? News)?.apply { attr.put("ID новости", id).put("категория", this.category?.name) }

                    }
                    SHARE_TYPE_POLL -> {
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_POLL_LIST -> "Поделился карточкой опроса (М)"
                            SHARE_FROM_POLL_DETAIL -> "Поделился открытой карточкой опроса (М)"
                            SHARE_FROM_MAIN_FEED -> "Поделился опросом с главной страницы (М)"
                            else -> ""
                        }
                        (shareObject as? Poll)?.apply { attr.put("ID опроса", id).put("категория", this.category?.name) }
                    }
                    // Fixed-title types such as this one ignore both shareFrom and shareObject, so
                    // their events carry only the destination app.
                    SHARE_TYPE_URBAN_OBJECT -> {
                        shareTitle = "Градостроительные планы. Поделиться объектом"
                    }
                    SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING -> {
                        shareTitle = "Реф. система: пригласил друга с онбординга \"Гарантированные призы\" (М)"
                    }
                    // Referral titles are chosen only by source, and no object attributes are
                    // added; for example, SHARE_FROM_CONTEST_WIDGET yields its own short title,
                    // and an unlisted source yields an empty one.
                    SHARE_TYPE_REFFERAL_LINK -> {
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_REFERRER_APP_BUTTON -> "Реф. система: Пригласил друга с главного шаринга (М)"
                            SHARE_FROM_CONTEST_PROFILE_INVITE_MORE -> "Реф. система: Пригласил друга с экрана \"Пригласите еще Х друзей\" (М)"
                            SHARE_FROM_FINISH_PHASE_WIDGET -> "Реф. система: Пригласил друга с виджета окончания этапа (М)"
                            SHARE_FROM_ACTIVE_PHASE_WIDGET -> "Реф. система: пригласил друга с прогресс-бара в ленте (М)"
                            SHARE_FROM_CONTEST_PROFILE_DISABLED_GUARANTEE -> "Реф. система: Пригласил друга с поп-апа неактивных гарантированных подарков (М)"
                            SHARE_FROM_CONTEST_PROFILE_GUARANTEE -> "Реф. система: пригласил друга с поп-апа финальных призов (М)"
                            SHARE_FROM_CONTEST_PROFILE -> "Реф. система: пригласил друга с веб-вью (М)"
                            SHARE_FROM_CONTEST_WIDGET -> "Упр. реф. пригласил друга (М)"
                            else -> ""
                        }
                    }
                    SHARE_TYPE_APP_ONBOARDING -> {
                        shareTitle = "Поделился приложением с онбординга (М)"
                    }
                    SHARE_TYPE_WELCOME_ONBOARD_FEED -> {
                        shareTitle = "Welcome онбординг: поделился ссылкой (М)"
                    }
                    SHARE_TYPE_WORK_ONBOARDING -> {
                        shareTitle = "Поделился рем. работой с онбординга (М)"
                    }
                    SHARE_TYPE_QUESTION -> {
                        shareTitle = "Поделился вопросом"
                    }
                    // The source picks both the title and the attribute key. The Share entityId is
                    // added only when it is non-null, so a null id leaves the destination as the
                    // only attribute.
                    SHARE_TYPE_DIRECT_LINE -> {
                        shareTitle = when (shareFrom) {
                            SHARE_FROM_DIRECT_LINE_DETAIL -> {
                                shareObjectParamName = "ID вопроса"
                                "Поделился вопросом к прямой линии (М)"
                            }
                            SHARE_FROM_DIRECT_LINE -> {
                                shareObjectParamName = "ID прямой линии"
                                "Поделился прямой линией (М)"
                            }
                            else -> ""
                        }
                        (shareObject as? Share)?.apply { entityId?.also { attr.put(shareObjectParamName, it) } }
                    }
                    // Like the other fixed-title branches, work and petition shares record only
                    // the destination app.
                    SHARE_TYPE_WORK -> {
                        shareTitle = "Поделился рем. работой (М)"
                    }
                    SHARE_TYPE_PETITION -> {
                        shareTitle = "Поделился петицией"
                    }
                    else -> {
                        // An unrecognised or null type still produces an event, with an empty
                        // title.
                        shareTitle = ""
                    }
                }
                // Runs once per ComponentName extra, including when the title is empty.
                StatHelper.logStat(shareTitle, attr)

            } catch (e: Exception) {
                // A failure on one extra is logged and the loop goes on to the remaining keys.
                e.logStackTrace()
            }
        }
    }
}
