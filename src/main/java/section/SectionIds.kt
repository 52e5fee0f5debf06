package section

import alr.DebugSettings
import alr.resolveValue
import oc.SectionConfig

/** The device's config section, as a debug override sets it or else from its bucket. */
object SectionIds {
    @JvmStatic
    fun current(): Int = resolveValue(SectionConfig.sectionId, DebugSettings.sectionId)
}
