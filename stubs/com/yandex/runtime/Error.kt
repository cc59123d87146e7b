// Stand-in for Yandex MapKit's runtime (com.yandex.android:maps.mobile, not served): the error a search reports.
package com.yandex.runtime

interface Error {
    fun isValid(): Boolean = true
}
