/*
 * Holds one feed widget as Gson parses it: id, title, subTitle, shortName and priority describe
 * the widget, and each payload field is filled only when the JSON carries that field's serialized
 * key, so payloads whose keys are absent stay null. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor; Gson can then build the object with those defaults,
 * and a missing id or priority reads as 0. The companion object repeats the JSON keys as string
 * constants, so a widget type string can be compared against the same names the fields are read
 * under. The class and most of its members are deprecated in favour of separate data models.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.UniversalWidget
import info.raldevex.ko.data.model.rest.WebWidget
import info.raldevex.ko.data.model.rest.WebWidgetCarousel
import info.raldevex.ko.data.model.rest.contest.Contest
import info.raldevex.ko.data.model.rest.contest.ReferralContest
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.data.model.rest.guber.Mayor
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.vote.VoteMKD
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteModel
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetModel

/**
 * Модель данных для представления виджетов
 */
@Deprecated("Переезд на отдельные модели данных")
data class WidgetFeed(
    /** id виджета */
    var id: Int = 0,
    /** Заголовок для виджета */
    var title: String? = null,
    /** Подзаголовок для виджета */
    @SerializedName("sub_title")
    var subTitle: String? = null,
    /** Короткое наименование */
    @SerializedName("short_name")
    var shortName: String? = null,
    /** Приоритет релевантности */
    var priority: Int = 0,
    /** Модель в счетчике для виджета Кузбасс 300 */
    @Deprecated("")
    @SerializedName("counter")
    var directRouteModel: DirectRouteModel? = null,
    /** Модель виджета для онбординга */
    @Deprecated("")
    @SerializedName("onboarding")
    var pulseWidgetModel: PulseWidgetModel? = null,
    /** Список для виджета с голосованиями */
    @Deprecated("")
    var polls: List<Poll>? = null,
    /** Список для виджета с новостями */
    @Deprecated("")
    var news: List<News>? = null,
    /** Список для виджета с предложениями */
    @Deprecated("")
    var proposals: List<Proposal>? = null,
    /** Список для виджета с контактами организаций */
    @Deprecated("")
    @SerializedName("authorities")
    var organizations: List<Organization>? = null,
    /** Список для виджета с работами */
    @Deprecated("")
    @SerializedName("workmaps")
    var works: List<Work>? = null,
    /** Список для виджета с градпланами */
    @Deprecated("")
    @SerializedName("gradplans")
    var gradPlans: List<UrbanObject>? = null,
    /** Список для виджета с адресами */
    @Deprecated("")
    @SerializedName("jkh")
    var jkhAddresses: List<JkhAddress>? = null,
    /** Список для виджета с удобствами */
    @Deprecated("")
    @SerializedName("village")
    var village: List<MyVillageProblem>? = null,
    /** Прямая линия */
    @Deprecated("")
    @SerializedName(value = "directline", alternate = ["directLine"])
    var directLine: DirectLine? = null,
    /** Слайдеры для виджета онбординга */
    @SerializedName("onboard")
    var slidersFirstCard: SlidersFirstCard? = null,
    /** Обращения к губернатору */
    @Deprecated("")
    @SerializedName("appeal")
    var guber: Guber? = null,
    /** Обращения к мэру */
    @Deprecated("")
    @SerializedName("district_appeal")
    var mayor: Mayor? = null,
    /** Событие */
    @Deprecated("")
    @SerializedName("events")
    var events: List<Event>? = null,
    /** Петиция */
    @Deprecated("")
    var petition: PetitionsWidgetModel? = null,
    /** Конкурс фоток */
    @Deprecated("")
    @SerializedName("referral_images")
    var contest: Contest? = null,
    /** Реферальный контест */
    @Deprecated("")
    @SerializedName("referral_contest")
    var referralContest: ReferralContest? = null,
    /** Данные по устранению заявок в ЖКХ */
    @Deprecated("")
    @SerializedName("jkh_counter")
    var jkhCounters: List<JkhWidgetCounter>? = null,
    /** МКД проекты выборов */
    @Deprecated("")
    @SerializedName("vmkd")
    var voteMkd: VoteMKD? = null,
    /** Deeplink на произвольное изображение */
    @Deprecated("")
    @SerializedName(value = "web_view", alternate = ["deep_link_image", "vmkd_chat"])
    var webWidget: WebWidget? = null,
    /** Карусель ссылок на произвольные изображения */
    @Deprecated("")
    @SerializedName(value = "web_view_carousel")
    var webWidgetCarousel: WebWidgetCarousel? = null,
    /** Универсальный виджет */
    @Deprecated("")
    @SerializedName(value = "resort")
    var universalWidget: UniversalWidget? = null
) {

    // String keys equal to the serialized JSON names of the payload fields above. The constant
    // names follow the widget, not the Kotlin field: MESSAGES_WIDGET_ID is "proposals", the key of
    // proposals, and ORGANIZATIONS_WIDGET_ID is "authorities", the key of organizations.
    companion object {
        /**
         * Same key as pulseWidgetModel's serialized name. It differs from "onboard", which fills
         * slidersFirstCard.
         */
        @Deprecated("")
        const val PULSE_WIDGET_ID = "onboarding"
        @Deprecated("")
        const val POLLS_WIDGET_ID = "polls"
        /**
         * Key that fills directRouteModel; no field is named counter.
         */
        @Deprecated("")
        const val KUZBASS_300_WIDGET_ID = "counter"
        @Deprecated("")
        const val NEWS_WIDGET_ID = "news"
        @Deprecated("")
        const val MESSAGES_WIDGET_ID = "proposals"
        @Deprecated("")
        const val ORGANIZATIONS_WIDGET_ID = "authorities"
        @Deprecated("")
        const val WORKS_WIDGET_ID = "workmaps"
        @Deprecated("")
        const val GRAD_PLANS_WIDGET_ID = "gradplans"
        @Deprecated("")
        const val JKH_WIDGET_ID = "jkh"
        @Deprecated("")
        const val MY_VILLAGE_WIDGET_ID = "village"
        /**
         * Matches only the primary serialized name of directLine. The alternate "directLine"
         * deserializes into the same field but has no constant, so a comparison against this value
         * alone misses that spelling.
         */
        @Deprecated("")
        const val DIRECT_LINE_WIDGET_ID = "directline"
        /**
         * Key that fills guber.
         */
        @Deprecated("")
        const val GUBER_WIDGET = "appeal"
        /**
         * Key that fills mayor.
         */
        @Deprecated("")
        const val MAYOR_WIDGET = "district_appeal"
        @Deprecated("")
        const val EVENTS_WIDGET = "events"
        @Deprecated("")
        const val PETITIONS_WIDGET_ID = "petition"
        /**
         * Key that fills contest, not a field with this name.
         */
        @Deprecated("")
        const val CONTEST_WIDGET = "referral_images"
        @Deprecated("")
        const val CONTEST_PROGRESS_WIDGET = "referral_contest"
        /**
         * Key that fills the jkhCounters list, not the jkhAddresses list under "jkh".
         */
        @Deprecated("")
        const val JKH_COUNTER = "jkh_counter"
        /**
         * Key that fills universalWidget.
         */
        @Deprecated("")
        const val UNIVERSAL_WIDGET = "resort"
        @Deprecated("")
        const val VOTE_MKD = "vmkd"

        /**
         * WEB_VIEW, CHAT_MKD and DEEPLINK all name keys read into the single webWidget field: this
         * one as its primary name, the other two as alternates. A widget sent under any of them
         * therefore yields the same WebWidget, and if more than one appears in an object, Gson
         * keeps the last one it processes.
         */
        @Deprecated("")
        const val WEB_VIEW = "web_view"
        /**
         * Key that fills webWidgetCarousel, separate from the three keys that fill webWidget.
         */
        @Deprecated("")
        const val WEB_VIEW_CAROUSEL = "web_view_carousel"
        /**
         * Alternate serialized name of webWidget. It fills the same field as WEB_VIEW, not a
         * chat-specific field.
         */
        @Deprecated("")
        const val CHAT_MKD = "vmkd_chat"
        /**
         * Alternate serialized name of webWidget, so an object under this key parses exactly like
         * one under WEB_VIEW.
         */
        @Deprecated("")
        const val DEEPLINK = "deep_link_image"
    }
}
