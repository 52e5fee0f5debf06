package adlistener

/** The card feedback listener under the name the multi-compat cards use. */
typealias AdFeedbackListener<T> = nativead.AdFeedbackListener<T>
