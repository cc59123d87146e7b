/*
 * Chains the injected IRestClient into a MediaRestApi and that into a MediaRepository. Both
 * providers are unscoped, so Dagger builds a fresh instance of each on every injection instead of
 * caching one.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.repository.media.IMediaRepository
import info.raldevex.ko.domain.repository.media.MediaRepository
import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi
import info.raldevex.ko.domain.repository.media.rest.MediaRestApi

import soft.eac.appmvptemplate.common.net.IRestClient

@Module
class MediaModule {
    @Provides
    fun mediaRestApi(client: IRestClient): IMediaRestApi = MediaRestApi(client)

    @Provides
    fun mediaRepository(api: IMediaRestApi): IMediaRepository = MediaRepository(api)
}
