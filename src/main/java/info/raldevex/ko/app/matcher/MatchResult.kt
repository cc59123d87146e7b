package info.raldevex.ko.app.matcher

/**
 * What [IActionMatcher.validate] decided for a URL.
 */
sealed class MatchResult {

    /** The URL matches a deep-link rule: ask the backend what it leads to. */
    data class MakeBackendRequest(val url: String) : MatchResult()

    /** No rule matches: the URL is handled as an ordinary app link. */
    object Nothing : MatchResult()
}
