package asl

import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item

/**
 * The rows of a list page as its analytics see them: of page [type], with the page's parameters
 * and its load's [uuid]. The analytics host is outside this program, so the rows go on as they are.
 */
fun List<Item>.decorate(type: PageType, useStableId: Boolean, transmit: IBuriedPointTransmit, uuid: String): List<Item> = this
