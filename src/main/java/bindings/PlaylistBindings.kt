/*
 * Gives each playlist-module layout a binding type that only wraps the inflated root. None of them
 * overrides executeBindings, so a rebind updates no view. Their local-field count of 0 means they
 * observe nothing, and getRoot() is the only way from a binding to its views.
 */
package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// The bindings of the playlist module's layouts. They bind no views or variables: each page and
// row sets its views itself.

class DialogPlaylistAddBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
/**
 * The component is nullable, so a caller can build the binding over a view it already holds and
 * pass null.
 */
class FragmentCollectedPlayListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentPlaylistAddBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentPlaylistAddDialogModeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentPlaylistCreateBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
/**
 * As with the other bindings here, getRoot() returns the view passed in as root.
 */
class FragmentPlaylistDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutAddPlaylistItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutMyMixesItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutMyPlaylistHeadItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutMyPlaylistItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutPlaylistControllerItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutPlaylistInfoItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutPlaylistNoVideosItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class LayoutPlaylistVideoCountsItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
/**
 * The last of fifteen identical wrappers; they differ only in name, which tells which layout the
 * root came from.
 */
class LayoutVideoListItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
