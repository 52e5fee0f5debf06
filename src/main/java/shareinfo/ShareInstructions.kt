package shareinfo

import com.tornero.altezo.official.R
import util.ResourceUtils

/** How to get a fans code: the steps, and the text shared to ask for one. */
class ShareInstructions {

    fun subject(): String = ResourceUtils.getString(R.string.coins_fans_share_subject)

    fun body(): String = shareText()

    fun shareText(): String = ResourceUtils.getString(R.string.coins_fans_share_text)

    fun instructions(): LinkedHashMap<String, String> = linkedMapOf(
        ResourceUtils.getString(R.string.coins_fans_step1) to ResourceUtils.getString(R.string.coins_fans_step1_desc),
        ResourceUtils.getString(R.string.coins_fans_step2) to ResourceUtils.getString(R.string.coins_fans_step2_desc),
    )

    /** Where the code appears in the shared text. */
    fun highlightIndex(): Int = shareText().indexOf(':') + 1
}
