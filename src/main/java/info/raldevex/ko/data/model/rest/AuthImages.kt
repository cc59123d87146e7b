/*
 * Holds one optional remote image, which may be null when none is supplied.
 */
package info.raldevex.ko.data.model.rest

import info.raldevex.ko.data.model.design.RemoteImage

class AuthImages(val image: RemoteImage?)
