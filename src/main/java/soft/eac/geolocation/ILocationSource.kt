/*
 * Declares an empty interface that has no members.
 */
package soft.eac.geolocation

interface ILocationSource
