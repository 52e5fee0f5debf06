/*
 * Gives each history screen and row layout its own binding type, each a one-line subclass of
 * ViewDataBinding. The component may be null and the root is the inflated layout. The third
 * argument, 0, tells the base class there are no observable fields to track, so nothing here
 * rebinds when data changes.
 */
package history_binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// The bindings of the history module's layouts. They bind no views or variables: each page and
// row sets its views itself.

class FragmentClearHistoryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
/**
 * The component parameter is nullable, so a binding can be built over an already inflated view by
 * passing null, as the feed's items do with their own bindings.
 */
class FragmentClearLocalRecentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentHistoryInsideListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentHistoryInsideOptionBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentLocalRecentOptionBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryEntranceItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryInsideEmptyBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryInsideErrorBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryInsideFootBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryInsideHeadBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryInsideSearchBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryOptionItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutHistoryOutsideGroupBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
/**
 * Like the others, it exposes no view fields, so its views are reached through getRoot().
 */
class LayoutHistoryOutsideItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
