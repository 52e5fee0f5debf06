package com.altezo.official.module.feedback_impl.widget.copyright_form

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.databinding.DataBindingUtil
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import feedback_binding.LayoutCopyFormEditItemBinding
import feedback_binding.LayoutCopyFormInfoItemBinding
import feedback_binding.LayoutCopyFormUploadItemBinding
import formdata.PicFile
import formdata.PicHeader
import formdata.PicLink
import formdata.PicText
import formsection.UploadSupport
import picture.PicItem

/** A field of the form: a label and the text the claimant writes into it. */
abstract class FormFieldSection(private val labelRes: Int) : Item() {

    /** The rows it takes. */
    val count = 1

    protected var text = ""

    private var watcher: TextWatcher? = null

    override fun getLayout() = R.layout.wg

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<LayoutCopyFormEditItemBinding>(viewHolder.itemView)!!
        binding.label.setText(labelRes)
        binding.input.removeTextChangedListener(watcher)
        binding.input.setText(text)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                text = s?.toString().orEmpty()
            }
        }
        binding.input.addTextChangedListener(watcher)
    }
}

/** A text field; its pair is null while a required one is blank. */
class FormTextSection(private val entry: PicHeader) : FormFieldSection(entry.labelRes) {
    val pair: Pair<String, String>? get() = if (entry.required && text.isBlank()) null else entry.key to text.trim()
}

/** The address of a web page; its pair is null until it holds one. */
class FormLinkSection(private val entry: PicLink) : FormFieldSection(entry.labelRes) {
    val pair: Pair<String, String>? get() = text.trim().takeIf { Patterns.WEB_URL.matcher(it).matches() }?.let { entry.key to it }
}

/** The content reported, for reference. */
class FormSelectSection(private val entry: PicText) : Item() {

    override fun getLayout() = R.layout.wf

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        DataBindingUtil.bind<LayoutCopyFormInfoItemBinding>(viewHolder.itemView)!!.title.text = entry.title
    }
}

/**
 * The proof pictures: "add" asks the form for a picture; each uploaded picture the server gave a
 * token is attached, up to the entry's maximum; the others count as errors. Its pair is null while
 * it has none.
 */
class FormUploadFileSection(private val entry: PicFile, private val callback: UploadSupport.Callback) : Item() {

    val count = 1

    private val pictures = mutableListOf<PicItem>()

    var errorCount = 0
        private set

    val hasError: Boolean get() = errorCount > 0

    val picPair: Pair<String, List<PicItem>>? get() = if (pictures.isEmpty()) null else entry.key to pictures.toList()

    fun attach(token: String, picture: PicItem) {
        if (token.isEmpty() || pictures.size >= entry.max) errorCount++ else pictures += picture
        notifyChanged()
    }

    override fun getLayout() = R.layout.wy

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<LayoutCopyFormUploadItemBinding>(viewHolder.itemView)!!
        binding.label.setText(entry.labelRes)
        binding.files.text = pictures.joinToString("\n") { it.name.orEmpty() }
        binding.add.setOnClickListener { callback.resetState() }
    }
}
