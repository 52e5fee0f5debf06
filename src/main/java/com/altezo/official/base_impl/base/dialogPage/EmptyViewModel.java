/*
 * Concrete PageViewModel that declares no fields or methods of its own.
 */
package com.altezo.official.base_impl.base.dialogPage;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class EmptyViewModel extends PageViewModel {
}
