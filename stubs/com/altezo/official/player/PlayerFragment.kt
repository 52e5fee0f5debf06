// Stand-in for the player SDK's player page (its playback engine, built on ExoPlayer, is not
// served): it shows which play queue it plays.
package com.altezo.official.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class PlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString(ARG_QUEUE_KEY).orEmpty() }

    companion object {
        private const val ARG_QUEUE_KEY = "play_queue_key"

        fun newInstance(queueKey: String?) = PlayerFragment().apply {
            arguments = Bundle().apply { putString(ARG_QUEUE_KEY, queueKey) }
        }
    }
}
