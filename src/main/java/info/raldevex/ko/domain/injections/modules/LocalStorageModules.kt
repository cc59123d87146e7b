/*
 * Binds each local-storage interface to one concrete implementation, built with a no-argument
 * constructor and marked Singleton, so every consumer in the component shares one instance per
 * type. Each `as` cast fixes the provider's return type to the interface, and Dagger keys bindings
 * by that type. Without the cast, the binding would sit under the concrete class and a request for
 * the interface would not resolve. Several repositories receive these same storage objects.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage
import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage
import info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.realm.DraftLocalStorageRealm
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage
import info.raldevex.ko.domain.repository.localStorage.realm.MixStorage
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.domain.repository.localStorage.realm.ProposalLocalStorageRealm
import info.raldevex.ko.domain.repository.localStorage.realm.TextLocalStorageRealm
import info.raldevex.ko.domain.repository.localStorage.realm.TypesLocalStorageRealm
import info.raldevex.ko.presentation.main.feed.domain.FeedLocalStorage
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage

import javax.inject.Singleton

@Module
class LocalStorageModules {
    @Provides
    @Singleton
    fun feedLocalStorage() = FeedLocalStorage() as IFeedLocalStorage

    @Provides
    @Singleton
    internal fun draftLocalStorage() = DraftLocalStorageRealm() as IDraftLocalStorage

    /**
     * There is no cast here, so this instance is bound only under the concrete LaunchStorage type.
     * A request for any interface it implements will not match this provider.
     */
    @Provides
    @Singleton
    fun statLocalStorage() = LaunchStorage()

    @Provides
    @Singleton
    internal fun profileLocalStorage() = ProfileStorage() as IProfileStorage

    @Provides
    @Singleton
    internal fun proposalLocalStorage() = ProposalLocalStorageRealm() as IProposalLocalStorage

    @Provides
    @Singleton
    fun textLocalStorage() = TextLocalStorageRealm() as ITextLocalStorage

    @Provides
    @Singleton
    fun typesLocalStorage() = TypesLocalStorageRealm() as ITypesLocalStorage

    /**
     * The get prefix has no effect, because Dagger matches providers by return type, not by
     * function name.
     */
    @Provides
    @Singleton
    fun getContentFilterLocalStorage() = ContentFilterLocalStorage() as IContentFilterLocalStorage

    @Provides
    @Singleton
    fun mixStorage() = MixStorage() as IMixStorage
}
