package video

import detail.VideoIdentity
import detail.VideoRef

/** What a short's card shows before its details load. */
class VideoMetaInfo(val title: String, val channelName: String, val thumbnail: String)

/** A short, with what its card shows at once. */
class ShortVideoHolder(identity: VideoIdentity, val metaInfo: VideoMetaInfo) : VideoRef(identity)
