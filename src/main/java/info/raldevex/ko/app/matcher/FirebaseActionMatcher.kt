/*
 * Decides whether a URL should trigger a backend request by testing it against regex rules from
 * remote config, with built-in rules used when the config is missing or unparsable.
 */
package info.raldevex.ko.app.matcher

import info.raldevex.ko.app.FbRemoteCfg

class FirebaseActionMatcher : IActionMatcher {

    /**
     * Gson can leave the non-null list null when the JSON lacks the key, so such rules are
     * discarded in favour of the defaults.
     */
    override val rules: ValidatorRules = FbRemoteCfg.validatorRulesJson?.toRules()
        ?.takeIf { it.deepLinkRegulars != null } ?: ValidatorRules.`default`()

    override fun validate(url: String): MatchResult {

        return if (isUrlMatchesRegulars(url))
            MatchResult.MakeBackendRequest(url)
        else
            MatchResult.Nothing
    }

    private fun isUrlMatchesRegulars(string: String): Boolean {
        // An invalid pattern makes toRegex throw, which is treated as no match.
        return try {
            rules.deepLinkRegulars.any {
                it.toRegex().matches(string)
            }
        } catch (e: Throwable) {
            false
        }
    }

}
