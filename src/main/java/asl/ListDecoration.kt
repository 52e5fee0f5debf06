package asl

import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.tv_2

/**
 * The rows of a list page as its analytics see them: of page [type], with the page's parameters
 * and its load's [uuid]. The analytics host is outside this program, so the rows go on as they are.
 */
fun List<tv_2>.decorate(type: PageType, useStableId: Boolean, transmit: IBuriedPointTransmit, uuid: String): List<tv_2> = this
