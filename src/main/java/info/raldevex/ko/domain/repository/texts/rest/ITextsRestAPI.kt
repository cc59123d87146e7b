/*
 * Declares a single-call text API that returns the Text stored under a given key as an RxJava
 * Single.
 */
package info.raldevex.ko.domain.repository.texts.rest

import info.raldevex.ko.data.model.database.Text
import info.raldevex.ko.domain.repository.common.rest.IRestAPI

import io.reactivex.rxjava3.core.Single

interface ITextsRestAPI : IRestAPI {

    fun getText(key: String): Single<Text>

}
