package clicklistener

import android.view.View
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import listbean.MixesBean
import listbean.VideoBean

/** The part of a video card that was tapped. */
enum class VideoClickElement { Item, More, Download, ShortsNotInterested, Avatar }

/** The part of a mix card that was tapped. */
enum class MixesClickElement { Item, More }

/** A page's handler of taps on a video card; true when it handled the tap, false for the card's own action. */
typealias VideoClickListener = (VideoClickElement, View, VideoBean, Int, IBuriedPointTransmit) -> Boolean

typealias MixesClickListener = (MixesClickElement, View, MixesBean, Int, IBuriedPointTransmit) -> Boolean

/** Undoes "not interested" on the row of that URL. */
typealias UndoListener = (String, actionoption.IBusinessActionItem) -> Unit
