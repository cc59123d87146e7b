/*
 * An empty JkhAddress subclass built entirely from defaults, so addressId is 0.
 */
package info.raldevex.ko.data.model.rest.jkh

class JkhAddressStub : JkhAddress()
