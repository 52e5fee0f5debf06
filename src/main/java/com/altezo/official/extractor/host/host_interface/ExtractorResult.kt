package com.altezo.official.extractor.host.host_interface

/** What the site's data client got: the data, or the code of a failure. */
sealed class ExtractorResult<out T> {
    class Success<T>(val data: T) : ExtractorResult<T>()
    class Failure(val code: Int) : ExtractorResult<Nothing>()
}
