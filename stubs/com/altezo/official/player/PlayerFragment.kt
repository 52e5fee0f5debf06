// Stand-in for the player SDK's player page (its playback engine, built on ExoPlayer, is not
// served): it shows which play queue it plays, and the video playing.
package com.altezo.official.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class PlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val key = arguments?.getString(ARG_QUEUE_KEY)
            text = key.orEmpty()
            show(PlayerSdk.queue(key))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PlayerSdk.playing().observe(viewLifecycleOwner) { (view as TextView).show(it) }
    }

    /** The queue's key, then its videos, the one playing marked. */
    private fun TextView.show(queue: PlayerSdk.Queue?) {
        queue ?: return
        text = (listOf(queue.key) + queue.titles.mapIndexed { i, title ->
            (if (i == queue.index) "▶ " else "  ") + "$title (${queue.videoIds[i]})"
        }).joinToString("\n")
    }

    companion object {
        private const val ARG_QUEUE_KEY = "play_queue_key"

        fun newInstance(queueKey: String?) = PlayerFragment().apply {
            arguments = Bundle().apply { putString(ARG_QUEUE_KEY, queueKey) }
        }
    }
}
