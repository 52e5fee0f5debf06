// Stand-in for the Open Measurement video events of an ad (the IAB Open Measurement SDK is not in
// this program): nothing is measured or sent.
package om

open class ShareMyselfDataSource {
    open fun start(duration: Long, volume: Float) = Unit
    open fun firstQuartile() = Unit
    open fun midpoint() = Unit
    open fun thirdQuartile() = Unit
    open fun complete() = Unit
    open fun volumeChange(volume: Float) = Unit
    open fun pause() = Unit
    open fun resume() = Unit
}
