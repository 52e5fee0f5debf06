package feature

import com.altezo.official.config_interface.ConfigHolder

/** Whether music playback is on: the remote config's "music/entrance" (on unless it says otherwise). */
fun isFeatureEnabled(): Boolean = ConfigHolder.Instance.getManager().getBoolean("music", "entrance", true)
