/*
 * Dispatches Realm's per-model operations for thirty model classes, spread over a feed-models
 * package and two database packages. Most overrides compare a Class, or the class recovered from
 * an object with a proxy unwrapped to its superclass, against the thirty classes in one fixed
 * order. They then act for the matching model, usually through a static method of its proxy class,
 * and throw the result of getMissingProxyClassException when nothing matches. An unmodifiable set
 * backs getModelClasses, and getSimpleClassNameImpl and getClazzImpl translate between class and
 * simple name. newInstance fills the BaseRealm object context only while a proxy is constructed.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dispatch method tests exact model classes one at a time. Adding, renaming or moving a
 * model therefore means updating MODEL_CLASSES, the schema map, both name lookups,
 * hasPrimaryKeyImpl and every if/else chain together. A class left out of one chain reaches that
 * chain's final throw even though the other chains accept it. The class is package-private and has
 * no instance fields, so all of its behavior comes from the static set and from the static methods
 * of the proxy classes it names.
 */
@SuppressWarnings("cast")
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the thirty model classes this mediator handles. It is filled once in the static
     * initializer, before any instance exists, and never changes afterwards. It is the membership
     * that getModelClasses reports. The dispatch chains below do not consult it; they test the
     * classes one by one instead.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity argument only sizes the backing table. 30 rounds up to a 32-slot table
        // whose resize threshold, at the default load factor of 0.75, is 24, so the twenty-fifth
        // add grows it to 64 slots. Membership is the same either way; the capacity only affects
        // allocation.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(30);
        // The adds follow the same order as the dispatch chains below, which makes them easy to
        // compare. HashSet keeps no order, though, so iterating MODEL_CLASSES can yield the
        // classes in any sequence. The first five classes come from the feed models package and
        // the other twenty-five from two database packages.
        modelClasses.add(info.raldevex.ko.presentation.main.feed.models.PollRealm.class);
        modelClasses.add(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class);
        modelClasses.add(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class);
        modelClasses.add(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class);
        modelClasses.add(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.TownRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.TextRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.StreetRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.SocialRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ProposalRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ProfileRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.LocationRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.HouseRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.DraftRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.CommentRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.CategoryRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.AuthorRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.AddressRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class);
        // The last three classes sit directly in the database package rather than its realm
        // subpackage. Their simple names still differ from all twenty-seven others, which is what
        // lets getSimpleClassNameImpl and getClazzImpl key on the simple name alone.
        modelClasses.add(info.raldevex.ko.data.model.database.EventTopToggleRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class);
        modelClasses.add(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class);
        // Because the set is wrapped in an unmodifiable view, an add or remove through it throws
        // UnsupportedOperationException. The local modelClasses reference never leaves the
        // initializer, so no code can reach the mutable set behind the view afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Pairs each model class with the OsObjectSchemaInfo its proxy declares through a static
     * getExpectedObjectSchemaInfo call. Nothing is cached: every call rebuilds the whole map and
     * asks all thirty proxies again, so the cost repeats on each call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the model set, so the same arithmetic applies: a 32-slot table that grows
        // once when the twenty-fifth entry is put. The keys are the model classes themselves,
        // never their proxy classes.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(30);
        // Each key sits beside its own proxy's schema info; pairing a class with another proxy's
        // info would attach the wrong schema to that class. Because put replaces an earlier value
        // for an equal key, a repeated key would keep only its last pair. Each of the thirty keys
        // therefore has to appear exactly once.
        infoMap.put(info.raldevex.ko.presentation.main.feed.models.PollRealm.class, info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class, info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class, info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class, info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class, info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.TownRealm.class, info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.TextRealm.class, info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.StreetRealm.class, info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class, info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.SocialRealm.class, info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class, info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class, info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class, info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ProposalRealm.class, info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ProfileRealm.class, info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.LocationRealm.class, info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.HouseRealm.class, info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class, info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class, info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.DraftRealm.class, info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class, info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.CommentRealm.class, info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.CategoryRealm.class, info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.AuthorRealm.class, info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class, info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.AddressRealm.class, info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class, info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.EventTopToggleRealm.class, info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class, info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class, info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The result is a fresh, mutable HashMap owned by the caller. Changes to it affect neither
        // this mediator nor later calls, since each call builds a new map.
        return infoMap;
    }

    /**
     * Builds the ColumnInfo for one model class against the given OsSchemaInfo by delegating to
     * that class's proxy, which receives schemaInfo unchanged. The class must be one of the thirty
     * exactly; there is no fallback to a superclass or an interface.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before the chain, so its check of the argument applies
        // before any branch is chosen. Anything it lets through that is not one of the thirty
        // classes still ends at the final throw.
        checkClass(clazz);

        // Class does not override equals, so each test is identity. A proxy subclass, such as the
        // object newInstance creates, therefore does not match PollRealm.class here; only the
        // model class itself does. At most one of the thirty distinct classes can equal clazz, so
        // the order of the tests never changes the result.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            // ActiveFiltersCounterRealm is tested last, so an unknown class goes through all
            // thirty equals calls before it reaches the throw below.
            return info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any other RealmModel class, including a proxy subclass of one of the
            // thirty. The exception object comes from the inherited getMissingProxyClassException
            // and is thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its bare name without the package, which is also the string
     * getClazzImpl accepts. The two methods are inverses over the thirty classes:
     * getClazzImpl(getSimpleClassNameImpl(TownRealm.class)) returns TownRealm.class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each returned string equals the class's simple name but is written as a literal.
        // Renaming a model class without editing its literal here and in getClazzImpl leaves the
        // name these two methods use unchanged.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return "PollRealm";
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return "NewsRealm";
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return "FeedListItemsRealm";
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return "FeedItemRealm";
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return "AnswerRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return "TownRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return "TextRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return "StreetRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return "StatisticsRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return "SocialRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return "ProposalTypeRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return "ProposalStatusRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return "ProposalResponsesRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return "ProposalRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return "ProfileRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return "LocationRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return "HouseRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return "GeoZoneRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return "GeoPointRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return "DraftRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return "ContentFilterRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return "CommentRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return "CategoryRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return "AuthorRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return "AttachmentRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return "AddressRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return "AddressLocationRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return "EventTopToggleRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return "DatePickerFilterRealm";
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return "ActiveFiltersCounterRealm";
        } else {
            // An unknown class throws here rather than getting a name, and so does a proxy
            // subclass, since equals needs the exact model class. A caller holding a managed
            // object must pass its model class, not the result of calling getClass() on the
            // object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: turns a simple name back into the model Class. Example:
     * "AddressLocationRealm" does not stop at the "AddressRealm" test, because equals compares
     * whole strings rather than prefixes. It matches its own test and returns the class from the
     * database realm package.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited checkClassName runs first, so its check of the name applies before any
        // equals call. Every comparison below calls equals on className, so a null name would
        // throw NullPointerException if it got that far.
        checkClassName(className);

        // String.equals is exact and case-sensitive. "pollRealm", "PollRealm " with a trailing
        // space, and the package-qualified class name all miss every branch and reach the final
        // throw.
        if (className.equals("PollRealm")) {
            return info.raldevex.ko.presentation.main.feed.models.PollRealm.class;
        } else if (className.equals("NewsRealm")) {
            return info.raldevex.ko.presentation.main.feed.models.NewsRealm.class;
        } else if (className.equals("FeedListItemsRealm")) {
            return info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class;
        } else if (className.equals("FeedItemRealm")) {
            return info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class;
        } else if (className.equals("AnswerRealm")) {
            return info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class;
        } else if (className.equals("TownRealm")) {
            return info.raldevex.ko.data.model.database.realm.TownRealm.class;
        } else if (className.equals("TextRealm")) {
            return info.raldevex.ko.data.model.database.realm.TextRealm.class;
        } else if (className.equals("StreetRealm")) {
            return info.raldevex.ko.data.model.database.realm.StreetRealm.class;
        } else if (className.equals("StatisticsRealm")) {
            return info.raldevex.ko.data.model.database.realm.StatisticsRealm.class;
        } else if (className.equals("SocialRealm")) {
            return info.raldevex.ko.data.model.database.realm.SocialRealm.class;
        } else if (className.equals("ProposalTypeRealm")) {
            return info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class;
        } else if (className.equals("ProposalStatusRealm")) {
            return info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class;
        } else if (className.equals("ProposalResponsesRealm")) {
            return info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class;
        } else if (className.equals("ProposalRealm")) {
            return info.raldevex.ko.data.model.database.realm.ProposalRealm.class;
        } else if (className.equals("ProfileRealm")) {
            return info.raldevex.ko.data.model.database.realm.ProfileRealm.class;
        } else if (className.equals("LocationRealm")) {
            return info.raldevex.ko.data.model.database.realm.LocationRealm.class;
        } else if (className.equals("HouseRealm")) {
            return info.raldevex.ko.data.model.database.realm.HouseRealm.class;
        } else if (className.equals("GeoZoneRealm")) {
            return info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class;
        } else if (className.equals("GeoPointRealm")) {
            return info.raldevex.ko.data.model.database.realm.GeoPointRealm.class;
        } else if (className.equals("DraftRealm")) {
            return info.raldevex.ko.data.model.database.realm.DraftRealm.class;
        } else if (className.equals("ContentFilterRealm")) {
            return info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class;
        } else if (className.equals("CommentRealm")) {
            return info.raldevex.ko.data.model.database.realm.CommentRealm.class;
        } else if (className.equals("CategoryRealm")) {
            return info.raldevex.ko.data.model.database.realm.CategoryRealm.class;
        } else if (className.equals("AuthorRealm")) {
            return info.raldevex.ko.data.model.database.realm.AuthorRealm.class;
        } else if (className.equals("AttachmentRealm")) {
            return info.raldevex.ko.data.model.database.realm.AttachmentRealm.class;
        } else if (className.equals("AddressRealm")) {
            return info.raldevex.ko.data.model.database.realm.AddressRealm.class;
        } else if (className.equals("AddressLocationRealm")) {
            return info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class;
        } else if (className.equals("EventTopToggleRealm")) {
            return info.raldevex.ko.data.model.database.EventTopToggleRealm.class;
        } else if (className.equals("DatePickerFilterRealm")) {
            return info.raldevex.ko.data.model.database.DatePickerFilterRealm.class;
        } else if (className.equals("ActiveFiltersCounterRealm")) {
            return info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class;
        } else {
            // The String overload is used here, so the exception is built from the unmatched name
            // itself. Null is never returned for an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers whether a model class has a primary key by checking it against twenty-five of the
     * thirty classes. LocationRealm, GeoPointRealm, ContentFilterRealm, AttachmentRealm and
     * AddressLocationRealm are absent, so they get false, and so does any class unrelated to the
     * list. Unlike the other lookups, this method neither calls checkClass nor throws for an
     * unknown class.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the listed class or any subclass of it. A proxy subclass of
        // TownRealm therefore yields true just as TownRealm.class does, while GeoPointRealm.class
        // fails all twenty-five tests and yields false. The || chain stops at the first true. A
        // null clazz makes isAssignableFrom throw NullPointerException.
        return
            info.raldevex.ko.presentation.main.feed.models.PollRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.presentation.main.feed.models.NewsRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.TownRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.TextRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.StreetRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.StatisticsRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.SocialRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.ProposalRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.ProfileRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.HouseRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.DraftRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.CommentRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.CategoryRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.AuthorRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.realm.AddressRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.EventTopToggleRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.DatePickerFilterRealm.class.isAssignableFrom(clazz) ||
            info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a new proxy of the requested model class bound to the given realm, row and column
     * info. None of these arguments is passed to a constructor. They are placed in the BaseRealm
     * object context, which is set before construction and cleared after it whatever the outcome.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, and the same reference is used both to fill it and to clear
        // it. Set and clear therefore act on one object even when construction throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before the context is filled. A failure inside set itself, including the
        // cast of baseRealm, still runs the finally block and its clear.
        try {
            // Filling the context comes before checkClass and before any constructor. Anything
            // that reads the context while a proxy is constructed sees this realm, row, column
            // info, default-value flag and exclude list. baseRealm arrives as Object and is cast
            // here; a value that is not a BaseRealm throws ClassCastException.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so a rejected class still leaves the context cleared
            // rather than holding this call's row for the next caller.
            checkClass(clazz);

            // clazz must be the model class exactly. Each branch constructs that model's proxy,
            // and clazz.cast only checks that the new object is an instance of clazz. The cast
            // succeeds because the proxy extends its model class, and it hands the proxy back
            // typed as E.
            if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
                // None of the method's arguments is passed to the constructor. During construction
                // they are available only through the context set above, which is why construction
                // has to stay inside the try.
                return clazz.cast(new info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
                return clazz.cast(new info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
                return clazz.cast(new info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
                return clazz.cast(new info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
                return clazz.cast(new info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy());
            } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
                return clazz.cast(new info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy());
            } else {
                // Thrown inside the try, so even for an unknown class the finally block empties
                // the context before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context never keeps this call's realm, row or column
            // info after the method exits, whether it returned a proxy or threw. A later
            // newInstance therefore starts from the values it sets itself.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy. Every caller sees the same
     * instance, and none can alter it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag, the caller's cache and the import flags unchanged to the
     * copyOrUpdate of obj's model proxy. It adds that model's ColumnInfo, looked up in realm's
     * schema. The model class is recovered from obj rather than passed in, which is why a proxy
     * has to be unwrapped to its superclass.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For an obj that implements RealmObjectProxy and extends PollRealm, getSuperclass yields
        // PollRealm.class and this branch matches. For a plain PollRealm instance, getClass is
        // already PollRealm.class. An instance of a further subclass of PollRealm that is not a
        // proxy yields that subclass, matches nothing and reaches the final throw. A null obj
        // fails first: instanceof is false for null, so getClass throws NullPointerException.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            // The ColumnInfo is fetched from realm.getSchema() for the model class and downcast to
            // the PollRealm proxy's nested ColumnInfo type. The downcast succeeds only if the
            // schema's info for PollRealm is an instance of that type; otherwise
            // ClassCastException is thrown before the proxy is called.
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.PollRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.presentation.main.feed.models.PollRealm.class), (info.raldevex.ko.presentation.main.feed.models.PollRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.NewsRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class), (info.raldevex.ko.presentation.main.feed.models.NewsRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.FeedListItemsRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class), (info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.FeedItemRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class), (info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.AnswerRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class), (info.raldevex.ko.presentation.main.feed.models.AnswerRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.TownRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.TownRealm.class), (info.raldevex.ko.data.model.database.realm.TownRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.TextRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.TextRealm.class), (info.raldevex.ko.data.model.database.realm.TextRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.StreetRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.StreetRealm.class), (info.raldevex.ko.data.model.database.realm.StreetRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.StatisticsRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class), (info.raldevex.ko.data.model.database.realm.StatisticsRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.SocialRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.SocialRealm.class), (info.raldevex.ko.data.model.database.realm.SocialRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.ProposalTypeRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class), (info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.ProposalStatusRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class), (info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.ProposalResponsesRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class), (info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.ProposalRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ProposalRealm.class), (info.raldevex.ko.data.model.database.realm.ProposalRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ProfileRealm.class), (info.raldevex.ko.data.model.database.realm.ProfileRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            // LocationRealm is one of the five classes for which hasPrimaryKeyImpl answers false.
            // The update flag is still forwarded here unchanged, as in every other branch, and
            // what happens with it is decided inside the proxy.
            return clazz.cast(info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.LocationRealm.class), (info.raldevex.ko.data.model.database.realm.LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.HouseRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.HouseRealm.class), (info.raldevex.ko.data.model.database.realm.HouseRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.GeoZoneRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class), (info.raldevex.ko.data.model.database.realm.GeoZoneRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.GeoPointRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class), (info.raldevex.ko.data.model.database.realm.GeoPointRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.DraftRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.DraftRealm.class), (info.raldevex.ko.data.model.database.realm.DraftRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.ContentFilterRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class), (info.raldevex.ko.data.model.database.realm.ContentFilterRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.CommentRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.CommentRealm.class), (info.raldevex.ko.data.model.database.realm.CommentRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.CategoryRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.CategoryRealm.class), (info.raldevex.ko.data.model.database.realm.CategoryRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.AuthorRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.AuthorRealm.class), (info.raldevex.ko.data.model.database.realm.AuthorRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.AttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class), (info.raldevex.ko.data.model.database.realm.AttachmentRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.AddressRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.AddressRealm.class), (info.raldevex.ko.data.model.database.realm.AddressRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.AddressLocationRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class), (info.raldevex.ko.data.model.database.realm.AddressLocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.EventTopToggleRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.EventTopToggleRealm.class), (info.raldevex.ko.data.model.database.EventTopToggleRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.DatePickerFilterRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class), (info.raldevex.ko.data.model.database.DatePickerFilterRealm) obj, update, cache, flags));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.copyOrUpdate(realm, (info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.ActiveFiltersCounterRealmColumnInfo) realm.getSchema().getColumnInfo(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class), (info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) obj, update, cache, flags));
        } else {
            // Reached when the recovered class is none of the thirty, as in the further-subclass
            // case above. No ColumnInfo lookup or copy is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its proxy's insert and returns the long the proxy
     * returns. The caller's cache map is passed through as is, so any entries the proxy records
     * there remain visible to the caller and to later calls that share the map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class recovery works as in copyOrUpdate: a RealmObjectProxy is unwrapped to its
        // superclass, anything else is used as is, and the result must equal one of the thirty
        // exactly. Unlike copyOrUpdate, no ColumnInfo is passed; the proxy gets only the realm,
        // the cast object and the cache.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            // The cast to PollRealm cannot fail here, because the branch was chosen from the
            // object's own class or its direct superclass, and either way that class is PollRealm.
            return info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.PollRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.NewsRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.AnswerRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.TownRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.TextRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.StreetRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.StatisticsRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.SocialRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProfileRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.LocationRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.HouseRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.GeoZoneRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.GeoPointRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.DraftRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ContentFilterRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.CommentRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.CategoryRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AuthorRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AttachmentRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AddressRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AddressLocationRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.EventTopToggleRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.DatePickerFilterRealm) object, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) object, cache);
        } else {
            // An object whose class is not among the thirty throws before any proxy is called, so
            // this call writes nothing in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routing every element by the class of the first. The first
     * element goes through the single-object insert. The iterator, already advanced past it, then
     * goes with the remaining elements to the same proxy's iterator insert. Example: for three
     * TownRealm objects, the first is inserted alone and the TownRealm proxy receives the iterator
     * positioned at the second, with two elements left.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both steps share one iterator, so the first next() call decides what the proxy's
        // iterator insert will see. That insert starts at the second element and never revisits
        // the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if only to hold the first element. For an empty collection it stays
        // null and is never read.
        RealmModel object = null;
        // One cache map serves the whole collection and is sized to its element count. The map is
        // local, so nothing cached in it survives the call. For an empty collection it is still
        // allocated but never used.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection fails this test, so the method returns without touching the realm
        // and without throwing, even though no class could be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element alone selects the proxy; the elements after it are never inspected
            // by this method. Every one of them goes to this same proxy, so the collection is
            // expected to hold a single model class throughout.
            if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.PollRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.NewsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insert(realm, (info.raldevex.ko.presentation.main.feed.models.AnswerRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
                info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.TownRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
                info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.TextRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
                info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.StreetRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
                info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.StatisticsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
                info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.SocialRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProposalRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ProfileRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
                info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.LocationRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
                info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.HouseRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
                info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.GeoZoneRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
                info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.GeoPointRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
                info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.DraftRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.ContentFilterRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
                info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.CommentRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
                info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.CategoryRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AuthorRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AttachmentRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AddressRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.realm.AddressLocationRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
                info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.EventTopToggleRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
                info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.DatePickerFilterRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
                info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insert(realm, (info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator overload is called only when more elements remain. A one-element
            // collection is handled entirely by the single-object insert above, and the proxy's
            // iterator insert is never given an already exhausted iterator.
            if (iterator.hasNext()) {
                // clazz still holds the first element's class, so this chain picks the same proxy
                // as the chain above. The same cache map carries over from the first element's
                // insert to the rest.
                if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
                    info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
                    info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
                    info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of insert that calls the proxy's insertOrUpdate instead. Class
     * recovery is the same, the caller-owned cache is passed through, and the proxy's long is
     * returned unchanged. A class outside the thirty throws before any proxy is reached.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The branch order mirrors insert exactly. Each test is an exact equality on a distinct
        // class, so at most one branch matches and the order never changes the outcome.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.PollRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.NewsRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.AnswerRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.TownRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.TextRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.StreetRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.StatisticsRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.SocialRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProfileRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.LocationRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.HouseRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.GeoZoneRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            // GeoPointRealm is routed like any other class here, although hasPrimaryKeyImpl
            // reports false for it. Any difference in how such classes are handled lies inside the
            // proxy's own insertOrUpdate.
            return info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.GeoPointRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.DraftRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ContentFilterRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.CommentRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.CategoryRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AuthorRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AttachmentRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AddressRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AddressLocationRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.EventTopToggleRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.DatePickerFilterRealm) obj, cache);
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-step routing as the collection insert.
     * The first element goes through the single-object insertOrUpdate, then the partly consumed
     * iterator goes to the same proxy's iterator overload. An empty collection returns at once,
     * and a one-element collection never calls the iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection and shared by the first element and the rest. Anything the proxy
        // records while handling the first element is available when it processes the others. The
        // map is dropped when the method returns.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // As in insert, an empty collection skips everything. The only work done for it is
        // creating the iterator and the unused cache map.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing again depends on the first element only, so the collection should contain
            // one model class throughout. The later elements' own classes are never examined here.
            if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.PollRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.NewsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
                info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.presentation.main.feed.models.AnswerRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
                info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.TownRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
                info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.TextRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
                info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.StreetRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
                info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.StatisticsRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
                info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.SocialRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProposalRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ProfileRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
                info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.LocationRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
                info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.HouseRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
                info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.GeoZoneRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
                info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.GeoPointRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
                info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.DraftRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
                info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.ContentFilterRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
                info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.CommentRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
                info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.CategoryRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AuthorRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AttachmentRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AddressRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
                info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.realm.AddressLocationRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
                info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.EventTopToggleRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
                info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.DatePickerFilterRealm) object, cache);
            } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
                info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insertOrUpdate(realm, (info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already yielded the first element, so this check is true only for
            // two or more elements, and the proxy's iterator overload starts at the second.
            if (iterator.hasNext()) {
                if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
                    info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
                    info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
                    info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
                    info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
                    info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the requested class from a JSONObject by delegating to the
     * matching proxy, with realm, json and update passed unchanged. A JSONException propagates to
     * the caller. The class comes from the caller rather than from an object, so no unwrapping
     * happens, but clazz must still be the model class itself.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // As in createColumnInfo, the check runs before the chain, so the inherited check on clazz
        // applies before any proxy is asked to read json.
        checkClass(clazz);

        // For PollRealm.class, the PollRealm proxy builds the result from json, and clazz.cast
        // retypes it as E. The cast checks that the returned object is a PollRealm instance, which
        // a PollRealm proxy is.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // No proxy is called for an unknown class, so json is left unread and nothing is
            // written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Stream form of the JSON import: the matching proxy reads from the android JsonReader and
     * returns the created object. There is no update flag here. An IOException raised while
     * reading propagates unchanged to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass does not receive the reader, so a rejected class leaves the stream exactly
        // where the caller left it.
        checkClass(clazz);

        // Only the matched proxy consumes tokens from reader; the equality tests read nothing. The
        // branch taken therefore depends solely on clazz and never on the JSON content.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before any token is consumed, so the reader's position is
            // unchanged in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object through the proxy of its model class, forwarding
     * maxDepth and the caller's cache. The object must be a proxy instance, because the model
     * class is read from its superclass without any RealmObjectProxy check.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is applied unconditionally, unlike in copyOrUpdate and the inserts. For a
        // TownRealm proxy it gives TownRealm.class. For a plain TownRealm instance it gives
        // whatever TownRealm extends, so the TownRealm branch cannot match. A null realmObject
        // throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // For a PollRealm proxy the superclass is PollRealm.class, and the branch casts
        // realmObject back to PollRealm. That cast cannot fail, since the proxy extends PollRealm.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            // Every branch passes the same literal 0 beside an unchanged maxDepth and the caller's
            // own cache map. Anything the proxy records in that map stays visible to the caller
            // after the method returns.
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxy.createDetachedCopy((info.raldevex.ko.presentation.main.feed.models.PollRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxy.createDetachedCopy((info.raldevex.ko.presentation.main.feed.models.NewsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxy.createDetachedCopy((info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxy.createDetachedCopy((info.raldevex.ko.presentation.main.feed.models.FeedItemRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return clazz.cast(info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxy.createDetachedCopy((info.raldevex.ko.presentation.main.feed.models.AnswerRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TownRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.TownRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_TextRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.TextRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StreetRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.StreetRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.StatisticsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.SocialRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalTypeRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ProposalTypeRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalStatusRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ProposalStatusRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalResponsesRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProposalRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ProposalRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ProfileRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ProfileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_LocationRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.LocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_HouseRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.HouseRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoZoneRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.GeoZoneRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_GeoPointRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.GeoPointRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_DraftRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.DraftRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_ContentFilterRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.ContentFilterRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CommentRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.CommentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_CategoryRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.CategoryRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AuthorRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.AuthorRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AttachmentRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.AttachmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.AddressRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_realm_AddressLocationRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.realm.AddressLocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_EventTopToggleRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.EventTopToggleRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_DatePickerFilterRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.DatePickerFilterRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return clazz.cast(info_raldevex_ko_data_model_database_ActiveFiltersCounterRealmRealmProxy.createDetachedCopy((info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass is none of the thirty, which covers the plain-instance
            // case described above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded. All thirty classes answer false; any other class
     * throws rather than answering. checkClass is not called, so a null clazz fails with
     * NullPointerException at the first equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The answers are fixed per class and need no proxy. They agree with updateEmbeddedObject,
        // which rejects all thirty classes as not embedded. Example: PollRealm.class gets false on
        // the first test and ActiveFiltersCounterRealm.class on the thirtieth.
        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            return false;
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            return false;
        } else {
            // Exact equality again: passing a proxy class rather than its model class ends here
            // with the missing-proxy exception, not with false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never returns normally. Each of the thirty model classes throws the not-embedded exception,
     * built from the class's package-qualified name, and any other class throws the missing-proxy
     * exception. The realm, the unmanaged object, the cache and the flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The branch is chosen from managedObject's superclass, so managedObject is expected to be
        // a proxy; unmanagedObject plays no part in the choice. A null managedObject throws
        // NullPointerException here, before any branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.PollRealm.class)) {
            // The argument is the package-qualified class name written as a literal. It differs
            // from the simple names that getSimpleClassNameImpl returns and getClazzImpl accepts.
            throw getNotEmbeddedClassException("info.raldevex.ko.presentation.main.feed.models.PollRealm");
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.NewsRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.presentation.main.feed.models.NewsRealm");
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm");
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.FeedItemRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.presentation.main.feed.models.FeedItemRealm");
        } else if (clazz.equals(info.raldevex.ko.presentation.main.feed.models.AnswerRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.presentation.main.feed.models.AnswerRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TownRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.TownRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.TextRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.TextRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StreetRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.StreetRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.StatisticsRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.StatisticsRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.SocialRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.SocialRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalTypeRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ProposalTypeRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalStatusRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ProposalStatusRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProposalRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ProposalRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ProfileRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ProfileRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.LocationRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.LocationRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.HouseRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.HouseRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoZoneRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.GeoZoneRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.GeoPointRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.GeoPointRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.DraftRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.DraftRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.ContentFilterRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.ContentFilterRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CommentRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.CommentRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.CategoryRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.CategoryRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AuthorRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.AuthorRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AttachmentRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.AttachmentRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.AddressRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.realm.AddressLocationRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.realm.AddressLocationRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.EventTopToggleRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.EventTopToggleRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.DatePickerFilterRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.DatePickerFilterRealm");
        } else if (clazz.equals(info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm.class)) {
            throw getNotEmbeddedClassException("info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm");
        } else {
            // Reached when managedObject's superclass is none of the thirty classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. No field, argument or realm state influences the value, and nothing
     * in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
