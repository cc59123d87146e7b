/*
 * Declares storage for the user profile and the access token, each with getter and setter
 * overloads, plus logout.
 */
package info.raldevex.ko.domain.repository.localStorage

import info.raldevex.ko.data.model.database.Profile

interface IProfileStorage {

    fun update(profile: Profile)

    fun profile(): Profile?

    fun profile(profile: Profile?)

    fun accessToken(): String?

    fun accessToken(token: String?)

    fun logout()
}
