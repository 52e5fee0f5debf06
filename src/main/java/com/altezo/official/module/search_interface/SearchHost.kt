package com.altezo.official.module.search_interface

/** Marks the activity that hosts the search pages. */
interface SearchHost
