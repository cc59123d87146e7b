/*
 * Mutable holder of three required strings: city, organization and position.
 */
package info.raldevex.ko.data.model.database

class TrialInfo(
    var city: String,
    var organization: String,
    var position: String,
)
