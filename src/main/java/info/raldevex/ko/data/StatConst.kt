/*
 * Holds the app's statistics labels: one Kotlin object of compile-time String constants, grouped
 * by screen or feature (push notifications, the events poster, housing and utility payments, the
 * referral system, the news, polls and messages sliders, profile edits, the tutorial). It has no
 * methods and no state beyond these values, so callers read a constant by name and get the Russian
 * text behind it. Most values are full sentences, each describing one user action. A few short
 * ones such as "action", "entity", "источник" (source) and "страница" (page) read as parameter
 * names rather than action labels. Because every member is a const val, the compiler copies each
 * string into the code that uses it.
 */
package info.raldevex.ko.data

/**
 * The const val members are compile-time constants that are read without touching the object
 * instance. An edited value reaches a caller only once that calling code is recompiled, and
 * renaming a member breaks every reference to the old name.
 */
object StatConst {

    //получил пуш
    const val PUSH_RECEIVED = "Пришло push-уведомление"

    //пуш открыт
    const val PUSH_OPENED = "Открыл push-уведомление"
    //Старт
    const val START_APP_USER = "Запуск приложения пользователем"
    //Старт
    const val START_APP_ALL = "Запуск приложения (М)"

    /**
     * These four labels share the prefix "События:" (Events:) and record clicks in an
     * institution's detail card: showing contacts, then its mail, phone and website. The colon
     * after the prefix differs from the period used by the later "События." labels, so the two
     * groups are distinct strings.
     */
    const val EVENT_SHOW_CONTACTS = "События: Клик на кнопку \"Показать контакты\" в детальной карточке (М)"
    const val EVENT_MAIL_CLICK = "События: Кликнул на почту учреждения в детальной карточке (М)"
    const val EVENT_PHONE_CLICK = "События: Кликнул на номер телефона учреждения в детальной карточке (М)"
    const val EVENT_WEB_CLICK = "События: Кликнул на сайт учреждения в детальной карточке (М)"

    /**
     * ACTION_KEY and ENTITY_KEY are short lowercase Latin words, unlike the sentence labels around
     * them, so they read as field names that other values attach to rather than as labels of their
     * own.
     */
    const val ACTION_KEY = "action"
    const val ENTITY_KEY = "entity"

    /**
     * SHARE and the two TYPE_ values are short lowercase Russian nouns (sharing, events, news)
     * rather than sentences.
     */
    const val SHARE   = "шаринг"

    //События
    const val TYPE_EVENTS = "события"
    const val TYPE_NEWS   = "новости"

    /**
     * APP_FROM_FEED and the MOVE_TO_SECTION_ values are snake_case Russian with underscores in
     * place of spaces, a different form from the sentence-style labels, so any exact-text match
     * must keep the underscores.
     */
    const val APP_FROM_FEED = "приложение_из_ленты"

    //Услуги ЖКХ
    const val MOVE_TO_SECTION_JKH = "жкх_переход_в_раздел_из_меню"

    //Иностранцам ЕСIA
    const val FOREIGN_COPIED_TEXT = "Скопировал текст с Pop-Up (М)"
    const val FOREIGN_BUTTON_CLICKED = "Нажал мультиязычную кнопку на экране регистрации (М)"
    const val FOREIGN_RETURN_FROM_POPUP = "Вернулся на экран регистрации с мультиязычного Pop-Up (М)"
    const val FOREIGN_CLICKED_COMPUTER = "Нажал на кнопку \"Воспользуюсь компьютером\" (М)"

    //Собираем данные
    const val JKH_NAVIGATED_TO_DATA_INPUT = "Перешел на страницу Ввода данных"
    /**
     * JKH_NAVIGATED_TO_DATA_INPUT above records opening the data-input page, and this label
     * records a successful entry there. Neither carries the "ЖКХ." prefix that most later housing
     * labels use.
     */
    const val JKH_SUCCESSFUL_DATA_INPUT = "Успешно ввел данные в Вводе данных"

    /**
     * Opening the "About the project" video. The constant name is spelled with a j, and code must
     * refer to it exactly as written.
     */
    const val ABOUT_PROJEKT_PLAY = "Открытие видео \"О проекте\" (М)"

    /**
     * Moving to the menu section from the tab bar. Tab-bar variants for events, messages and the
     * main feed follow with the same _из_таббар ending, while the _из_меню ones record the menu
     * route.
     */
    const val MOVE_TO_SECTION_MENU_TAB_BAR = "переход_в_раздел_меню_из_таббар"

    //Главная плитка
    const val LIKE_MAIN_EVENT = "Виджет на главной"
    //Список
    const val LIKE_LIST_EVENT = "Раздел афиша. Список"
    /**
     * Like sources, as the comment on EVENT_LIKE_PARAM_KEY describes them: the main-screen widget,
     * the events poster list, the search page list, the poster detail and the favourite events
     * list. Each value is a distinct place name, so one key can tell these five origins apart.
     */
    const val LIKE_SEARCH_LIST = "Страница поиска. Список"
    //Деталка
    const val LIKE_DETAIL_EVENT = "Раздел афиша. Деталка"
    //Избранное
    const val LIKE_FAVORITE_LIST_EVENT = "Избранные события. Список"
    //Ключ параметра источника лайка
    const val EVENT_LIKE_PARAM_KEY = "источник"

    //Туториал по созданию сообщения
    const val HELP_BUBBLE_TYPE_SHOW = "Отображение туториала по созданию сообщения: вид (М)"

    /**
     * MOVE_TO_SECTION is the bare stem that the labels below extend with a section name and an
     * origin. For example, MOVE_TO_SECTION_EVENTS is the stem plus "_афиша_из_меню".
     */
    const val MOVE_TO_SECTION = "переход_в_раздел"
    const val MOVE_TO_SECTION_EVENTS = "переход_в_раздел_афиша_из_меню"
    const val MOVE_TO_SECTION_EVENTS_TAB_BAR = "переход_в_раздел_афиша_из_таббар"
    const val MOVE_TO_SECTION_NEWS = "переход_в_раздел_новости_из_меню"
    const val MOVE_TO_SECTION_POLLS = "переход_в_раздел_опросы_из_меню"
    const val MOVE_TO_SECTION_PROPOSALS = "переход_в_раздел_сообщений_из_меню"
    const val MOVE_TO_SECTION_PROPOSALS_TAB_BAR = "переход_в_раздел_сообщений_из_таббар"

