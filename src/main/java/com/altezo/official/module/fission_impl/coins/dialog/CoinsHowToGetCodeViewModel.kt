/*
 * Supplies the how-to-get-code dialog with instruction text, share text and a highlight index, all
 * loaded on the IO dispatcher. It also builds the share intent from the same ShareInstructions
 * instance. Cancelling the dialog marks it cancelled and fires refreshSignal for any current
 * collector.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import shareinfo.ShareInstructions
import com.altezo.official.module.fans_zone_interface.share.ShareIntentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class CoinsHowToGetCodeViewModel : BaseCoinsDialogViewModel() {

    private var codeJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        codeJob?.cancel()
    }

    private val shareData = ShareInstructions()

    override fun onCancel() {
        cancelled.value = true
        refreshSignal.tryEmit(Unit)
    }

    /**
     * With replay 0 and one extra buffer slot, tryEmit from onCancel does not suspend, and a
     * subscriber that arrives after a signal never receives it.
     */
    val refreshSignal = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )

    fun createShareIntent(): Intent {
        return ShareIntentFactory.create(
            from = "how_to_get_code",
            subject = shareData.subject(),
            body = shareData.body()
        )
    }

    suspend fun loadInstructions(): Triple<CharSequence, String, Int> = withContext(Dispatchers.IO) {
        val textToLoad = buildHighlightedText(shareData.instructions())
        Triple(textToLoad, shareData.shareText(), clampIndex(shareData.highlightIndex()))
    }

    private fun buildHighlightedText(
        instructions: LinkedHashMap<String, String>
    ): CharSequence {
        val plain = StringBuffer()
        val spans = mutableListOf<Pair<Int, Int>>()

        // Each pair with a non-blank title and description becomes "title: desc\n", with bold over
        // the title alone. For example, {"A" to "x", "" to "y"} gives "A: x\n" bolded over 0..1,
        // and trim then drops the final newline.
        for ((title, desc) in instructions) {
            if (title.isBlank() || desc.isBlank()) continue

            val start = plain.length
            plain.append(title)
            val end = plain.length
            plain.append(": ").append(desc).append("\n")

            spans += start to end
        }

        val spanned = SpannableString(plain)

        for ((s, e) in spans) {
            spanned.setSpan(StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return spanned.trim()
    }

    /**
     * Keeps the index within 0..524, so -3 becomes 0 and 600 becomes 524.
     */
    private fun clampIndex(value: Int): Int = value.coerceIn(0, 524)
}
