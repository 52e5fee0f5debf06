// Stand-in for Groupie (com.xwray:groupie), the RecyclerView list library, which no registry here
// serves: items, groups, sections and the adapter; only the members the project calls are written.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicLong

/** Tells the adapter that a group's rows changed. */
interface GroupDataObserver {
    fun onChanged(group: Group)
    fun onItemChanged(item: Item)
}

/** A run of list rows: one item, or a section of items and groups. */
interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item
    fun registerGroupDataObserver(observer: GroupDataObserver)
}

/** One row of a list: its layout, and how its views show it. */
abstract class Item @JvmOverloads constructor(private val id: Long = ids.decrementAndGet()) : Group {

    private var observer: GroupDataObserver? = null

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: GroupieViewHolder, position: Int)

    open fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)

    open fun unbind(viewHolder: GroupieViewHolder) {}

    open fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {}

    open fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder) {}

    /** The row's view type; rows of one layout share their views. */
    open fun getViewType(): Int = getLayout()

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    open fun getId(): Long = id

    /** Rebinds the row, in a new view when its layout changed. */
    fun notifyChanged() {
        observer?.onItemChanged(this)
    }

    override fun getItemCount() = 1

    override fun getItem(position: Int): Item = this

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        this.observer = observer
    }

    private companion object {
        val ids = AtomicLong()
    }
}

/** The views of one row. */
open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item? = null
        internal set
}

/** Groups shown one after the other; changes to them reach the adapter. */
open class Section @JvmOverloads constructor(groups: Collection<Group> = emptyList()) : Group, GroupDataObserver {

    private val groups = mutableListOf<Group>()
    private var observer: GroupDataObserver? = null

    init {
        insert(groups)
    }

    fun add(group: Group) {
        groups += group
        group.registerGroupDataObserver(this)
        observer?.onChanged(this)
    }

    open fun addAll(newGroups: Collection<Group>) {
        insert(newGroups)
        observer?.onChanged(this)
    }

    private fun insert(newGroups: Collection<Group>) = newGroups.forEach { groups += it; it.registerGroupDataObserver(this) }

    fun remove(group: Group) {
        groups -= group
        observer?.onChanged(this)
    }

    fun clear() {
        groups.clear()
        observer?.onChanged(this)
    }

    /** Replaces the section's groups. */
    fun update(newGroups: Collection<Group>) {
        groups.clear()
        insert(newGroups)
        observer?.onChanged(this)
    }

    fun getGroups(): List<Group> = groups

    override fun getItemCount() = groups.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item {
        var index = position
        for (group in groups) {
            if (index < group.getItemCount()) return group.getItem(index)
            index -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("$position of ${getItemCount()}")
    }

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        this.observer = observer
    }

    override fun onChanged(group: Group) {
        observer?.onChanged(this)
    }

    override fun onItemChanged(item: Item) {
        observer?.onItemChanged(item)
    }
}

/** The RecyclerView adapter of a list of groups. */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {

    private val groups = mutableListOf<Group>()
    private var items: List<Item> = emptyList()

    /** The columns of a grid; a row takes as many as its span size. */
    var spanCount = 1

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) =
            if (position in items.indices) items[position].getSpanSize(spanCount, position) else spanCount
    }

    /** Shows these groups in place of the current ones. */
    fun update(newGroups: Collection<Group>) {
        groups.clear()
        newGroups.forEach { groups += it; it.registerGroupDataObserver(this) }
        flatten()
    }

    fun add(group: Group) = update(groups + group)

    fun addAll(newGroups: Collection<Group>) = update(groups + newGroups)

    fun clear() = update(emptyList())

    fun getGroups(): List<Group> = groups

    fun getItem(position: Int): Item = items[position]

    /** The rows now shown, in order. */
    fun getItems(): List<Item> = items

    fun getAdapterPosition(item: Item): Int = items.indexOf(item)

    private fun flatten() {
        items = groups.flatMap { group -> (0 until group.getItemCount()).map { group.getItem(it) } }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getViewType()

    override fun getItemId(position: Int) = items[position].getId()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = items.first { it.getViewType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.item?.unbind(holder)
        val item = items[position]
        holder.item = item
        item.bind(holder, position)
    }

    override fun onViewRecycled(holder: VH) {
        holder.item?.unbind(holder)
        holder.item = null
    }

    override fun onViewAttachedToWindow(holder: VH) {
        holder.item?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.item?.onViewDetachedFromWindow(holder)
    }

    override fun onChanged(group: Group) = flatten()

    override fun onItemChanged(item: Item) {
        val position = items.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }
}

/**
 * ExpandableGroup: a header and the groups under it, which show only while expanded. A header that
 * is an [ExpandableItem] is handed its group, to expand or collapse it.
 */
open class ExpandableGroup @JvmOverloads constructor(header: Group, expanded: Boolean = false) : Section(listOf(header)) {

    interface ExpandableItem {
        fun setExpandableGroup(group: ExpandableGroup)
    }

    var isExpanded = false
        private set

    private val children = mutableListOf<Group>()

    init {
        (header as? ExpandableItem)?.setExpandableGroup(this)
        if (expanded && !isExpanded) onToggleExpanded()
    }

    /** Adds groups under the header. */
    override fun addAll(newGroups: Collection<Group>) {
        children += newGroups
        if (isExpanded) super.addAll(newGroups)
    }

    fun onToggleExpanded() {
        isExpanded = !isExpanded
        if (isExpanded) super.addAll(children) else children.forEach { remove(it) }
    }
}
