package comment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A change to a video's comments: one by another part of the app, or one that changed nothing. */
sealed class CommentEvent(val videoId: String) {
    class OtherUpdate(videoId: String) : CommentEvent(videoId)

    class NoOpUpdate(videoId: String) : CommentEvent(videoId)
}

/** Tells the pages of a video that its comments changed. */
object CommentRepository {

    private val events = MutableSharedFlow<CommentEvent>(extraBufferCapacity = 8)

    fun events(): Flow<CommentEvent> = events

    fun notify(event: CommentEvent) {
        events.tryEmit(event)
    }
}
