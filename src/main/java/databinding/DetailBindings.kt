package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Bindings of the detail pages' playlist panel and the album pages; they bind nothing, their pages set the views. */
class FragmentPlaylistBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemPlaylistBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class RelatedStreamsEmptyBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class FragmentCollectedAlbumsBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutAlbumEntranceItemBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutAlbumItemBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
