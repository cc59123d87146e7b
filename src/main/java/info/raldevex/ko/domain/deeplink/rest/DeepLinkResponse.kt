/*
 * Body type of the getDeepLink Call, carrying a single deeplink string.
 */
package info.raldevex.ko.domain.deeplink.rest

data class DeepLinkResponse(val deeplink:String)
