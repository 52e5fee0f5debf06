package tracker

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Tracks a sign-in flow ([flow]: "login" or "switch_account"): begin, succ, fail, cancel, logout. */
class LoginEventTracker(private val flow: String) {

    fun report(action: String, transmit: IBuriedPointTransmit?) {
        AppLogger.tag("LoginEvent").log("%s %s %s", flow, action, transmit?.toPairListWithMain())
    }
}
