/*
 * Concrete LoadingPageViewModel that adds nothing; it inherits the close, exit and loading
 * signals.
 */
package com.altezo.official.base_impl.view;

public final class EmptyLoadingViewModel extends LoadingPageViewModel {
}
