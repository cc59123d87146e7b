package info.raldevex.ko.stats

/** Top-level form of [StatHelper.logStat] that screens import as `info.raldevex.ko.stats.logStat`. */
fun logStat(eventName: String, attr: StatAttr = StatAttr()) = StatHelper.logStat(eventName, attr)
