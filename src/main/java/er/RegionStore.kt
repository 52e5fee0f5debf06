package er

import android.content.Context
import aur.AppHolder
import kotlin.random.Random

/** The trial group of a bucket: even buckets are in A, odd ones in B. */
enum class BucketGroup { A, B }

class Bucket(val id: Int) {
    fun group(): BucketGroup = if (id % 2 == 0) BucketGroup.A else BucketGroup.B
}

/** The install's bucket (0-99) for the app's trials, drawn once and kept. */
object RegionStore {
    private const val KEY = "bucket"

    @JvmStatic
    fun defaultBucket(): String {
        val prefs = AppHolder.getContext().getSharedPreferences("region", Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: Random.nextInt(100).toString().also { prefs.edit().putString(KEY, it).apply() }
    }

    /** The bucket as a number. */
    val bucket: Int get() = defaultBucket().toInt()

    @JvmStatic
    fun bucketOf(id: String) = Bucket(id.toIntOrNull() ?: 0)
}
