/*
 * Dagger module that hands out MapStruct mapper instances. Each provider asks Mappers.getMapper
 * for the generated implementation of one mapper interface, which MapStruct must have produced at
 * build time or the lookup fails at runtime. Because every provider is @Singleton, the component
 * keeps the first instance it gets and injects that same object everywhere the mapper type is
 * requested.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.data.mappers.AttachmentMapper
import info.raldevex.ko.data.mappers.CategoryMapper
import info.raldevex.ko.data.mappers.ContentFilterMapper
import info.raldevex.ko.data.mappers.DraftMapper
import info.raldevex.ko.data.mappers.ProfileMapper
import info.raldevex.ko.data.mappers.ProposalMapper
import info.raldevex.ko.data.mappers.StatisticsMapper
import info.raldevex.ko.data.mappers.TextMapper
import info.raldevex.ko.data.mappers.TypesMapper

import javax.inject.Singleton

import org.mapstruct.factory.Mappers

@Module
class MappersModule {

    @Provides
    @Singleton
    fun categoryMapper(): CategoryMapper {
        return Mappers.getMapper(CategoryMapper::class.java)
    }

    @Provides
    @Singleton
    fun proposalDraftMapper(): DraftMapper {
        return Mappers.getMapper(DraftMapper::class.java)
    }

    @Provides
    @Singleton
    fun attachmentMapper(): AttachmentMapper {
        return Mappers.getMapper(AttachmentMapper::class.java)
    }

    @Provides
    @Singleton
    fun proposalMapper(): ProposalMapper {
        return Mappers.getMapper(ProposalMapper::class.java)
    }

    @Provides
    @Singleton
    fun statMapper(): StatisticsMapper {
        return Mappers.getMapper(StatisticsMapper::class.java)
    }

    @Provides
    @Singleton
    fun profileMapper(): ProfileMapper {
        return Mappers.getMapper(ProfileMapper::class.java)
    }

    @Provides
    @Singleton
    fun textMapper(): TextMapper {
        return Mappers.getMapper(TextMapper::class.java)
    }

    @Provides
    @Singleton
    fun typesMapper(): TypesMapper {
        return Mappers.getMapper(TypesMapper::class.java)
    }

    @Provides
    @Singleton
    fun contentFilterMapper(): ContentFilterMapper {
        return Mappers.getMapper(ContentFilterMapper::class.java)
    }
}
