package com.altezo.official.image_loader

/** Whether vector drawables are drawn at a limited size, to spare memory; off until [enable]. */
object VectorDrawableLimit {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isEnabled() = enabled
}
