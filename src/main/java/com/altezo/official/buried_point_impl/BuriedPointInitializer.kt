package com.altezo.official.buried_point_impl

import app.startup.ModuleInitializer

/** Starts its module through BuriedPointApp. */
class BuriedPointInitializer : ModuleInitializer() {
}
