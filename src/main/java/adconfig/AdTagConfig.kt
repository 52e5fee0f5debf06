package adconfig

import adconfig.AdConfig.Companion.strings

/** The ad sources tagged in the "ad" section's "tags" list (such as "my_target" for its double back). */
class AdTagConfig {
    val tags: List<String> = AdConfig.section().optJSONArray("tags").strings()
}
