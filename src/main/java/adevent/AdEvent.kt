package adevent

/** What the app did that the ad layer must know: each of these sends the user out of the app for a while. */
enum class AdEvent {
    ConfigDialogJump,
    FeedbackJump,
    PopPermissionJump
}
