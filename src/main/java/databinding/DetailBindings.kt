package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Bindings of the album pages; they bind nothing, their pages set the views. */
class FragmentCollectedAlbumsBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutAlbumEntranceItemBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutAlbumItemBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