    /**
     * The message-creation tutorial labels share one prefix and differ only in the step after the
     * colon: type (HELP_BUBBLE_TYPE_SHOW above), then theme, address and description.
     */
    const val HELP_BUBBLE_THEME_SHOW = "Отображение туториала по созданию сообщения: тема (М)"
    const val HELP_BUBBLE_ADDRESS_SHOW = "Отображение туториала по созданию сообщения: адрес (М)"
    const val HELP_BUBBLE_MESSAGE_SHOW = "Отображение туториала по созданию сообщения: описание (М)"

    const val MOVE_TO_SECTION_FEED_TAB_BAR = "переход_в_раздел_главная_из_таббар"

    /**
     * Housing labels with the "ЖКХ." prefix: sending meter readings, then the debt label being
     * shown and being tapped.
     */
    const val JKH_SEND_COUNTERS = "ЖКХ. Передача счетчиков"
    const val JKH_DEBT_LABEL_SHOWED = "ЖКХ. Отображение ярлыка (М)"
    const val JKH_DEBT_LABEL_CLICKED = "ЖКХ. Нажатие на ярлык (М)"

    /**
     * Opening the meter-reading form, a payment error, a successful payment and opening a
     * supplier's detail card. OPEN_SEND_COUNTERS lacks the "ЖКХ." prefix that its neighbours
     * carry.
     */
    const val OPEN_SEND_COUNTERS = "Открытие формы передачи счетчиков"
    const val JKH_PAY_ERROR = "ЖКХ. Ошибка при оплате"
    const val JKH_PAY_SUCCESS = "ЖКХ. Успешная оплата"
    const val JKH_GO_TO_PRODUCER = "ЖКХ. Открыл деталку поставщика (М)"

    /**
     * Moving to the tourism section from the menu, in the same stem-and-origin form as the other
     * MOVE_TO_SECTION_ labels.
     */
    const val MOVE_TO_SECTION_TOURISM = "переход_в_раздел_туризма_из_меню"

    /**
     * Events header labels: choosing the "calendar" filter, and refreshing events. The related
     * header filters are EVENT_SELECT_TIME and EVENT_SELECT_DATE_INTERVAL further down.
     */
    const val EVENT_OPEN_CALENDAR = "События. Выбрал фильтр \"календарь\" в шапке раздела (М)"
    const val EVENT_REFRESH = "Рефреш события (М)"

    /**
     * Sharing of repair works comes as a start/finish pair plus an onboarding that is shown,
     * hidden or finished. A share completed from the onboarding has its own label,
     * WORK_SHARE_ONBOARD_FINISHED, separate from WORK_SHARE_FINISHED.
     */
    const val WORK_SHARE_START = "Начало шаринга рем. работы (М)"
    const val WORK_SHARE_FINISHED = "Поделился рем. работой (М)"
    const val WORK_SHARE_ONBOARD_SHOW = "Отображение онбординга для шаринга рем. работ (М)"
    const val WORK_SHARE_ONBOARD_HIDE = "Скрыл онбординг для шаринга рем. работы (М)"
    const val WORK_SHARE_ONBOARD_FINISHED = "Поделился рем. работой с онбординга (М)"

    /**
     * The "For you" onboarding is shown, hidden, or used to go to the "For you" tab.
     * MAIN_ROUTE_BANNER_CLICKED names a different onboarding, "Important for you".
     */
    const val ONBOARDING_FOR_YOU_SHOWED = "Отображение онбординга \"Для вас\" (М)"
    const val ONBOARDING_FOR_YOU_HIDE = "Скрыл онбординг \"Для вас\" (М)"
    const val ONBOARDING_FOR_YOU_CLICKED = "Перешел во вкладку \"Для вас\" с онбординга (М)"
    const val MAIN_ROUTE_BANNER_CLICKED = "Нажатие на онбординг \"Важно для вас\" (М)"

    //Онбординг телеграмм-канала
    const val WELCOME_TELEGRAM_ONBOARDING_SHOWED = "Отображение онбординга телеграмм-канал (М)"
    /**
     * The hide label has no space before "(М)", unlike the other two in this group, so matching
     * against it needs the exact text.
     */
    const val WELCOME_TELEGRAM_ONBOARDING_HIDE = "Скрыл онбординг телеграмм-канал(М)"
    const val WELCOME_TELEGRAM_ONBOARDING_CLICKED = "Переход в ТГ с онбординга телеграмм-канал (М)"
    const val WELCOME_ONBOARD_SHARE_FINISH = "Welcome онбординг: поделился ссылкой (М)"

    //Главные вкладки
    const val MAIN_TAB_NEWS_POLLS = "Открыти раздела \"Новости/опросы\" из табов (М)"
    /**
     * Opening main sections from the tabs. MAIN_TAB_PROPOSALS is the one of the three without "из
     * табов" in its text.
     */
    const val MAIN_TAB_PROPOSALS = "Открытие раздела \"Сообщения\" (М)"
    const val MAIN_TAB_EVENTS = "Открытие раздела \"События\" из табов (М)"

    //Шаринг приложения
    const val MAIN_APP_SHARING_HIDE = "Скрыл онбординг для шаринга приложения (М)"
    /**
     * App-sharing onboarding: shown, hidden, and a successful share from it. The "shown" label is
     * the one whose constant name has no suffix.
     */
    const val MAIN_APP_SHARING = "Отображение онбординга для шаринга приложения (М)"
    const val MAIN_APP_SHARED_SUCCESS = "Поделился приложением с онбординга (М)"

    //Гарантированные призы

    const val REF_ONBOARDING_PRIZE_HIDE = "Реф. система: скрыл онбординг \"Поздравляем с победой\" (М)"
    /**
     * Referral-system ("Реф. система:") labels for two onboardings, "Congratulations on winning"
     * and "Guaranteed prizes". The guaranteed-prizes one also has a click that leads to sharing
     * and a completed invite.
     */
    const val REF_GUARANTEE_HIDE = "Реф. система: скрыл онбординг \"Гарантированные призы\" (М)"
    const val REF_ONBOARDING_PRIZE_SHOW = "Реф. система: отображение онбординга \"Поздравляем с победой\" (М)"
    const val REF_GUARANTEE_SHOWED = "Реф. система: отображение онбординга \"Гарантированные призы\" (М)"
    const val REF_GUARANTEE_CLICKED = "Реф. система: переход на шаринг с онбординга \"Гарантированные призы\" (М)"
    const val REF_GUARANTEE_SHARED_SUCCESS = "Реф. система: пригласил друга с онбординга \"Гарантированные призы\" (М)"

