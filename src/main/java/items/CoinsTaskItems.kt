package items

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinsActivity
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.altezo.official.module.fission_impl.coins.dialog.CoinsCheckedInDialog
import com.altezo.official.module.fission_impl.coins.guide.CoinsGuideManager
import com.altezo.official.module.fission_impl.coins.guide.CoinsReceiveToastView
import com.altezo.official.module.fission_impl.db.CoinRecord
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import contextutil.findActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.CoinTaskMapper
import repository.CoinRepository
import repository.SessionHolder
import session.UserSession

/** The task tab's header (the account as last loaded): the balance, the VIP days, the coin history, the rules and refresh. */
class CoinsHeaderItem(val transmit: IBuriedPointTransmit, private val session: UserSession) : Item() {

    /** Refresh asks for the coins data again. */
    var onRefresh: () -> Unit = {}

    override fun getLayout() = R.layout.layout_coins_task_head

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val context = view.context
        val session = SessionHolder.session.value ?: session
        view.findViewById<TextView>(R.id.coins_balance).text = context.getString(R.string.coins_balance, session.coins)
        view.findViewById<TextView>(R.id.coins_vip).text = context.getString(R.string.coins_vip_days, session.vipDays, session.svipDays)
        view.findViewById<View>(R.id.coins_history).setOnClickListener {
            CoinsIndex.open(context, CoinsIndex.Indexes.COINS_POINT_DETAIL_GOT_INDEX, "coins_task")
        }
        view.findViewById<View>(R.id.coins_rules).setOnClickListener {
            CoinsIndex.open(context, CoinsIndex.Indexes.COINS_TASK_RULE_INDEX, "coins_task")
        }
        view.findViewById<View>(R.id.coins_refresh).setOnClickListener { onRefresh() }
    }
}

/** The task tab's notice (as last loaded): the next task to do. */
class NoticeItem(val transmit: IBuriedPointTransmit, private val banner: CoinRecord?) : Item() {

    override fun getLayout() = R.layout.item_coins_text

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = viewHolder.itemView as TextView
        val banner = CoinTaskMapper.findBanner(CoinRepository.coinTasks().value)?.first ?: banner
        text.visibility = if (banner == null) View.GONE else View.VISIBLE
        banner?.let { text.text = text.context.getString(R.string.coins_notice, it.title, it.amount) }
    }
}

/** The task tab's card (as last loaded): the daily check-in; a tap checks in. */
class ColorCycleDrawable(private val card: CoinRecord?) : Item() {

    override fun getLayout() = R.layout.item_coins_text

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = viewHolder.itemView as TextView
        val card = CoinTaskMapper.findCard(CoinRepository.coinTasks().value)?.first ?: card
        text.visibility = if (card == null) View.GONE else View.VISIBLE
        card?.let {
            text.text = text.context.getString(if (it.completed) R.string.coins_checked_in else R.string.coins_check_in, it.amount)
            text.setOnClickListener { _ -> if (!it.completed) report(text, it) { added -> CoinsCheckedInDialog.newInstance(added).show() } }
        }
    }
}

/** The task list (as last loaded): each task with its reward; Go starts the task: the coins guide, or the Invite tab for a code. */
class TasksItem(private val tasks: List<CoinRecord>, val transmit: IBuriedPointTransmit) : Item() {

    override fun getLayout() = R.layout.layout_coins_task_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val list = viewHolder.itemView as LinearLayout
        list.removeAllViews()
        val inflater = LayoutInflater.from(list.context)
        CoinTaskMapper.toTaskItems(CoinRepository.coinTasks().value).ifEmpty { tasks }.forEach { task ->
            val row = inflater.inflate(R.layout.layout_coins_point_task, list, false)
            row.findViewById<TextView>(R.id.task_title).text =
                if (task.target > 1) "${task.title} (${task.progress}/${task.target})" else task.title
            row.findViewById<TextView>(R.id.task_reward).text = "+${task.amount}"
            row.findViewById<Button>(R.id.task_action).apply {
                setText(if (task.completed) R.string.coins_task_done else R.string.coins_task_go)
                isEnabled = !task.completed
                setOnClickListener {
                    when (task.codeSource()) {
                        // The code tasks are done by entering a code on the Invite tab.
                        CodeSource.InputInvite, CodeSource.EnterFansCode -> CoinsIndex.open(context, CoinsIndex.Indexes.COINS_INVITE_INDEX, "coins_task")
                        // The guide's reward step reports the guide task.
                        CodeSource.UserGuide -> (context.findActivity() as? CoinsActivity)?.let(CoinsGuideManager::attach)
                        else -> Unit
                    }
                }
            }
            list.addView(row)
        }
    }
}

/** Reports [task] to the coins server (one step of it); [rewarded] takes the coins it paid. */
private fun report(view: View, task: CoinRecord, rewarded: (Long) -> Unit) {
    ViewTreeLifecycleOwner.get(view)?.lifecycleScope?.launch {
        val added = withContext(Dispatchers.IO) { CoinRepository.reportTask(task.source) }
        if (added > 0) {
            CoinsReceiveToastView(view.context.getString(R.string.coins_received, added), view.context).show()
            rewarded(added)
        }
    }
}
