package aqo

/**
 * A page's main view model, as its host creates it; every PageViewModel is one.
 */
interface MainViewModel