    /**
     * Registration through the referral system. The labels below cover the web view reached from
     * the contest widget or the onboarding, and the first referral onboarding being shown or
     * hidden.
     */
    const val REF_REGISTRATION = "Реф. система: регистрация (М)"
    //Реф приложения
    //Переход на веб-вью с виджета
    const val REF_CONTEST_WIDGET_CLICKED = "Реф. система: переход на веб-вью с виджета (М)"
    //Переход на веб-вью с онбординга
    const val REF_ONBOARD_CLICKED = "Реф. система: переход на веб-вью с онбординга (М)"
    //Онбординг реф. системы
    const val REF_ONBOARDING_HIDE = "Реф. система: скрыл первый  онбординг (М)"
    //Онбординг реф. системы
    const val REF_ONBOARDING_SHOWED = "Реф. система: отображение первого онбординга (М)"

    //Реф. система.Уведомления о результатах.Попап на главной
    const val REF_POPUP_LIKE_ROUT = "Реф. система: Переход на веб вью с поп-апа лайка контента (М)"
    /**
     * Pop-up after liking content: going to the web view, hiding, and showing. The
     * evaluate-message pop-up below has a share start and a completed invite instead of a web view
     * route.
     */
    const val REF_POPUP_LIKE_HIDE = "Реф. система: Скрыл поп-ап лайка контента (М)"
    const val REF_POPUP_LIKE_SHOW = "Реф. система: Отображение поп-апа после лайка контента (М)"
    //Реф. система.Уведомления о результатах.Оценка сообщения

    const val REF_POPUP_EVALUATE_HIDE = "Реф. система:Скрыл поп-ап оценки сообщения (М)"
    /**
     * REF_POPUP_EVALUATE_HIDE just above has no space after the colon, unlike these three, and
     * that difference is part of its value.
     */
    const val REF_POPUP_EVALUATE_SHARE_START = "Реф. система: Переход на шаринг с поп-апа оценки сообщения (М)"
    const val REF_POPUP_EVALUATE_SHARE_FINISH = "Реф. система: Пригласил друга с поп-апа оценки сообщения (М)"
    const val REF_POPUP_EVALUATE_SHOW = "Реф. система: Отображение поп-апа после оценки сообщения (М)"

    //РЕФ. Шаринг
    const val REF_FINISH_WIDGET_SHARE_START = "Реф. система: Переход на шаринг с виджета окончания этапа (М)"
    /**
     * Sharing from the referral web view, as a start and finished pair. Each referral share group
     * here has a "Переход на шаринг" start label paired with a "Пригласил друга" finish label.
     */
    const val REF_WEBVIEW_SHARE_START = "Реф. система: переход на шаринг с веб-вью (М)"
    const val REF_WEBVIEW_SHARE_FINISHED = "Реф. система: пригласил друга с веб-вью (М)"

    /**
     * The widget pair is split: its start label REF_FINISH_WIDGET_SHARE_START sits above the web
     * view pair, and its finish label REF_FINISH_WIDGET_SHARE_FINISH sits after this main-sharing
     * pair.
     */
    const val REF_FINISH_APP_SHARE_START = "Реф. система: Переход на шаринг с главного шаринга (М)"
    const val REF_FINISH_APP_SHARE_FINISH = "Реф. система: Пригласил друга с главного шаринга (М)"
    const val REF_FINISH_WIDGET_SHARE_FINISH = "Реф. система: Пригласил друга с виджета окончания этапа (М)"

    /**
     * Sharing from the pop-up of inactive guaranteed gifts. The final-prizes pop-up and the
     * "Invite X more friends" screen below use the same start/finished naming.
     */
    const val REF_WEBVIEW_SHARE_DISABLED_GUARANTEE_START = "Реф. система: Переход на шаринг с поп-апа неактивных гарантированных подарков (М)"
    const val REF_WEBVIEW_SHARE_DISABLED_GUARANTEE_FINISHED = "Реф. система: Пригласил друга с поп-апа неактивных гарантированных подарков (М)"

    const val REF_WEBVIEW_POPUP_SHARE_START = "Реф. система: переход на шаринг с поп-апа финальных призов (М)"
    const val REF_WEBVIEW_POPUP_SHARE_FINISHED = "Реф. система: пригласил друга с поп-апа финальных призов (М)"

    const val REF_WEBVIEW_SHARE_MORE_START = "Реф. система: Переход на шаринг с экрана \"Пригласите еще Х друзей\" (М)"
    const val REF_WEBVIEW_SHARE_MORE_FINISHED = "Реф. система: Пригласил друга с экрана \"Пригласите еще Х друзей\" (М)"

    /**
     * Progress bar in the feed: share start, invite, and the rating click that goes to the web
     * view. The next two labels cover the purple widget's "look" button and its web view route.
     */
    const val REF_ACTIVE_PHASE_SHARE_START = "Реф. система: переход на шаринг с прогресс-бара в ленте (М)"
    const val REF_ACTIVE_PHASE_SHARE_FINISHED = "Реф. система: пригласил друга с прогресс-бара в ленте (М)"
    const val REF_ACTIVE_PHASE_RATING_CLICKED = "Реф. система: переход на веб-вью с прогресс-бара (М)"

    const val REF_LOOK_FINISH_PHASE_CLICKED = "Реф. система: нажал \"смотреть\" с фиолетового виджета (М)"
    const val REF_FINISH_PHASE_CLICKED = "Реф. система: переход на веб-вью с фиолетового виджета (М)"

    /**
     * Events tag labels: choosing a tag in the header filters or on the tags onboarding, scrolling
     * the header tags, enabling notifications, and the "turn on push" and "choose favourite tags"
     * onboardings being shown, hidden or clicked. EVENT_TAGS_ONBOARD_HIDE carries doubled spaces,
     * and two "displayed" labels have no space before "(М)"; those spaces are part of each string.
     */
    const val EVENT_TAG_CLICK = "События. Выбрал тег в фильтрах в шапке раздела (М)"
    const val EVENT_TAGS_TAG_CLICK = "События. Выбрал тег на онбординге с тегами (М)"
    const val EVENT_TAGS_SCROLLED = "События. Скролл тегов в шапке раздела (М)"
    const val EVENT_TAGS_PUSH_ENABLE = "События. Пользователь включил уведомления (М)"
    const val EVENT_TAGS_ONBOARD_PUSH_SHOW = "События. Онбординг \"Включи пуши\" отображен на экране(М)"
    const val EVENT_TAGS_ONBOARD_PUSH_HIDE = "События. Скрыл онбординг \"включи пуши\" (М)"
    const val EVENT_TAGS_ONBOARD_SHOW = "События. Онбординг \"Выбери любимые теги\" отображен на экране(М)"
    const val EVENT_TAGS_ONBOARD_HIDE = "События.  Скрыл онбординг \"выбери теги\"  (М)"
    const val EVENT_TAGS_ONBOARD_CLICK = "События. Нажатие кнопки \"выбрать\" на онбординге с тегами (М)"
    const val EVENT_TAGS_ONBOARD_PUSH_CLICK = "События. Нажатие кнопки \"включить уведомления\" (М)"

