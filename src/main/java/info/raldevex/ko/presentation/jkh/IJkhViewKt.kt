/*
 * Maps each placeholder state to a title, a subtitle and a drawable id, in that order. Only
 * ADD_ADDRESS and METERS_NOT_AVAILABLE get a subtitle, and every other branch passes null there.
 */
@file:JvmName("IJkhViewKt")

package info.raldevex.ko.presentation.jkh

import android.content.Context

import info.raldevex.ko.R

/**
 * текст, подзаголовок, ресурс изображения
 */
fun IJkhView.PlaceholderState.toResources(context: Context): Triple<String?, String?, Int?> =
    when (this) {
        // Strings are resolved through the given context at call time, so they follow that
        // context's locale and resources.
        IJkhView.PlaceholderState.ALL_PAID -> Triple(
            context.getString(R.string.no_unpayment),
            null,
            R.drawable.ic_jkh_cat_all_paid
        )
        IJkhView.PlaceholderState.NEED_CONFIRM_ADDRESS -> Triple(
            context.getString(R.string.need_confirm_address),
            null,
            R.drawable.ic_jkh_cat_need_confirm_address
        )
        IJkhView.PlaceholderState.UK_NOT_AVAILABLE -> Triple(
            context.getString(R.string.UK_not_connect),
            null,
            R.drawable.ic_jkh_cat_uk_not_connect
        )
        IJkhView.PlaceholderState.ADD_ADDRESS -> Triple(
            context.getString(R.string.need_add_address),
            context.getString(R.string.add_address_at_jkh_profile),
            R.drawable.ic_jkh_cat_add_address
        )
        IJkhView.PlaceholderState.METERS_NOT_AVAILABLE -> Triple(
            context.getString(R.string.counters_not_connect),
            context.getString(R.string.we_are_working_on_this_feature),
            R.drawable.ic_jkh_cat_meters_not_available
        )
        // CLEAR gives three nulls, so the caller receives nothing to show. Because the when covers
        // every enum value with no else branch, adding a state will not compile until it gets a
        // branch here.
        IJkhView.PlaceholderState.CLEAR -> Triple(null, null, null)
    }
