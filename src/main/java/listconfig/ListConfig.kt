package listconfig

/** How a list page lays out its rows of [T]; a page without one shows a plain vertical list. */
class ListConfig<T>
