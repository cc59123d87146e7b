package info.raldevex.ko.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment
import info.raldevex.ko.utils.Utils

@Suppress("MemberVisibilityCanBePrivate")
object FbRemoteCfg {

    /**
     * Использовать оплату через ГИС ЖКХ
     */
    val isUseGisJkhPayment get() = getBoolean("is_use_gis_jkh_payment")

    /**
     * Использовать новый виджет ленты на главном экране
     */
    @JvmStatic
    fun isNewMainRibbonWidget() = getBoolean("is_new_main_ribbon_widget_new") || isNewMainRibbonWidgetDebug

    /**
     * This flag only counts in debug builds, and the widget is enabled if either flag is true.
     */
    private val isNewMainRibbonWidgetDebug get() = App.isDebug && getBoolean("is_new_main_ribbon_widget_debug")
    /**
     * Показывать экран-заготовку
     */
    val isShowEmergencyScreen get() = getBoolean("is_show_emergency_screen")

    /**
     * Текст для экрана-заготовки
     */
    val textEmergencyScreen get() = getString("text_emergency_screen")

    val defaultEventsTab get() = getString("events_default_tab_selected")

    /**
     * Таймауты для онбординга
     */
    val onboardingTimeouts get() = getString("onboarding_timeouts")

    /**
     * Таймаут ожидания push уведомления после аутентификации
     */
    val waitAuthPushTimeouts get() = getLong("wait_auth_push_timeout", 5000L)

    /**
     * Массив из допустимых доменов мыла
     * @param def список на случай, если запись FB отсутствует.
     *
     * Значения через запятую:
     * <code>ru,su,рф</code>
     */
    @JvmStatic
    fun allowedMailDomains(def: List<String>) : List<String> {
        // A value of " ru, ,su " gives [ru, su]. An unset key splits to one empty item, which the
        // filter drops, so the result is def.
        val list = getString("allowed_mail_domains")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        return if(list.isEmpty()) def else list
    }

    @JvmStatic
    fun allowedMailDomains() = allowedMailDomains(listOf("ru", "su", "рф"))

    /**
     * Управляем видимостью меню Объектов городской инфраструктуры
     */
    val isShowMenuUrbanObjects get() = !getBoolean("is_hide_menu_urban_objects")

    /**
     * Количество проверок на валидность, после которого не попытаемся открыть ссылку
     */
    fun maxCountCheckEnableDeeplink() = getLong("max_count_check_enable_deeplink", 1L)

    /**
     * Опциональный ключ для параметра запроса с номером транзакции
     */
    val orderIdQueryKey get() = getString("order_id_query_key", "mdOrder")

    /**
     * Период обновления списка активных платежных зон,
     * для перехода в гибридное оформление лицевого счета.
     */
    val lastActiveZonesTtl
        get() = getLong("last_geo_zones_ttl", 60 * 60_000L) // default 1 hour

    /**
     * Ключи для карт
     * ```
     * <pre>{
     *   "api_key": "<API_KEY>",
     *   "suggest_api_key": "<SUGGEST_API_KEY>",
     *   "geocod_api_key": "<GEOCODER_API_KEY>"
     * }</pre>
     * ```
     */
    val yandexKeys get() = getJsonObject("yandex_maps_keys")

    /**
     * Поле содержит хранилище настраиваемых правил проверки ссылок
     * для <i>defaultLinkHandler</i>
     */
    val validatorRulesJson get() = getJsonObject("links_validator_rules")

    /**
     * Описание отображения кнопок меню
     *
     * <samp><pre>
     *     {"defaultShow": true, "0": false, ..., "9": true }
     * </pre></samp>
     * где:
     * <ul>
     *     <li>каждой цифре соответствует свой пункт главного меню</li>
     *     <li>относительно пункта задается настройка видимости, по умолчанию (defaultShow)</li>
     *     <li>если defaultShow отсутствует, то трактовать его как true</li>
     * </ul>
     */
    val menuButtonsStateJson get() = getJsonObject("menu_buttons_state")

    /**
     * Количество показов отдельной сторис
     */
    val storiesShowCount get() = getString("stories_show_count").toFloatOrNull() ?: 4.3f

    /**
     * Список правил для транслитерации с Русского на Английский
     */
    val translitterRules get() = getJsonObject("transliteration_rules")

    private val fbRemoteCfg by lazy {
        val remoteCfg =  FirebaseRemoteConfig.getInstance()
        val cfg = FirebaseRemoteConfigSettings.Builder()
                .apply {
                    // The minimum fetch interval is 60 seconds in debug builds and 900 seconds
                    // otherwise.
                    minimumFetchIntervalInSeconds = if(App.isDebug) 60 else 60 * 15L
                }
                .build()
        // The fetch and the settings update are both asynchronous and neither is awaited. Getters
        // return previously activated values, or defaults, until a fetch activates.
        remoteCfg.fetchAndActivate()
        remoteCfg.setConfigSettingsAsync(cfg)
        remoteCfg
    }

    @JvmStatic
    fun init() {
        // Reading the lazy property forces the instance to be created.
        fbRemoteCfg // пинает лениво создание fbRemoteCfg
    }

    private fun getString(key: String, def: String? = null) : String {
         val value = fbRemoteCfg.getString(key)
            .trim()
        // The default applies only when the trimmed value is empty, for example an unset key.
        // Without a default the caller gets an empty string.
        return if (value.isEmpty() && def != null) def else value
    }

    private fun getBoolean(name: String) : Boolean {
        return fbRemoteCfg.getBoolean(name)
    }

    /**
     * Чтение значения или дефолт
     *
     * @param name имя ключа
     * @param def значение по умолчанию
     */
    private fun getLong(name: String, def: Long = 0) = fbRemoteCfg
        .getLong(name).takeIf { it != 0L } ?: def

    /**
     * Returns null unless the trimmed value starts with "{" and ends with "}", so an unset key or
     * a JSON array yields null.
     */
    private fun getJsonObject(key: String): String? = getString(key)
        .takeIf { it.startsWith("{") && it.endsWith("}") }

    @JvmStatic
    fun getMaxPaymentSumLong() = fbRemoteCfg.getLong("max_payment_sum")
        .let {
            // A zero or negative value, including an unset key, falls back to 1_499_999.
            if (it <= 0) 1_499_999L
            else it
        }

    @JvmStatic
    fun getMaxPaymentSum() = getMaxPaymentSumLong().let(Utils::getRoundedDecimalValueRub)

    /**
     * Unlike getString, the value is not trimmed. Only the "{{host}}" placeholder is substituted.
     */
    @JvmStatic
    fun eHybridAnotherPaymentLink() = fbRemoteCfg
    .getString("e_hybrid_another_payment_link")
    .replace("{{host}}", UnPaymentAccountsFragment.webHost())

}
