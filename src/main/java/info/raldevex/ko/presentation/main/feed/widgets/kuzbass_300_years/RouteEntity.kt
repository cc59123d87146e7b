/*
 * Entity kinds that decide which screen a route card's button opens.
 */
package info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years

enum class RouteEntity {
    poll, news, gradplan, proposal,
    event, organization, workmap
}
