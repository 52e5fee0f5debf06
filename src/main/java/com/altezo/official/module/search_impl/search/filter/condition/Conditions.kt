package com.altezo.official.module.search_impl.search.filter.condition

import com.altezo.official.module.search_impl.search.filter.FilterKind
import com.altezo.official.module.search_impl.search.filter.FilterListFactory
import java.io.Serializable

/** An option of a filter group: its [title], and the [term] the site's search takes ("" for none). */
open class FilterCondition(private val id: Int, val kind: FilterKind, val title: Int, val term: String) : Serializable {
    fun getId(): Int = id

    val key: String get() = id.toString()

    override fun toString(): String = "$kind:${term.ifEmpty { "default" }}"
}

/** An option of the Sort by group; [name] names the order. */
class SortCondition(id: Int, title: Int, term: String, val name: String) : FilterCondition(id, FilterKind.SortBy, title, term)

/** An option of the Type group, which the quick type filter also offers. */
class SelectableCondition(id: Int, title: Int, term: String) : FilterCondition(id, FilterKind.Type, title, term)

/** The default option of the Features group. */
object BaseAdItem {
    val Default: FilterCondition get() = FilterListFactory.featureOptions.first()
}

/** Whether an option can be chosen with the other groups' choices. */
enum class ItemMode { Normal, Disabled }

/** An option as its group's page lists it; two are the same when their option is. */
class ShareMyselfDataSource(val condition: FilterCondition, var mode: ItemMode) {
    override fun equals(other: Any?): Boolean = other is ShareMyselfDataSource && other.condition == condition

    override fun hashCode(): Int = condition.hashCode()
}

/**
 * Lists a group's options. Upload date, duration and features narrow videos only: with a channel
 * or playlist type chosen they are disabled, and with one of them chosen those types are.
 */
class ConditionListFactory {

    fun createList(type: FilterKind): List<ShareMyselfDataSource> =
        FilterListFactory.options(type).map { ShareMyselfDataSource(it, ItemMode.Normal) }

    /** Sets each option's mode for the conditions chosen in all groups. */
    fun applyConditions(list: List<ShareMyselfDataSource>, chosen: Set<FilterCondition>?) {
        val chosenSet = chosen.orEmpty()
        val notVideos = chosenSet.any { it.kind == FilterKind.Type && it.term != "" && it.term != "video" }
        val videoOnly = chosenSet.any { videoOnly(it) }
        list.forEach {
            val blocked = (notVideos && videoOnly(it.condition)) ||
                (videoOnly && it.condition.kind == FilterKind.Type && it.condition.term != "" && it.condition.term != "video")
            it.mode = if (blocked) ItemMode.Disabled else ItemMode.Normal
        }
    }

    private fun videoOnly(condition: FilterCondition) =
        condition.term != "" && condition.kind in setOf(FilterKind.UploadDate, FilterKind.Duration, FilterKind.Features)
}
