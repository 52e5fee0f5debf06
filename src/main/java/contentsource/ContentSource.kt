package contentsource

/** Where a list page's rows come from, for pages that are handed one. */
interface ContentSource
