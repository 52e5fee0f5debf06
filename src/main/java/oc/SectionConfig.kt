package oc

import er.RegionStore

/** The device's config section, 1 to 12, from its bucket. */
object SectionConfig {
    val sectionId: Int get() = 1 + RegionStore.bucket % 12
}
