package ana

import com.altezo.official.module.risk_interface.RiskManager

/** The Subscription tab's state when made: the risk mode the app runs in. */
data class TabState(val riskMode: String = RiskManager.instance.getMode()) {

    /** A state read before any risk mode was set is not one to pass on. */
    fun isValid(): Boolean = riskMode.isNotEmpty()
}
