package push

import alp.DebugValue

/** The user's switches of the two push channels: pushes in general, and recommended videos. */
object PushSwitchProvider {
    private val channelA = DebugValue("push_channel_a", true)
    private val channelB = DebugValue("push_channel_b", true)

    fun channelA() = channelA
    fun channelB() = channelB
}
