package com.altezo.official.module.user_assets_impl.page.library

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.altezo.official.multipack.BuildConfig
import com.tornero.altezo.official.R

/** The Library tab's page; its content comes with its module. */
class LibraryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(if (BuildConfig.IS_PRIMA) R.string.yx else R.string.yg)
        }
}
