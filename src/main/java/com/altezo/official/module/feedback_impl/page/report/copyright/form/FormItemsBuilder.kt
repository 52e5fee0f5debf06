package com.altezo.official.module.feedback_impl.page.report.copyright.form

import com.tornero.altezo.official.R
import formdata.PicEntry
import formdata.PicFile
import formdata.PicHeader
import formdata.PicLink
import formdata.PicText

/** The copyright claim's form: the content reported, who claims, their original work and its proof. */
class FormItemsBuilder {

    fun build(contentTitle: String, contentThumbnailUrl: String): List<PicEntry> = listOf(
        PicText(contentTitle, contentThumbnailUrl),
        PicHeader("name", R.string.copyright_name),
        PicHeader("email", R.string.copyright_email),
        PicLink("original_link", R.string.copyright_original_link),
        PicHeader("description", R.string.copyright_description, required = false),
        PicFile("proof", R.string.copyright_proof),
    )
}
