package callbacks

/** The analytics module's app callback for sharing the app itself, registered when the module starts. */
class ShareMyselfDataSource
