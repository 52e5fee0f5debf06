package videobean

import entity.PlaylistVideoDto

/** A video as a list row holds it. */
class VideoBean(val dto: PlaylistVideoDto) : PlaylistVideoDto by dto
