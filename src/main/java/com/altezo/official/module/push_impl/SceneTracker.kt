package com.altezo.official.module.push_impl

/** The scene the trending worker was scheduled from, as its last run read it. */
object SceneTracker {

    @Volatile
    var scene: String = ""
        private set

    @JvmStatic
    fun setScene(scene: String) {
        this.scene = scene
    }
}
