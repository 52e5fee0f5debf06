package pageloader

/** A list data source that loads page by page. */
interface PageLoader
