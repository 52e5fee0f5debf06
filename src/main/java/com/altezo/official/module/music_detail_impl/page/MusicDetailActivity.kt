package com.altezo.official.module.music_detail_impl.page

import android.content.Context
import android.content.Intent
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.tornero.altezo.official.R
import data.MusicBasicInfo
import databinding.MusicDetailBinding

/** The music page of one track: it loads the track's stream, plays it, and shows the playlist it plays from. */
class MusicDetailActivity : MVVMActivity<MusicDetailViewModel>() {

    override fun createMainViewModel() = activityViewModelProvider[MusicDetailViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.p8, 145)

    override fun onPageCreate() = vm.pageBinder.bind(dataBinding as MusicDetailBinding, this)

    companion object {
        /** Where the page's view model keeps the track (the page's saved state starts from its intent's extras). */
        private const val EXTRA_INFO = "music_basic_info_key"

        /** Opens the music page on [info]. */
        @JvmStatic
        fun start(context: Context, info: MusicBasicInfo) {
            val intent = Intent(context, MusicDetailActivity::class.java).putExtra(EXTRA_INFO, info)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