    /**
     * Address information in housing services. Unlike most "ЖКХ." labels, it has no "(М)" suffix.
     */
    const val JKH_ADDRESS_INFO = "ЖКХ. Информация об адресе"

    /**
     * Steps of a housing payment: opening the account detail, picking the month, picking the
     * supplier, and starting payment through the Faster Payments System (СБП).
     */
    const val JKH_ACCOUNT_DETAIL_OPEN = "ЖКХ. Открыл деталку счета (М)"
    const val JKH_MONTH_SELECTED = "ЖКХ. Выбрал месяц для оплаты (М)"
    const val JKH_PRODUCER_SELECTED = "ЖКХ. Выбрал поставщика для оплаты (М)"
    const val JKH_PAY_TYPE_SBP = "ЖКХ. Начало оплаты через СБП (М)"

    //Оплата счетов ЖКХ
    const val JKH_CHANGE_PAY_TYPE = "ЖКХ. Смена типа оплаты (М)"
    /**
     * Payment-type and wallet labels: changing the payment type, Sber Pay finish and start, Google
     * Pay start, opening the "Payments" history tab, and the receipt window with its e-mail and
     * PDF outcomes. JKH_GPAY_START has no matching finish label in this object.
     */
    const val JKH_SBERPAY_FINISH = "ЖКХ. Успешная оплата через Sber Pay (М)"
    const val JKH_SBERPAY_START = "ЖКХ. Оплата через Sber Pay начало (М)"
    const val JKH_GPAY_START = "ЖКХ. Оплата через Google Pay"
    const val JKH_HISTORY_TAB_OPEN = "ЖКХ. Открыл вкладку \"Платежи\" (М)"
    const val JKH_CHECK_SAVE_CLICKED = "ЖКХ. Открытие окна по сохранению чека (М)"
    const val JKH_CHECK_SAVE_EMAIL_CLICKED = "ЖКХ. Получил чек на эл. почту (М)"
    const val JKH_CHECK_SAVE_PDF_CLICKED = "ЖКХ. Получил чек на пдф. (М)"

    /**
     * Web view close and open, and event search success and failure. The two web view labels end
     * in a period and have no "(М)" suffix.
     */
    const val CLOSE_WEBVIEW = "Закрыл вебвью."
    const val OPEN_WEBVIEW  = "Открыл вебвью."
    const val SUCCESSFUL_SEARCH = "Событие успешно нашлось(М)"
    const val UNSUCCESSFUL_SEARCH = "Событие не обнаружено в поиске (М)"

    /**
     * The SBP onboarding: shown, closed, and the "Great" button. The close and button labels
     * repeat the shown label's text and add a word after a colon.
     */
    const val JKH_ONBOARD_SBP_SHOWED = "ЖКХ. Отображение онбординга СБП (М)"
    const val JKH_ONBOARD_SBP_CLOSE = "ЖКХ. Отображение онбординга СБП: закрыт (М)"
    const val JKH_ONBOARD_SBP_BTN_CLICKED = "ЖКХ. Отображение онбординга СБП: отлично (М)"

    //Онбординг "Для вас"
    const val OPEN_EXTRA_EVENTS_FROM_MAIN_FEED = "Открытие вкладки событий \"Для вас\" с ленты (М)"


    //Избранное на МП
    const val OPEN_FAVORITE_EVENT = "Избранное. Открыл раздел МП"
    /**
     * City-planning labels for the list: opening the section and a card, favourite add/remove, and
     * like and dislike add/remove. The GRDPLAN_ group below repeats these actions inside the
     * detail card, marked by "Детальная карточка." in the text, so list and card stay separate
     * strings.
     */
    const val GRDPLANS_OPEN_ALL = "Открытие раздела \"Градостроительные планы\""
    const val GRDPLANS_OPEN_CARD = "Градостроительные планы. Открытие карточки объекта"
    const val GRDPLANS_FAVORITE_ADD = "Градостроительные планы. Добавить в избранное"
    const val GRDPLANS_FAVORITE_REMOVE = "Градостроительные планы. Убрать из избранного"
    const val GRDPLANS_DISLIKE_ADD = "Градостроительные планы. Дизлайк объекту добавлен"
    const val GRDPLANS_DISLIKE_REMOVE = "Градостроительные планы. Дизлайк объекту снят"
    const val GRDPLANS_LIKE_ADD = "Градостроительные планы. Лайк объекту добавлен"
    const val GRDPLANS_LIKE_REMOVE = "Градостроительные планы. Лайк объекту снят"

    const val GRDPLAN_LIKE_ADD = "Градостроительные планы. Детальная карточка. Лайк объекту добавлен"
    const val GRDPLAN_LIKE_REMOVE = "Градостроительные планы. Детальная карточка. Лайк объекту снят"
    const val GRDPLAN_DISLIKE_ADD = "Градостроительные планы. Детальная карточка. Дизлайк объекту добавлен"
    const val GRDPLAN_DISLIKE_REMOVE = "Градостроительные планы. Детальная карточка. Дизлайк объекту снят"
    const val GRDPLAN_FAVORITE_ADD = "Градостроительные планы. Детальная карточка. Добавить в избранное"
    const val GRDPLAN_FAVORITE_REMOVE = "Градостроительные планы. Детальная карточка. Убрать из избранного"
    const val GRDPLAN_COMMENT_LIKE = "Градостроительные планы. Лайк комментария (M)"
    const val GRDPLAN_COMMENT_DISLIKE = "Градостроительные планы. Дизлайк комментария (M)"
    const val GRDPLAN_COMMENT_REPLY = "Градостроительные планы. Ответ на комментарий (M)"
    /**
     * The tab-switch and filter labels name the section "Развитие Кузбасса" rather than city
     * planning. Their constant prefix GRADPLANS_ differs from GRDPLANS_ by one letter.
     */
    const val GRADPLANS_TAB = "Переключил вкладку в разделе \"Развитие Кузбасса\" (М)"
    const val GRADPLANS_FILTERS = "Воспользовался фильтрами Развития Кузбасса (М)"
    /**
     * Both favourite event add and remove values end with a space, which is part of the value, so
     * a comparison against the text without it will not match.
     */
    const val FAVORITE_LIKE_EVENT = "Избранное. Добавил событие в раздел МП "
    const val FAVORITE_UNLIKE_EVENT = "Избранное. Удалил событие из раздела МП "
    const val FAVORITE_EVENT_SCROLL = "Избранное. Скролл ленты событий МП"
    const val SHOW_FAVORITE_OVERLAY = "Избранное. Ознакомился с разделом МП"


