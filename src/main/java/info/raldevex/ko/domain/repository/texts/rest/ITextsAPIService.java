/*
 * Retrofit declaration of the texts endpoint. A GET to v3/texts/{key} inserts the key as a path
 * segment, and the reply is parsed into a Text emitted by a Single.
 */
package info.raldevex.ko.domain.repository.texts.rest;

import info.raldevex.ko.data.model.database.Text;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ITextsAPIService {

    @GET("v3/texts/{key}")
    Single<Text> getText(@Path("key") String key);
}
