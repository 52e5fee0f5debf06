package card

import entity.PlaylistVideoDto

/** A video card shown beside a video, such as a related one. */
class BusinessCard(val video: PlaylistVideoDto)
