package coinsserver

/**
 * Stand-in for the coins server (outside this program): one account's coin balance, its VIP and
 * SVIP days, its tasks, its coin history and the invitation codes, kept for the process. Each
 * answer is computed from what is sent: a task report adds the task's reward once, a redeem costs
 * the product's price and fails when the balance is short, an invitation code is checked against
 * the codes the server gave out. It pays nothing real and grants no VIP outside the app's display.
 */
object CoinsServer {

    const val OK = 0
    const val BALANCE_NOT_ENOUGH = 1001
    const val UNKNOWN = 1002
    const val CODE_INVALID = 1003
    const val CODE_USED = 1004

    /** A task: its reward is paid once, when [target] steps are done. */
    class Task(val code: String, val source: String, val title: String, val rewardType: String, val reward: Long, val target: Int) {
        var progress = 0
        val completed get() = progress >= target
    }

    class Product(val code: String, val type: String, val days: Long, val price: Long)

    /** A line of the history: coins gained (positive) or spent (negative) and what for. */
    class Entry(val title: String, val amount: Long, val time: Long)

    class Account(val uid: String, val inviteCode: String) {
        var balance = 0L
        var vipDays = 0L
        var svipDays = 0L
        var invitedBy: String? = null
        var fansCode: String? = null
        /** The friends who entered this account's code (none: no other user exists here). */
        var invitedFriends = 0
        val gained = mutableListOf<Entry>()
        val redeemed = mutableListOf<Entry>()
    }

    /** The codes other users were given; only these (and never one's own) are accepted. */
    private val issuedCodes = setOf("AZ7K2Q", "MX4P9D", "TR8L3W")

    /** The fans codes the fans community hands out. */
    private val fansCodes = setOf("FANS2026", "FANSVIP7")

    /** The invitation milestones: friends invited, and the coins and VIP days each gives. */
    class Milestone(val friends: Int, val coins: Long, val vipDays: Long)

    val milestones = listOf(Milestone(1, 100, 0), Milestone(3, 0, 7), Milestone(5, 300, 30))

    val products = listOf(
        Product("vip_7", "VIP", 7, 100),
        Product("vip_30", "VIP", 30, 350),
        Product("svip_7", "SVIP", 7, 500),
    )

    private var account = Account("coins-user", "QF5N8B")
    private var tasks = newTasks()
    private var clock = 0L

    private fun newTasks() = listOf(
        Task("check_in", "check_in", "Daily check-in", "Coins", 10, 1),
        Task("user_guide", "user_guide", "Finish the coins guide", "Coins", 50, 1),
        Task("input_invite", "input_invite", "Enter an invitation code", "Coins", 100, 1),
        Task("enter_fans_code", "enter_fans_code", "Enter a fans code", "Coins", 50, 1),
    )

    @Synchronized
    fun account(): Account = account

    @Synchronized
    fun tasks(): List<Task> = tasks

    /**
     * Counts [steps] of a task; the reward is added once, when the task becomes complete. Returns
     * the coins added. The invitation task is done only by a valid code ([applyInvitationCode]).
     */
    @Synchronized
    fun reportTask(code: String, steps: Int = 1): Long =
        if (code == "input_invite" || code == "enter_fans_code") 0 else complete(code, steps)

    private fun complete(code: String, steps: Int): Long {
        val task = tasks.firstOrNull { it.code == code } ?: return 0
        if (task.completed) return 0
        task.progress = minOf(task.target, task.progress + steps)
        if (!task.completed) return 0
        account.balance += task.reward
        account.gained.add(0, Entry(task.title, task.reward, ++clock))
        return task.reward
    }

    /** Redeems a product for coins: [OK], [BALANCE_NOT_ENOUGH] or [UNKNOWN] for a product not sold. */
    @Synchronized
    fun redeem(productCode: String): Int {
        val product = products.firstOrNull { it.code == productCode } ?: return UNKNOWN
        if (account.balance < product.price) return BALANCE_NOT_ENOUGH
        account.balance -= product.price
        if (product.type == "SVIP") account.svipDays += product.days else account.vipDays += product.days
        account.redeemed.add(0, Entry("${product.days} days ${product.type}", -product.price, ++clock))
        return OK
    }

    /** One page (from 1) of the gained or redeemed history. */
    @Synchronized
    fun history(redeemed: Boolean, pageSize: Int, page: Int): List<Entry> =
        (if (redeemed) account.redeemed else account.gained).drop((page - 1) * pageSize).take(pageSize)

    /** Checks an invitation code: [OK] (the inviting task is rewarded), [CODE_INVALID] or [CODE_USED]. */
    @Synchronized
    fun applyInvitationCode(code: String): Int {
        val normalized = code.trim().uppercase()
        if (normalized == account.inviteCode || normalized !in issuedCodes) return CODE_INVALID
        if (account.invitedBy != null) return CODE_USED
        account.invitedBy = normalized
        complete("input_invite", 1)
        return OK
    }

    /** Checks a fans code: [OK] (the fans code task is rewarded), [CODE_INVALID] or [CODE_USED]. */
    @Synchronized
    fun applyFansCode(code: String): Int {
        val normalized = code.trim().uppercase()
        if (normalized !in fansCodes) return CODE_INVALID
        if (account.fansCode != null) return CODE_USED
        account.fansCode = normalized
        complete("enter_fans_code", 1)
        return OK
    }

    /** Starts over with a new account (tests). */
    @Synchronized
    fun reset() {
        account = Account("coins-user", "QF5N8B")
        tasks = newTasks()
    }
}
