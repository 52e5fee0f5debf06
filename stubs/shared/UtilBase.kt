// Stand-in for the base of Google Play services' internal helpers (play-services-base is not in
// this program).
package shared

open class UtilBase
