/*
 * Wraps a value together with its creation time in epoch milliseconds.
 */
package info.raldevex.ko.services

class Cache<T>(val data: T, val time: Long = System.currentTimeMillis()) {

}
