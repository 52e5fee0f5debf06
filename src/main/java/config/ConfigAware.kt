package config

/** Marks a page that follows the app's remote config. */
interface ConfigAware
