/*
 * Turns analytics calls into StatEvents and hands them to the StatService set by initialize;
 * before that call, events are silently dropped. Metadata-driven calls pick the StatMeta whose
 * trigger matches. They convert its Data attrs into a StatAttr, which adds the profile fields.
 * Placeholders such as {{profile_name}} in string values are substituted from replaceMap. oneShot
 * remembers the metas it has logged, so each fires at most once while this object lives.
 */
package info.raldevex.ko.stats

object StatHelper {

    const val CLICK_TRIGGER = "click"
    const val LONG_CLICK_TRIGGER = "long_click"
    const val TO_SECTION_TRIGGER = "to_section"
    const val SHARE_TRIGGER = "share"
    const val COMMENT_TRIGGER = "comment"
    const val LIKE_TRIGGER = "like"
    const val UNLIKE_TRIGGER = "unlike"
    const val ON_SHOW_TRIGGER = "on_show"
    const val CALENDAR_TRIGGER = "calendar"
    const val SCROLL_TRIGGER = "scroll"
    const val FAVORITE_TRIGGER = "favorite"
    const val MOCK_TRIGGER = "mock"

    private var service: StatService? = null
    /**
     * Checked with contains, so StatMeta equality decides what counts as already sent.
     */
    private val oneShotEvents = mutableListOf<StatMeta>()

    fun initialize(statsService: StatService) {
        service = statsService
    }

    @JvmStatic
    @JvmOverloads
    fun logStat(eventName: String, attr: StatAttr = StatAttr()) {
        logStat(StatEvent(eventName, attr.build()))
    }

    @JvmStatic
    fun logStat(event: StatEvent) {
        service?.sendEvent(event)
    }

    fun logStat(statMetas: List<StatMeta>?, trigger: String, replaceMap: Map<MetricKey, String> = emptyMap()): StatMeta? {
        // Only the first meta with a matching trigger is used; a null list or no match returns
        // null without logging.
        val meta = statMetas?.firstOrNull { it.trigger == trigger } ?: return null
        logStat(meta, replaceMap)
        return meta
    }

    fun logStat(statMeta: StatMeta, replaceMap: Map<MetricKey, String> = emptyMap()) {
        // Metas without data are skipped. createStatEvent also yields null when title or attrs are
        // missing, and then nothing is logged.
        if (statMeta.data == null) return
        val event = createStatEvent(statMeta.data, replaceMap)
        event?.let { logStat(it) }
    }

    fun oneShot(statMeta: List<StatMeta>, scrollTrigger: String, replaceMap: Map<MetricKey, String> = emptyMap()) {
        val meta = statMeta.firstOrNull { it.trigger == scrollTrigger } ?: return
        if (!oneShotEvents.contains(meta)) {
            oneShotEvents.add(meta)
            logStat(meta, replaceMap)
        }
    }

    private fun toMap(attrs: List<StatMeta.Data.Attr>): MutableMap<String, Any?> =
            attrs.mapNotNull {
                val key = it.key
                val value = it.value
                // Entries with a null key or value are dropped; on duplicate keys, toMap keeps the
                // last one.
                return@mapNotNull if (key == null || value == null) null else key to value
            }
                    .toMap()
                    .toMutableMap()

    private fun createStatEvent(metricsMeta: StatMeta.Data, replaceMap: Map<MetricKey, String> = emptyMap()): StatEvent? {
        val eventName = metricsMeta.title
        val metricsAttrs = metricsMeta.attrs
        return if (eventName == null || metricsAttrs == null)
            null
        else
            when {
                replaceMap.isEmpty() -> StatEvent(eventName, StatAttr(toMap(metricsAttrs)))
                else -> {
                    val attrs = toMap(metricsAttrs) // value - Any?
                            .map { (key, value) ->
                                value as? String ?: return@map key to value
                                // Non-string values pass through unchanged. Example: "Hi
                                // {{profile_name}}" with PROFILE_NAME mapped to "X" becomes "Hi
                                // X". Each replaceMap entry is applied in turn to the result of
                                // the previous one.
                                return@map key to replaceMap.entries.fold(value) { acc, entry -> acc.replace(entry.key.value, entry.value) }
                            }
                            .toMap()
                            .toMutableMap()
                    StatEvent(eventName, StatAttr(attrs))
                }
            }
    }

    enum class MetricKey(val value: String) {
        PROFILE_NAME("{{profile_name}}")
    }
}
