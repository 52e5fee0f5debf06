package com.altezo.official.module.video_detail_impl.catapult

/** The "up next" panel's actions: [Action.Data] is the video it offers next. */
class Catapult {
    sealed class Action {
        class Data(val videoId: String) : Action()
    }
}
