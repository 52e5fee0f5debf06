/*
 * Gives invitelink code sharelink's InviteLinkFetcher under its own package.
 */
package invitelink

typealias InviteLinkFetcher = sharelink.InviteLinkFetcher
