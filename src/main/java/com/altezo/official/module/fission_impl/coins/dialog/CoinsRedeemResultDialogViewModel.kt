/*
 * Builds the text of the redeem result dialog from two saved-state entries: a Boolean result and a
 * product stored as JSON. init passes both to setupState, which fills every field. On success it
 * sets the title, the content and the positive button and builds rewardNotice. On failure it sets
 * the title, the content and both buttons, and rewardNotice stays null.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.SavedStateHandle
import calc.CoinsCalculator
import com.google.gson.Gson
import com.altezo.official.module.fission_impl.coins.CoinSource
import com.tornero.altezo.official.R
import format.LabelFormatter
import format.RewardFormatter
import purchase.PurchaseList
import repository.SessionHolder
import util.ResourceUtils
import kotlin.properties.Delegates

class CoinsRedeemResultDialogViewModel(savedStateHandle: SavedStateHandle) :
    BaseCoinsDialogViewModel() {
    /**
     * notNull delegates throw if read before they are set; setupState sets all three during init.
     */
    var isRedeemSuccess by Delegates.notNull<Boolean>()
    var isSuper by Delegates.notNull<Boolean>()
    var redeemDays by Delegates.notNull<Long>()
    var rewardNotice: String? = null
    lateinit var redeemProduct: PurchaseList

    lateinit var dialogTitle: String
    lateinit var dialogContent: String
    lateinit var positiveBtTitle: String
    /**
     * Stays empty on the success path.
     */
    var negativeBtTitle: String = ""

    init {
        // Throws if "redeem_result" is missing.
        val redeemSuccess = savedStateHandle.get<Boolean>("redeem_result")!!

        // This local shadows the property; setupState copies it into the property.
        val redeemProduct: PurchaseList = Gson().fromJson(
            savedStateHandle.get<String>("redeem_product"),
            PurchaseList::class.java
        )
        setupState(redeemSuccess, redeemProduct)
    }

    private fun setupState(redeemSuccess: Boolean, redeemProduct: PurchaseList) {
        this@CoinsRedeemResultDialogViewModel.isRedeemSuccess = redeemSuccess
        this@CoinsRedeemResultDialogViewModel.isSuper = (redeemProduct.type == CoinSource.SVIP)
        redeemDays = redeemProduct.days
        this@CoinsRedeemResultDialogViewModel.redeemProduct = redeemProduct

        // For example, 30 days of a normal product gives "30 <dayUnit(30)> <typeLabel(false)>" as
        // the content argument.
        if (redeemSuccess) {
            dialogTitle = ResourceUtils.getString(R.string.hq)
            // A duration of -1 is shown with its own label instead of a day count
            dialogContent = ResourceUtils.getString(
                R.string.hr,
                "${if (redeemProduct.days == -1L) RewardFormatter.foreverLabel() else "${redeemProduct.days} ${
                    RewardFormatter.dayUnit(redeemProduct.days)
                }"} ${LabelFormatter.labels.typeLabel(isSuper)}"
            )
            positiveBtTitle = ResourceUtils.getString(R.string.hd)
            // Must run after isSuper and redeemDays are set, because it reads both.
            updateRewardNotice()
        } else {
            dialogTitle = ResourceUtils.getString(R.string.l8)
            dialogContent = ResourceUtils.getString(R.string.l6)
            positiveBtTitle = ResourceUtils.getString(R.string.l7)
            negativeBtTitle = ResourceUtils.getString(R.string.qb)
        }
    }

    private fun updateRewardNotice() {
        if (!isRedeemSuccess) {
            return
        }

        // The redeemed days are added to the user's current total. For example, a total of 10 plus
        // 30 redeemed days gives 40. A negative total, or a product with -1 days, is passed
        // through unchanged, and -1 shows the forever label.
        val userDays = if (redeemDays == -1L) -1L else {
            // The session may be null here; it is passed to the calculator as is.
            val session = SessionHolder.session.value
            val totalDays = if (isSuper) {
                CoinsCalculator.superDays(session)
            } else {
                CoinsCalculator.normalDays(session)
            }
            if (totalDays < 0) totalDays else totalDays + redeemDays
        }
        this@CoinsRedeemResultDialogViewModel.rewardNotice =
            ResourceUtils.getString(
                R.string.zw,
                LabelFormatter.labels.typeLabel(isSuper),
                if (userDays == -1L) RewardFormatter.foreverLabel() else "$userDays ${
                    RewardFormatter.dayUnit(
                        userDays
                    )
                }"
            )
    }
}