    /**
     * Comment labels: new filters applied on polls or news, tapping an active link (that value
     * also ends with a space), opening the comment menu, complaining, hiding or showing an
     * author's comments, and start, cancel and success of editing a comment or a message.
     */
    const val COMMENT_POLL_FILTER_CLICKED = "Применил новые фильтры: опросы (М)"
    const val COMMENT_NEWS_FILTER_CLICKED = "Применил новые фильтры: новости (М)"
    const val COMMENT_LINK_CLICKED = "Нажал на активную ссылку в комментариях (М) "
    const val COMMENT_MENU_CLICKED = "Комментарии. Открыть меню (М)"
    const val COMMENT_MENU_COMPLAIN = "Комментарии. Пожаловаться (М)"
    const val COMMENT_MENU_AUTHOR_BAN = "Комментарии. Скрыть комментарии автора (М)"
    const val COMMENT_MENU_AUTHOR_UNBAN = "Комментарии. Показать комментарии автора (М)"
    const val CANCEL_EDIT_COMMENT = "Отмена редактирования комментария (М)"
    const val CANCEL_EDIT_PROPOSAL = "Отмена редактирования сообщения (М)"
    const val START_EDIT_COMMENT = "Начало редактирования комментария (М)"
    const val START_EDIT_PROPOSAL = "Начало редактирования сообщения (М)"
    const val EDIT_COMMENT_SUCCESS = "Успешное радактирование комментария (М)"
    const val EDIT_PROPOSAL_SUCCESS = "Успешное радактирование сообщения (М)"

    //Изображения в комментариях
    const val IMAGE_TO_COMMENT_START = "Начало прикрепления изображения к комментарию (М)"
    /**
     * Images in comments: start of attaching, then attached, deleted and opened.
     */
    const val IMAGE_TO_COMMENT_FINISH = "Прикрепил изображение к комментарию (М)"
    const val IMAGE_TO_COMMENT_DELETE = "Удалил изображение из комментария (М)"
    const val IMAGE_TO_COMMENT_OPEN = "Открыл изображение к комментарию (М)"

    //Поиск
    const val ENTER_KEYWORD_SEARCH = "Поиск по ключевым словам (М)"
    /**
     * Search labels: keyword search and the "find" tap.
     */
    const val TAP_TO_SEARCH_WITH_KEYWORD = "Нажал найти в поиске (М)"

    //В избранное
    const val PROPOSALS_FAVORITE_TAB ="Открытие вкладки \"Избранное\""
    /**
     * Favourite messages: opening the "Favourites" tab, adding from the detail, list or slider,
     * and removing. Where an add came from is carried by which constant is used, while removal has
     * a single label.
     */
    const val PROPOSAL_TO_FAVORITE_DETAIL ="Добавил сообщение в избранное из деталки (М)"
    const val PROPOSAL_TO_FAVORITE_LIST ="Добавил сообщение в избранное из списка (М)"
    const val PROPOSAL_TO_FAVORITE_SLIDER = "Добавил сообщение в избранное из слайдера (М)"
    const val REMOVE_PROPOSAL_FROM_FAVORITE = "Убрал из избранного сообщение (М)"

    //Обращение Губернатора
    const val GUBER_WIDGET_SHOWED = "Виджет \"Обращение Губернатора к 300 летию\" отображен на экране (М)"
    /**
     * Governor's address widget for the 300th anniversary: shown, going to video reports, detail
     * opened, site opened, video from the detail, the PDF document, and expanding or collapsing
     * all video reports.
     */
    const val GUBER_WIDGET_TO_VIDEO = "Переход на видеоотчеты с виджета \"Обращение Губернатора\" (М)"
    const val GUBER_DETAIL_OPEN = "Открытие детальной карточки \"Обращение Губернатора к 300 летию\" (М)"
    const val GUBER_SITE_OPEN = "Переход на сайт, посвещенный 300 летию Кузбасса (М)"
    const val GUBER_DETAIL_TO_VIDEO = "Открытие видеоотчетов с карточки \"Обращение Губернатора\" (М)"
    const val GUBER_PDF_OPEN = "Открытие документа по 300 летию Кузбасса (М)"
    const val GUBER_OPEN_ALL = "Открыть все видеоотчеты (М)"
    const val GUBER_CLOSE_ALL = "Свернуть видеоотчеты (М)"
    
    /**
     * Video reports from the "Mayor's address" card. Its text mirrors GUBER_DETAIL_TO_VIDEO with a
     * different card name.
     */
    const val MAYOR_WIDGET_TO_VIDEO = "Открытие видеоотчетов с карточки \"Обращение мэра\" (М)"
    //Новости
    const val SLIDER_NEWS_SHOWED = "Слайдер с новостями отображен в ленте (М)"
    /**
     * News slider in the feed: shown, opened, scrolled, liked and unliked, back, comment liked and
     * disliked, commented and replied. The last four labels cover news likes and unlikes from the
     * list and the detail card, outside the slider.
     */
    const val SLIDER_NEWS_DETAIL_OPEN = "Открытие слайдера новостей с ленты (М)"
    const val SLIDER_NEWS_SCROLL = "Горизонтальный скролл слайдера новостей (М)"
    const val SLIDER_NEWS_LIKE = "Лайк новости из слайдера (М)"
    const val SLIDER_NEWS_DISLIKE = "Снял лайк новости из слайдера (М)"
    const val SLIDER_NEWS_DETAIL_BACK = "Выход назад из слайдера новости (М)"
    const val SLIDER_NEWS_COMMENT_LIKE = "Поставил лайк комментарию новости из слайдера (М)"
    const val SLIDER_NEWS_COMMENT_DISLIKE = "Поставил дизлайк комментарию новости из слайдера (М)"
    const val SLIDER_NEWS_SEND_COMMENT = "Комментирование новости из слайдера (М)"
    const val SLIDER_NEWS_COMMENT_REPLIED = "Ответил на комментарий новости из слайдера (М)"
    const val NEWS_LIST_LIKE = "Лайк новости из списка (М)"
    const val NEWS_LIST_DISLIKE = "Снял лайк новости из общего списка (М)"
    const val NEWS_DETAIL_LIKE = "Лайк новости из деталки (М)"
    const val NEWS_DETAIL_DISLIKE = "Снял лайк новости из детальной карточки (М)"

