package aku

/** A settings row's title and icon. */
class SettingItemInfo(val title: String, val icon: Int)
