/*
 * Carries organizations; getData returns this feed itself as its single item.
 */
package info.raldevex.ko.data.model.rest.widget

import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.organizations.Organization

data class OrganizationsFeed(val organizations: List<Organization>) : Feed<OrganizationsFeed>() {

    /**
     * Declared outside the constructor, so equals ignores it.
     */
    var address: Address? = null

    override fun getData(): List<OrganizationsFeed> {
        return listOf(this)
    }
}
