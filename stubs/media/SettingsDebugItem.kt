// Stand-in, with media.BaseAdItem, for the ad SDK's video player (built on ExoPlayer, which no
// registry here serves): the player's states.
package media

class SettingsDebugItem {
    enum class State { ENDED }
}
