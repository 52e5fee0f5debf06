package shareresult

import sharetarget.ShareTarget

/** The target a share was handed to. */
interface ShareResult : ShareTarget
