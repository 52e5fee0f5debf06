package dialogconfig

/** What a dialog asks for; dialogs of one type are told apart by it. */
enum class DialogType {
    Permission
}
