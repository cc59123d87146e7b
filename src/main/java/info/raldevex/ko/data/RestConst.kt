/*
 * Shared constants for the REST layer: HTTP header names, request field keys, route names and
 * query parameter names for list and event filters.
 */
package info.raldevex.ko.data

object RestConst {

    /**
     * Plain number; the time unit is fixed by the code that consumes it.
     */
    const val CONNECTION_TIMEOUT: Long = 60
    
    /**
     * Carries a trailing space so the token can be appended directly, giving "Bearer <token>" for
     * the Authorization header.
     */
    const val HEADER_AUTH_TYPE = "Bearer "
    const val HEADER_ACCEPT = "Accept"
    const val HEADER_DEVICE_TYPE = "DeviceType"
    const val HEADER_APP_VERSION = "AppVersion"
    const val HEADER_ACCESS_TOKEN = "Authorization"
    /**
     * Header name for the security token, separate from the Authorization header.
     */
    const val HEADER_SECURITY_TOKEN = "Security-Token"
    const val EMAIL = "email"
    const val PHONE_NUMBER = "phone"
    const val SMS_CODE = "code"
    const val SECURITY_TOKEN = "security_token"
    const val REFERRAL_ID = "user_id"
    const val ROUTE_FINISH_REGISTRATION = "finish"
    const val ROUTE_FINISH_CHANGE_PHONE = "ROUTE_FINISH_CHANGE_PHONE"
    const val ROUTE_VERIFY_AUTHORIZATION = "verify"
    const val RUN_FUNCTION = "run_function"

    /**
     * Query parameter names for general list requests.
     */
    const val QUERY_STATUS = "status"
    const val QUERY_CATEGORY = "category"
    const val QUERY_CATEGORIES = "categories"
    const val QUERY_LOCATION = "location"
    const val QUERY_LATEST_DATE = "latestDate"
    const val QUERY_TYPE = "type"

    /**
     * Query parameter names for event filtering. Several are flags such as is_regional,
     * is_favorite and is_archive.
     */
    const val QUERY_EVENTS_TIME = "time"
    const val QUERY_EVENTS_DATE = "date"
    const val QUERY_EVENTS_START_DATE = "start_date"
    const val QUERY_EVENTS_END_DATE = "end_date"
    const val QUERY_EVENTS_TAGS = "tags"
    /**
     * Same value as QUERY_CATEGORIES, so either constant produces the same parameter.
     */
    const val QUERY_EVENTS_CATEGORIES = "categories"
    const val QUERY_EVENTS_PAYMENT_TYPES = "payment_types"
    const val QUERY_EVENTS_IS_REGIONAL = "is_regional"
    const val QUERY_EVENTS_IS_LIKED = "is_favorite"
    const val QUERY_EVENTS_IS_ARCHIVE = "is_archive"
    const val QUERY_EVENTS_INNER_EVENTS = "inner_events"
    const val QUERY_EVENTS_VIEWS_AND_INNER = "views_and_inner"

}
