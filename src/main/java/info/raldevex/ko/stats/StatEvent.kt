/*
 * Holds one analytics event: the target channel type, its name and optional attributes. The
 * attributes are given either as a map or taken from a StatAttr via build.
 */
package info.raldevex.ko.stats

class StatEvent {

    val channelType: Int
    val eventName: String
    val attr: Map<String, Any?>?

    constructor(eventName: String, attr: Map<String, Any?>? = null) {
        this.channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        this.attr = attr
    }

    constructor(eventName: String, attr: StatAttr) {
        this.channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        this.attr = attr.build()
    }

    constructor(channelType: Int, eventName: String, attr: StatAttr) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = attr.build()
    }

    companion object {

        /**
         * Shared and mutable. Constructors without a channelType read it at creation time, so
         * setDefaultChannelType only affects events created afterwards.
         */
        var DEFAULT_CHANNEL_TYPE = StatService.unless(68)

        @JvmStatic
        fun setDefaultChannelType(value: Int) {
            DEFAULT_CHANNEL_TYPE = value
        }
    }
}
