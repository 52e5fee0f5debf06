package datasource

/** Where a list page's rows come from, when it hands its loading to one. */
interface ListDataSource
