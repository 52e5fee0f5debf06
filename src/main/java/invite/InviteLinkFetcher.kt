/*
 * Lets code in this package name sharelink's InviteLinkFetcher directly.
 */
package invite

typealias InviteLinkFetcher = sharelink.InviteLinkFetcher
