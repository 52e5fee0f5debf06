package com.altezo.official.module.video_insert_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

/** The links of a video's description, with the analytics parameters of the page that shows them. */
class ShareLinkHandler(val videoId: String, val links: List<String>, val transmit: IBuriedPointTransmit)
