package formsection

import androidx.databinding.DataBindingUtil
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import feedback_binding.LayoutCopyFormSendBinding

/** The banner atop the copyright form; it takes one row. */
class DividerSection : Item() {

    val count = 1

    override fun getLayout() = R.layout.w0

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/** The form's send button. */
class ItemsSection(private val callback: Callback) : Item() {

    interface Callback {
        fun submit()
    }

    override fun getLayout() = R.layout.wb

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        DataBindingUtil.bind<LayoutCopyFormSendBinding>(viewHolder.itemView)!!.send.setOnClickListener { callback.submit() }
    }
}

/** A section that takes pictures: it asks for one to be picked. */
object UploadSupport {

    interface Callback {
        /** The form is back to its idle state, from which a picture is picked. */
        fun resetState()
    }
}
