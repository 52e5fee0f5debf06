package content

/** The list pages' source of rows, under the name some pages give it. */
typealias ContentSource = contentsource.ContentSource
