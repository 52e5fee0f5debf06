/*
 * Holds each filter kind's fixed options and builds fresh FilterGroup lists from them. The option
 * lists are shared by every group made. params enumerates all 5×4×3×2×4 = 480 choices of one
 * option per group, in the order of FilterKind.values(). For example, ids 1, 6, 10, 13 and 15 give
 * the key "1_6_10_13_15" and the parameter "relevance".
 */
package com.altezo.official.module.search_impl.search.filter

import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition
import com.altezo.official.module.search_impl.search.filter.condition.SelectableCondition
import com.altezo.official.module.search_impl.search.filter.condition.SortCondition
import com.tornero.altezo.official.R

/**
 * The search filter's groups and their options. Each option has an id and the term the video
 * site's search takes for it ("" for a group's default); the parameter of a choice of options is
 * their terms joined with ",".
 */
class FilterListFactory {

    /** A new list of the groups, each with its default option chosen. */
    fun create(): List<FilterGroup> = FilterKind.values().map { FilterGroup(it, options(it)) }

    /**
     * Same as create.
     */
    fun createGroups() = create()

    companion object {
        // Ids run from 1 to 18 with none repeated across groups, so the sorted ids of a choice
        // name it without ambiguity in the params keys.
        val uploadDateOptions = listOf(
            FilterCondition(1, FilterKind.UploadDate, R.string.search_filter_any_time, ""),
            FilterCondition(2, FilterKind.UploadDate, R.string.search_filter_today, "today"),
            FilterCondition(3, FilterKind.UploadDate, R.string.search_filter_this_week, "week"),
            FilterCondition(4, FilterKind.UploadDate, R.string.search_filter_this_month, "month"),
            FilterCondition(5, FilterKind.UploadDate, R.string.search_filter_this_year, "year"),
        )
        // Built with SelectableCondition, which takes no kind argument, unlike the FilterCondition
        // groups.
        val typeOptions = listOf(
            SelectableCondition(6, R.string.search_filter_all, ""),
            SelectableCondition(7, R.string.search_filter_video, "video"),
            SelectableCondition(8, R.string.search_filter_channel, "channel"),
            SelectableCondition(9, R.string.search_filter_playlist, "playlist"),
        )
        val durationOptions = listOf(
            FilterCondition(10, FilterKind.Duration, R.string.search_filter_any_duration, ""),
            FilterCondition(11, FilterKind.Duration, R.string.search_filter_short, "short"),
            FilterCondition(12, FilterKind.Duration, R.string.search_filter_long, "long"),
        )
        val featureOptions = listOf(
            FilterCondition(13, FilterKind.Features, R.string.search_filter_default, ""),
            FilterCondition(14, FilterKind.Features, R.string.search_filter_live, "live"),
        )
        // No sort option has an empty term, so every params value holds a sort term, for example
        // "views" for the view count.
        val sortOptions = listOf(
            SortCondition(15, R.string.search_filter_relevance, "relevance", "Relevance"),
            SortCondition(16, R.string.search_filter_upload_date, "date", "UploadDate"),
            SortCondition(17, R.string.search_filter_view_count, "views", "ViewCount"),
            SortCondition(18, R.string.search_filter_rating, "rating", "Rating"),
        )

        // Returns the same list objects on each call; no copies are made.
        fun options(kind: FilterKind): List<FilterCondition> = when (kind) {
            FilterKind.UploadDate -> uploadDateOptions
            FilterKind.Type -> typeOptions
            FilterKind.Duration -> durationOptions
            FilterKind.Features -> featureOptions
            // The when has no else branch, so a new FilterKind will not compile until it gets
            // options here.
            FilterKind.SortBy -> sortOptions
        }

        /** The parameter of every choice of one option per group, by its key. */
        fun params(): Map<String, String> =
            FilterKind.values().fold(listOf(emptyList<FilterCondition>())) { choices, kind ->
                choices.flatMap { choice -> options(kind).map { choice + it } }
            }.associate { choice ->
                choice.map { it.getId() }.sorted().joinToString("_") to
                    choice.map { it.term }.filter { it.isNotEmpty() }.joinToString(",")
            }
    }
}
