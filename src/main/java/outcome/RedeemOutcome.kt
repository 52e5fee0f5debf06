package outcome

/** The coins server's answer to a request. */
sealed class RedeemOutcome

/** The server answered with its data (the request was done). */
object ErrorResult : RedeemOutcome()

/** The server refused the request with [code]. */
class RedeemSuccess(val code: Int) : RedeemOutcome()

/** The server's refusal codes. */
enum class CoinsRedeemCode(val code: Int) {
    BNE(coinsserver.CoinsServer.BALANCE_NOT_ENOUGH),
    UNKNOWN(coinsserver.CoinsServer.UNKNOWN),
    CODE_INVALID(coinsserver.CoinsServer.CODE_INVALID),
    CODE_USED(coinsserver.CoinsServer.CODE_USED),
}
