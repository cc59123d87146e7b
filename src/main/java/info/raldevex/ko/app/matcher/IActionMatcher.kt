/*
 * Contract for matchers that expose their rule set and sort a URL into a MatchResult.
 */
package info.raldevex.ko.app.matcher

interface IActionMatcher {

    val rules: ValidatorRules

    fun validate(url: String): MatchResult

}