    //Опросы
    const val SLIDER_POLLS_OPEN_ALL = "Открытие всех опросов из слайдера (М)"
    /**
     * Polls use the news slider layout, with one extra label, SLIDER_POLLS_OPEN_ALL, above.
     */
    const val SLIDER_POLLS_SHOWED = "Слайдер с опросами отображен в ленте (М)"
    const val SLIDER_POLL_DETAIL_OPEN = "Открытие слайдера опросов с ленты (М)"
    const val SLIDER_POLL_SCROLL = "Горизонтальный скролл слайдера опросов (М)"
    const val SLIDER_POLL_LIKE = "Лайк опроса из слайдера (М)"
    const val SLIDER_POLL_DISLIKE = "Cнял лайк опроса из слайдера (М)"
    const val SLIDER_POLL_DETAIL_BACK = "Выход назад из слайдера опросов (М)"
    const val SLIDER_POLLS_COMMENT_LIKE = "Поставил лайк комментарию опроса из слайдера (М)"
    const val SLIDER_POLLS_COMMENT_DISLIKE = "Поставил дизлайк комментарию опросу из слайдера (М)"
    const val SLIDER_POLLS_SEND_COMMENT = "Комментирование опроса из слайдера (М)"
    const val SLIDER_POLLS_COMMENT_REPLIED = "Ответил на комментарий опроса из слайдера (М)"
    const val POLL_LIST_LIKE = "Лайк опроса из списка (М)"
    const val POLL_LIST_DISLIKE = "Cнял лайк опроса из общего списка (М)"
    const val POLL_DETAIL_LIKE = "Лайк опроса из деталки (М)"
    const val POLL_DETAIL_DISLIKE = "Cнял лайк опроса из детальной карточки (М)"

    //Сообщения
    const val SLIDER_PROPOSALS_SHOWED ="Слайдер с сообщениями отображен в ленте (М)"
    /**
     * The messages slider repeats the news slider actions with an "open all" label, and has no
     * list or detail likes.
     */
    const val SLIDER_PROPOSAL_OPEN_ALL ="Открытие всех сообщений из слайдера (М)"
    const val SLIDER_PROPOSALS_DETAIL_OPEN ="Открытие слайдера сообщений с ленты (М)"
    const val SLIDER_PROPOSALS_SCROLL ="Горизонтальный скролл слайдера сообщения (М)"
    const val SLIDER_PROPOSALS_LIKE ="Лайк сообщения из слайдера (М)"
    const val SLIDER_PROPOSALS_DISLIKE ="Снял лайк сообщению из слайдера (М)"
    const val SLIDER_PROPOSALS_DETAIL_BACK ="Выход назад из слайдера сообщений (М)"
    const val SLIDER_PROPOSALS_COMMENT_LIKE ="Поставил лайк комментарию сообщения из слайдера (М)"
    const val SLIDER_PROPOSALS_COMMENT_DISLIKE ="Поставил дизлайк комментарию сообщения из слайдера (М)"
    const val SLIDER_PROPOSALS_SEND_COMMENT ="Комментирование сообщения из слайдера (М)"
    const val SLIDER_PROPOSALS_COMMENT_REPLIED ="Ответил на комментарий сообщния из слайдера (М)"

    //Общие глобальные события

    const val GEOFENCE = "Geofence"

    /**
     * Event filters: chose, applied, dropped, opened. Only the first has no "(М)" suffix.
     */
    const val EVENT_FILTERS_CHOOSE = "Выбрал фильтры к событиям"
    const val EVENT_FILTERS_APPLIED = "Применил фильтры к событиям (М)"
    const val EVENT_FILTERS_DROPED = "Сбросил фильтры к событиям (М)"
    const val EVENT_FILTERS_OPENED = "Открыл фильтры к событиям (М)"

    /**
     * Assorted event labels: scrolling popular search results, tapping the events poster from the
     * feed, opening an event from the detail scroll, opening a deep link, opening event cards from
     * search or the popular section, and the simplified referral share start, web view and invite.
     */
    const val SCROLL_POPULAR_EVENTS = "Скролл событий в поиске популярных (М)"
    const val OPEN_EVENTS_FROM_FEED_TITLE = "Событие.Нажал на Афишу мероприятий(М)"
    const val OPEN_EVENT_FROM_FEED= "Событие. Открыл событие из скролла деталки (М)"
    const val OPEN_DEEPLINK = "Открыл диплинк."
    const val OPEN_EVENT_FROM_SEARCH = "Открытие карточки событий из поиска (М)"
    const val OPEN_POPULAR_EVENT_FROM_SEARCH = "Открытие карточки событий из раздела популярные (М)"
    const val EASY_REF_SHARE_START = "Упр. реф. переход на шаринг (М)"
    const val EASY_REF_GO_TO_WV = "Упр. реф. переход на веб вью (М)"
    const val EASY_REF_SHARE_FINISH = "Упр. реф. пригласил друга (М)"

    //Прямая линия
    const val DIRECT_LINE_NAME_CHANGE = "Успешное изменение имени в карточке вопроса прямой линии (М)"
    /**
     * Direct line question card: successful changes to first name, last name, patronymic and
     * phone; input of the living address and the problem place; the Cyrillic-only full-name error;
     * the "living address matches problem place" checkbox; and copying the question number.
     */
    const val DIRECT_LINE_LAST_NAME_CHANGE = "Успешное изменение фамилии в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_PATRONIMYC_CHANGE = "Успешное изменение отчества в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_PHONE_CHANGE = "Успешное изменение номера телефона в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_PROFILE_ADDRESS_CHANGE = "Ввод адреса проживания в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_ISSUE_ADDRESS_CHANGE = "Ввод места проблемы в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_FIO_INVALID = "Ошибка \"внесите корректные данные ФИО русскими буквами\" в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_CHECKBOX_CLICKED = "Выбрал \"адрес проживания совпадает с местом проблемы\" в карточке вопроса прямой линии (М)"
    const val DIRECT_LINE_QUESTION_ID_COPIED = "Скопировал номер вопроса к прямой линии (М)"



    /**
     * Opening the profile from the feed to add an address.
     */
    const val OPEN_ADD_ADDRESS_FROM_FEEDS = "Открытие профиля для добавления адреса с ленты"

