package beans

import channel.ChannelEntity
import com.altezo.official.module.account_interface.AccountHolder
import playlist.MixesEntity
import playlist.PlaylistEntity
import video.PlaylistVideoDto
import videosite.VideoSite

/** A video row's data. */
class VideoBean(val dto: PlaylistVideoDto) {
    fun id() = dto.id
    fun title() = dto.title
}

/** A mix row's data. */
class MixesBean(val entity: MixesEntity) {
    fun id() = entity.id
    fun title() = entity.title
}

/** A playlist row's data. */
class PlaylistBean(val entity: PlaylistEntity) {
    fun id() = entity.id
    fun title() = entity.title
}

/** A channel row's data, and the site's endpoints that subscribe to it and unsubscribe. */
class ChannelBean(val entity: ChannelEntity) {
    fun id() = entity.id
    fun channelId() = entity.id
    fun title() = entity.name

    /** Whether the signed-in account subscribes to the channel now, as the site tells. */
    fun isSubscribed() = VideoSite.isSubscribed(AccountHolder.getLoginCookie(), entity.id)

    fun subscribeParams() = "subscribe/${entity.id}"
    fun unsubscribeParams() = "unsubscribe/${entity.id}"
}
