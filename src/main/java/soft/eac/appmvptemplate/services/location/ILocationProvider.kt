/*
 * Lets an implementer hand out its LocationProvider.
 */
package soft.eac.appmvptemplate.services.location

interface ILocationProvider {
    fun getLocationProvider(): LocationProvider
}