    /**
     * Profile edits: avatar and patronymic have start and success pairs. Last name, first name,
     * town, email, phone and street have only an attempt label, and avatar deletion has only a
     * success label.
     */
    const val PROFILE_START_CHANGE_AVATAR ="Профиль. Попытка изменения фото (М)"
    const val PROFILE_END_CHANGE_AVATAR ="Профиль. Успешное изменение фото (М)"
    const val PROFILE_START_CHANGE_PATRONYMIC ="Профиль. Попытка изменить отчество (М)"
    const val PROFILE_END_CHANGE_PATRONYMIC ="Профиль. Успешное изменение отчества (М)"
    const val PROFILE_CHANGE_LAST_NAME ="Профиль. Попытка изменения фамилии (М)"
    const val PROFILE_CHANGE_FIRST_NAME ="Профиль. Попытка изменения имени (М)"
    const val PROFILE_CHANGE_TOWN ="Профиль. Попытка изменения населенного пункта (М)"
    const val PROFILE_CHANGE_EMAIL ="Профиль. Попытка изменения почты (М)"
    const val PROFILE_CHANGE_PHONE ="Профиль. Попытка изменения номера (М)"
    const val PROFILE_CHANGE_STREET ="Профиль. Попытка изменения улицы (М)"
    const val PROFILE_DELETE_AVATAR ="Профиль. Успешное удаление фото (М)"


    //jkh
    const val JKH_ADDED_PAYMENT_CARD ="Добавил карту для оплаты"
    /**
     * Housing card labels: a card added (the line above), a linked card removed, and the "Other
     * services" tap.
     */
    const val JKH_REMOVED_LINKED_CARD ="Удалил привязанную карту"
    const val JKH_CLICKED_OTHER_SERVICES ="Нажал на Прочие услуги"

    /**
     * The tags search onboarding is shown, "Continue" is tapped, or it is hidden. These are
     * followed by the event card being opened and the feed's "Events" widget being shown, with its
     * "all" tap and its card tap.
     */
    const val ONBOARDING_TAGS_SEARCH_SHOWED = "Отображение онбординга по поиску тегов (М)"
    const val ONBOARDING_TAGS_SEARCH_CLICKED = "Нажатие кнопки \"Продолжить\" с онбординга по тегам (М)"
    const val ONBOARDING_TAGS_SEARCH_HIDE = "Скрыл онбординг по поиску тегов (М)"
    const val EVENT_CARD_OPEN = "Открытие карточки события (М)"
    const val EVENTS_WIDGET_SHOW = "Виджет \"События\" отображен на экране (М)"
    const val EVENTS_WIDGET_ALL_CLICKED = "Открытие раздела \"События\" с ленты (М)"
    const val EVENTS_WIDGET_CARD_CLICKED = "Открытие карточки события с ленты (М)"


    /**
     * Opening the payment form from the feed, split by whether the address has a debt.
     */
    const val OPEN_DEBT_ADDRESS_FROM_FEED ="Открытие формы оплаты с долгом из ленты"
    const val OPEN_PAID_ADDRESS_FROM_FEED ="Открытие формы оплаты без долга из ленты"



    //Туториал
    const val TUTORIAL_START = "Туториал: Запуск (М)"
    /**
     * Tutorial: launch, begin, finish, back and forward. TUTORIAL_PAGE_ATTR below is a short word
     * (page), like the other keys, and reads as a parameter name next to these labels.
     */
    const val TUTORIAL_BEGIN_CLICKED = "Туториал: Начало (М)"
    const val TUTORIAL_CLICK_END = "Туториал: Завершение (М)"
    const val TUTORIAL_CLICK_BACK = "Туториал: Назад (М)"
    const val TUTORIAL_CLICK_FORWARD = "Туториал: Вперед (М)"

    const val TUTORIAL_PAGE_ATTR = "страница"

    /**
     * Sharing onboardings for news and events, hidden and shown. The news success label is
     * SHARED_NEWS_BY_ONBOARDING further down; the event one is SHARED_EVENT_BY_ONBOARDING here.
     */
    const val NEWS_SHARE_ONBOARD_HIDE = "Скрыл онбординг для шаринга новостей (М)"
    const val NEWS_SHARE_ONBOARD = "Отображение онбординга для шаринга новостей (М)"

    const val SHARED_EVENT_BY_ONBOARDING = "Поделился событием с онбординга (М)"
    const val EVENT_SHARE_ONBOARD_HIDE = "Скрыл онбординг для шаринга события (М)"
    const val EVENT_SHARE_ONBOARD = "Отображение онбординга для шаринга событий (М)"

    //JKH

    const val JKH_OPEN_WITH_PRINT_ADDRESS = "ЖКХ - Адрес (город + улица + дом + квартира)"

    //JKH
    const val JKH_ON_FLASHLIGHT = "Включение фонарика"
    /**
     * A snake_case label for the housing label after a time, while the flashlight label above is a
     * plain phrase.
     */
    const val JKH_LABEL_AFTER_TIME = "жкх_лейбл_спустя_время"

    /**
     * App update onboarding clicked, hidden and shown; then the message tips onboarding, the new
     * share button, and opening events, polls, housing, organisations and news from the burger
     * menu.
     */
    const val APP_UPDATE_ONBOARDING_CLICKED = "Перешел на обновление приложения с онбординга (М)"
    const val APP_UPDATE_ONBOARDING_HIDE = "Скрыл онбординг для обновления приложения (М)"
    const val APP_UPDATE_ONBOARDING_SHOWED = "Отображение онбординга для обновления приложения (М)"
    const val BIG_HELP_ONBOARD_SHOW = "Отображение онбординга с советами по созданию сообщения (М)"
    const val BIG_SHARE_CLICKED = "Поделился событием по новой кнопке (М)"
    const val BIG_HELP_ONBOARD_HIDE = "Скрыл онбордин с советами по созданию сообщения (М)"
    const val BURGER_EVENTS = "Открытие раздела \"События\" с бургера (М)"
    const val BURGER_POLLS = "Открытие раздела \"Опросы\" с бургера (М)"
    const val BURGER_JKH = "ЖКХ. Открыл раздел ЖКХ через бургер (М)"
    const val BURGER_ORGS = "Открытие раздела \"Организации\" с бургера (М)"
    const val BURGER_NEWS = "Открытие раздела \"Новости\" с бургера (М)"

    /**
     * Event sharing comes as start/finished pairs from the list, from the detail card, and from
     * the mini card that is a screenshot of the detail. Two pairs declare finish before start, so
     * the declaration order says nothing about the order of events.
     */
    const val EVENT_SHARE_START = "Начало шаринга события (М)"
    const val EVENT_SHARE_FINISHED = "Поделился событием (М)"

