/*
 * Bindings for the video detail's "more options" pages and their list rows, plus bare bindings for
 * many other detail layouts. The two page bindings find their title and back views once; the timer
 * page extends the caption page and adds its title row. Each list row is a MoreOptionsItemBinding
 * given a function that turns its item into text. On each binding pass the item in variable 75
 * becomes the root's text, and a tap passes the root and that item to the binder in variable 145.
 * The remaining classes only pass their root to ViewDataBinding.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import captions.CaptionItem
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import timer.TimerOption

/** A page of "more options" with back and title (fragment_more_options_caption). */
open class FragmentMoreOptionsCaptionBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The timer page inherits these lookups, so its layout must use the same tv_title and iv_back
     * ids for these fields to find views.
     */
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val ivBack: ImageView = root.findViewById(R.id.iv_back)
}

/** The sleep-timer page (fragment_more_options_timer): its title row too. */
class FragmentMoreOptionsTimerBindingImpl(component: DataBindingComponent?, root: View) : FragmentMoreOptionsCaptionBindingImpl(component, root) {
    /**
     * Looked up after tv_title and iv_back, because the superclass initialisers run first.
     */
    @JvmField val llTitle: View = root.findViewById(R.id.ll_title)
}

/** A choice of a "more options" page (variable 75) with its text; a tap goes to the page's view model (145). */
open class MoreOptionsItemBinding(component: DataBindingComponent?, root: View, private val text: (Any) -> String) :
    ViewDataBinding(component, root, 0) {
    /**
     * The listener reads both variables when the tap happens, not when the row is built, so a
     * recycled row passes its current item. If variable 145 is unset, the safe call drops the tap.
     */
    init {
        root.setOnClickListener { getVariable<AddFrameBinder<Any>>(145)?.onItemClick(it, getVariable(75)) }
    }

    /**
     * Runs when pending bindings execute. With no item in variable 75 the text is left unchanged.
     * Otherwise the root, which must be a TextView or the cast throws, shows text(item).
     */
    override fun executeBindings() {
        getVariable<Any>(75)?.let { (root as TextView).text = text(it) }
    }
}

/**
 * Shows a caption choice by its text. An item of any other type in variable 75 fails the cast with
 * ClassCastException when bindings run.
 */
class LayoutMoreOptionsCaptionItemBindingImpl(component: DataBindingComponent?, root: View) :
    MoreOptionsItemBinding(component, root, { (it as CaptionItem).text })

/**
 * Shows a timer choice by its title, with the same type rule for variable 75 as the caption row.
 */
class LayoutMoreOptionsTimerItemBindingImpl(component: DataBindingComponent?, root: View) :
    MoreOptionsItemBinding(component, root, { (it as TimerOption).title })

/** The layouts below bind nothing: their pages set their views, or no page of this program shows them. */
class DialogVideoDetailMoreOptionsBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
/**
 * Like the rest of this list, it adds nothing to ViewDataBinding, so the layout is reached only
 * through getRoot().
 */
class FragmentMoreOptionsMainBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentMoreOptionsTimerCustomBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentMoreOptionsTimerCustomLandBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class PlaylistVideoListFragmentBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class PlaylistVideoListItemBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentUnnextCatapultBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentVideoDetailBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentVideoDetailMoreOptionsBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemCatapultMoreVideoBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemCommentsBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailAnimFunctionalBottonBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailBigAdBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailChannelSectionBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailDescSectionBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailFunctionalBottonBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailFunctionalBottonWidgetBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailFunctionalButtonAreaBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailSmallAdBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemVideoDetailTitleSectionBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutMoreOptionsCaptionItem2BindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutMoreOptionsTimerItem2BindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutVideoDetailSkeletonChannelBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutVideoDetailSkeletonCommentBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutVideoDetailSkeletonFunctionBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutVipSpeedUpToastBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ListStreamItemBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class RelatedStreamsHeaderBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailAdContainerBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailGuideBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailGuideAutoPlayBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailGuideBackgroundBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailGuidePopupBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailMiniPlayerBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailPlayerContainerBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailPlayerErrorBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class VideoDetailPlaylistInfoBindingImpl(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class PlayLockScreenBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
