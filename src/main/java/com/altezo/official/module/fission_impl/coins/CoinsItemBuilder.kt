/*
 * Builds the Invite tab's list as two rows, the code row and then the milestone row. Each row
 * keeps the session it was built with only as a fallback. Every bind reads SessionHolder's current
 * session first, so a rebind after the session changes shows fresh data. The code row also opens
 * the invitation-code and fans-code dialogs.
 */
package com.altezo.official.module.fission_impl.coins

import afy.LayoutCoinsSvipInvitationCodeAreaBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.dialog.CoinsEnterFansCodeDialog
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.CoinsInviteProgressBar
import com.altezo.official.module.fission_impl.coins.dialog.CoinsInvitationCodeInputDialog
import com.altezo.official.page.list_business_interface.AdListItem
import com.tornero.altezo.official.R
import invite.InviteSource
import session.UserSession
import util.ActivityUtils

/** Builds the Invite tab's rows for the account [session]: its code and the invitation milestones. */
object CoinsItemBuilder {

    /**
     * Returns the code row first and the progress row second, both built with the given session.
     */
    fun build(
        session: UserSession?,
        transmit: IBuriedPointTransmit,
        time: Long?,
        inviteSource: InviteSource?,
        tag: String?,
    ): List<AdListItem<out ViewDataBinding>> = listOf(InvitationCodeItem(session), ProgressItem(session))

    /** The invitation milestones on their progress bar. */
    class ProgressItem(private val session: UserSession?) : AdListItem<ViewDataBinding>() {

        override fun getLayout() = R.layout.we

        // The `!!` requires the inflated view to be a data-binding layout; otherwise bind returns
        // null and this throws.
        override fun initializeViewBinding(originView: View): ViewDataBinding = DataBindingUtil.bind(originView)!!

        override fun bind(binding: ViewDataBinding, position: Int, payloads: List<Any>) {
            // When both the live session and the stored one are null, milestones is empty and the
            // bar is bound with no milestones.
            val milestones = (repository.SessionHolder.session.value ?: session)?.milestones.orEmpty()
            CoinsInviteProgressBar.bindProgress(binding.root.findViewById(R.id.invite_progress), milestones)
        }
    }

    /** The account's invitation code, the code it was invited with, Enter a code and Enter a fans code. */
    class InvitationCodeItem(private val session: UserSession?) : AdListItem<LayoutCoinsSvipInvitationCodeAreaBinding>() {

        override fun getLayout() = R.layout.wo

        override fun initializeViewBinding(originView: View): LayoutCoinsSvipInvitationCodeAreaBinding =
            DataBindingUtil.bind(originView)!!

        override fun bind(binding: LayoutCoinsSvipInvitationCodeAreaBinding, position: Int, payloads: List<Any>) {
            val context = binding.root.context
            // This local shadows the field: it is the live session when one is loaded, else the
            // one given at build time.
            val session = repository.SessionHolder.session.value ?: session
            // With no session yet, the loading text stands in for the code.
            binding.inviteCode.text = session?.let { context.getString(R.string.coins_my_code, it.inviteCode) }
                ?: context.getString(R.string.sub_loading)
            // Left empty when the account was not invited by anyone.
            binding.inviteState.text = session?.invitedBy?.let { context.getString(R.string.coins_invited_by, it) } ?: ""
            // Shown only for a known session with no inviter; for example, invitedBy "abc" hides
            // it, and a null session also hides it.
            binding.inviteEnterCode.visibility = if (session != null && session.invitedBy == null) View.VISIBLE else View.GONE
            // If the view's context resolves to no FragmentActivity, the tap does nothing.
            binding.inviteEnterCode.setOnClickListener {
                (ActivityUtils.findActivity(context) as? FragmentActivity)?.let {
                    CoinsInvitationCodeInputDialog().show(it.supportFragmentManager, "invitation_code")
                }
            }
            // Shown only for a known session that has no fans code yet.
            binding.inviteFansCode.visibility = if (session != null && session.fansCode == null) View.VISIBLE else View.GONE
            // This dialog places itself over the front activity through its own show().
            binding.inviteFansCode.setOnClickListener { CoinsEnterFansCodeDialog().show() }
        }
    }
}
