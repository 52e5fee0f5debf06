package com.altezo.official.module.search_interface

/** The search module's service, registered by the search module when it starts. */
interface SearchService {

    /** Empties the search history. */
    fun clearHistory()

    companion object {
        @Volatile
        private var instance: SearchService? = null

        fun register(service: SearchService) {
            instance = service
        }

        /** The registered service; until one is, there is no search history to clear. */
        fun getInstance(): SearchService = instance ?: object : SearchService {
            override fun clearHistory() = Unit
        }
    }
}
