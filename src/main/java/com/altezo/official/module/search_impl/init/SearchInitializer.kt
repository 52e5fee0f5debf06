package com.altezo.official.module.search_impl.init

import android.content.Context
import app.startup.ModuleInitializer
import com.altezo.official.module.search_impl.search.content.ShareLinkHandler
import com.altezo.official.module.search_interface.SearchService

/** Starts its module through SearchApp, and registers its search history as the search service. */
class SearchInitializer : ModuleInitializer() {
    override fun startClass() = SearchApp()

    override fun create(context: Context) {
        super.create(context)
        SearchService.register(ShareLinkHandler)
    }
}