    const val EVENT_DETAIL_SHARE_FINISHED = "Поделился детальной карточкой события (М)"
    const val EVENT_DETAIL_SHARE_START = "Начало шаринга детальной карточки события (М)"

    const val EVENT_DETAIL_SCREENSHOOT_SHARE_FINISH = "Поделился мини карточкой события (М)"
    const val EVENT_DETAIL_SCREENSHOOT_SHARE_START = "Начало шаринга мини карточки события (М)"
    const val EVENT_DETAIL_SHARE_CLICKED = "Нажал на стрелку шаринга в деталке события (М)"
    const val EVENT_DETAIL_TAKE_SCREENSHOOT = "Сделал скриншот детальной карточки события (М)"

    /**
     * Scrolling images in a closed event card. EVENTS_SCROLL_PHOTO further down covers the
     * gallery.
     */
    const val EVENTS_LIST_PHOTO_SCROLL = "Скролл изображений в закрытой карточке события (М)"



    //JKH

    const val JKH_AB_TEST = "ЖКХ. Тип интерфейса (М)"

    //JKH
    const val JKH_CLICKED_PAY_ONBOARDING = "Нажал оплатить в онбординге"
    /**
     * Housing: opening the profile and choosing a bank from the SBP list; then the building chats
     * (Чаты МКД) link and chat.
     */
    const val JKH_GO_TO_PROFILE_CLICKED = "ЖКХ. Открыл профиль (М)"
    const val JKH_SBP_BANK_CLICKED = "ЖКХ. Выбрал банк из списка СБП (М)"
    //MKD
    const val MKD_OPEN_LINK = "Чаты МКД. Переход по ссылке"
    const val MKD_OPEN_CHAT = "Чаты МКД. Переход в чат"

    /**
     * Opening the Polls or News tab, an event card from favourites, and a deep link from sharing.
     */
    const val OPEN_UP_TAB_POLLS = "Открытие вкладки \"Опросы\" (М)"
    const val OPEN_UP_TAB_NEWS = "Открытие вкладки \"Новости\" (М)"
    const val OPEN_DETAIL_EVENT_FROM_FAVORITE = "Избранное. Открыл карточку событий МП"
    const val SHARE_DEEPLINK_ROUTE = "Диплинк с шаринга (М)"

    const val SHARED_NEWS_BY_ONBOARDING = "Поделился новостью с онбординга (М)"

    /**
     * The event comment dislike sits apart from its like, reply and send siblings in the EVENTS
     * group below.
     */
    const val EVENT_COMMENT_DISLIKE = "Поставил дизлайк комментарию к событию (М)"
    const val ENTERED_TAG_NAME = "Ввел название тега (М)"

    //EVENTS
    const val GO_TO_SEARCH = "Нажал поиск в разделе событий (М)"
    const val EVENT_SEND_COMMENT = "Оставил комментарий к событию (М)"
    const val EVENT_COMMENT_REPLIED = "Ответ на комментарий к событию (М)"
    const val EVENT_COMMENT_LIKE = "Поставил лайк комментарию к событию (М)"

    /**
     * Event detail tabs: description here and place in OPEN_EVENT_CONTACT_TOGGLE, plus contacts
     * and feedback buttons below.
     */
    const val OPEN_EVENT_DESCRITION_TOGGLE = "Событие. Открыл вкладку описание (М)"

    //COMMON
    const val CHOOSE_TAG_FROM_LIST = "Выбор тега из списка (М)"
    /**
     * Common tag actions: choosing a tag from a list, tapping one, and opening the all-tags
     * screen. CLICK_TAG_AT_LIST and CLICK_TAG_AT_DETAIL at the end name the closed and detail
     * event card instead.
     */
    const val CLICK_TAG_FROM_LIST = "Нажатие на тег из списка (М)"
    const val OPEN_ALL_TAGS = "Открытие экрана со всеми тегами (М)"

    const val CLICK_EVENT_CONTACT = "Событие. кнопка контакты (М)"
    const val CLICK_EVENT_FEEDBACK_BUTTON = "Событие. кнопка отзыв"

    //EVENTS
    const val CLICK_TO_BUY_TICKET = "Нажал на кнопку Купить билет"
    /**
     * Event actions: full description, "Remind me", back to top, the location filter, "More
     * events", photo open and gallery scroll, tab switch, slider scroll, and stories from the
     * detail card.
     */
    const val CLICK_TO_VIEW_MORE  = "Событие. Открыл полное описание. (M)"
    const val BTN_REMINER_CLICKED = "Нажатие кнопки \"Напомнить мне\" в событии (М)"
    const val BTN_UP_CLICKED = "Вернулся наверх ленты (М)"
    /**
     * CLICK_GEO_FILTER holds a single word, location, rather than a sentence.
     */
    const val CLICK_GEO_FILTER = "Местоположение"
    const val EVENTS_OPEN_MORE = "Открытие раздела \"Больше событий\" (М)"
    const val EVENTS_OPEN_PHOTO = "Открыл фото к событию (М)"
    const val EVENTS_SCROLL_PHOTO = "Скролл галереи в событиях (М)"
    const val EVENT_TAB_CLICKED = "Переключил вкладку в разделе событий (М)"
    const val HORIZONTAL_SCROLL_EVENTS = "Горизонтальный скролл слайдера событий (М)"
    const val OPEN_STORY_FROM_DETAIL = "Открыл видеоистории из детальной карточки."

    /**
     * Showing and hiding the events feed inside the detail card.
     */
    const val SHOW_EVENT_DETAIL_FEED = "Событие.Открыл ленту событий в деталке (М)"
    const val HIDE_EVENT_DETAIL_FEED = "Событие.Скрыл ленту событий в деталке (М)"

    //EVENTS
    const val OPEN_EVENT_CONTACT_TOGGLE = "Событие. Открыл вкладку место (М)"
    /**
     * Header filters: a time filter, and "ok" in the calendar that EVENT_OPEN_CALENDAR records
     * opening.
     */
    const val EVENT_SELECT_TIME = "События. Выбрал временной фильтр в шапке раздела (М)"
    const val EVENT_SELECT_DATE_INTERVAL = "События. Нажал \"ок\" в  календаре фильтров в шапке раздела (М)"

    //COMMON
    const val CLICK_TAG_AT_LIST = "Нажатие на тег закрытой карточки события  (М)"
    /**
     * CLICK_TAG_AT_LIST above has two spaces before "(М)", and those spaces are part of its value.
     */
    const val CLICK_TAG_AT_DETAIL = "Нажатие на тег детальной карточки события (М)"

}
