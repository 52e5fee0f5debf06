/*
 * A final SearchPageViewModel subclass that adds no members of its own.
 */
package com.altezo.official.module.search_impl.search.result.page.google;

import com.altezo.official.module.search_impl.SearchPageViewModel;

public final class GoogleSearchViewModel extends SearchPageViewModel {
}
