/*
 * Keeps the state of a paged guide dialog: a LiveData page index the view follows, plus finish and
 * skip flags exposed through DialogPage. goNext either posts the next index or raises the finish
 * flag. setCurrentPage records the page the view reports, and both persist progress through
 * GuideStore.
 */
package com.altezo.official.module.guide_impl.guide;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.mvvm.PageViewModel;
import com.altezo.official.module.guide_impl.GuideStore;

import java.util.List;

public final class GuideViewModel extends PageViewModel implements DialogPage {
    /**
     * Zero-based; goNext reads it, but only setCurrentPage writes it.
     */
    private int currentPage;
    private final MutableLiveData<Boolean> finishState;
    private final GuidePageProvider pageProvider;
    private final List<Integer> pageIds;
    private final MutableLiveData<Integer> pageIndex;
    private final MutableLiveData<Boolean> skipState;

    public GuideViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(false);
        this.finishState = mutableLiveData;
        this.skipState = new MutableLiveData<>(false);
        GuidePageProvider pageProvider = new GuidePageProvider();
        this.pageProvider = pageProvider;
        this.pageIds = pageProvider.getPageIds();
        this.pageIndex = new MutableLiveData<>(0);
    }

    @Override // com.altezo.official.base_impl.base.dialogPage.DialogPage
    public MutableLiveData<Boolean> getFinishState() {
        return this.finishState;
    }

    @Override // com.altezo.official.base_impl.base.dialogPage.DialogPage
    public MutableLiveData<Boolean> getSkipState() {
        return this.skipState;
    }

    public final List<Integer> getPageIds() {
        return this.pageIds;
    }

    public final MutableLiveData<Integer> getPageIndex() {
        return this.pageIndex;
    }

    public final void setCurrentPage(int currentPage) {
        if (this.currentPage != currentPage) {
            this.currentPage = currentPage;
            // Saved one-based: page 0 is stored as 1 and page 2 as 3, while repeating the current
            // page stores nothing.
            GuideStore.INSTANCE.saveCurrentPage(currentPage + 1);
        }
    }

    @Override // com.altezo.official.base_impl.base.dialogPage.DialogPage
    public void initData() {
        // Stores the first page, in the same one-based numbering.
        GuideStore.INSTANCE.saveCurrentPage(1);
    }

    public final void goNext() {
        int current = this.currentPage;
        // The limit is fixed and separate from pageIds. From page 0 or 1 the next index is posted
        // and finished is saved false; from page 2 the guide finishes.
        if (current < 2) {
            this.pageIndex.setValue(Integer.valueOf(current + 1));
            GuideStore.INSTANCE.saveFinished(false);
            return;
        }
        getFinishState().setValue(true);
        GuideStore.INSTANCE.saveFinished(true);
    }
}
