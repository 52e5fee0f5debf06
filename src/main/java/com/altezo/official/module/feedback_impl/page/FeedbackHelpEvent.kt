package com.altezo.official.module.feedback_impl.page

/** What the feedback pages ask the Feedback & Help page to do. */
sealed class FeedbackHelpEvent {

    /** Show the dialog that sends feedback. */
    open class ShowSubmitDialog : FeedbackHelpEvent()
}

/** Where the feedback pages go: "My feedback", the user's own feedback, which the submit dialog writes. */
sealed class FeedbackNavigation : FeedbackHelpEvent.ShowSubmitDialog() {
    object OpenMyFeedback : FeedbackNavigation()
}
