/*
 * Builds one ordered list of initializer classes when the shared instance is constructed, and
 * hands that list to callers through getInitializerClasses. The constructor appends each class to
 * a TrackingList in source order, so list position follows the order of the add calls, and the
 * finished list holds 82 entries at indexes 0 to 81. The holder class defers construction until
 * its INSTANCE field is first touched, and JVM class initialization runs that once even when
 * several threads arrive together. Callers receive the backing list itself, so changes they make
 * are seen by every later caller.
 */
package app.startup;

import com.altezo.official.account_data_impl.AccountDataInitializer;
import com.altezo.official.activation_impl.ActivationInitializer;
import com.altezo.official.ad.adbusiness.AdBusinessInitializer;
import com.altezo.official.base_impl.BaseInitializer;
import com.altezo.official.buried_point_impl.BuriedPointInitializer;
import com.altezo.official.channel.v1_impl.ChannelV1Initializer;
import com.altezo.official.channel.v2_impl.ChannelV2Initializer;
import com.altezo.official.config_impl.ConfigInitializer;
import com.altezo.official.crash_report_firebase_impl.FirebaseInitializer;
import com.altezo.official.crash_report_impl.CrashReportInitializer;
import com.altezo.official.encode_impl.EncodeInitializer;
import com.altezo.official.extractor.host.gp.service.HostGpInitializer;
import com.altezo.official.extractor.host.host_interface.HostInterfaceInitializer;
import com.altezo.official.extractor.legal_source.server.LegalInterfaceInitializer;
import com.altezo.official.kv_impl.KvInitializer;
import com.altezo.official.memory_impl.MemoryInitializer;
import com.altezo.official.minimalist_impl.init.MinimalistInitializer;
import com.altezo.official.module.account_impl.AccountInitializer;
import com.altezo.official.module.album_impl.AlbumInitializer;
import com.altezo.official.module.apm_impl.LogInitializer;
import com.altezo.official.module.app_notification.impl.AppNotificationInitializer;
import com.altezo.official.module.bottom_tab_impl.BottomTabInitializer;
import com.altezo.official.module.channel_impl.ChannelInitializer;
import com.altezo.official.module.comments_impl.CommentInitializer;
import com.altezo.official.module.config_dialog_impl.ConfigDialogInitializer;
import com.altezo.official.module.deeplink_impl.init.DeepLinkInitializer;
import com.altezo.official.module.detail_common.init.DetailCommonInitializer;
import com.altezo.official.module.fans_zone_impl.init.FansZoneInitializer;
import com.altezo.official.module.featured_impl.init.FeaturedInitializer;
import com.altezo.official.module.feedback_impl.FeedbackInitializer;
import com.altezo.official.module.fission_impl.coins.control.init.CoinsInitializer;
import com.altezo.official.module.fission_impl.coins.init.CoinsOrioleInitializer;
import com.altezo.official.module.fission_impl.init.FissionInitializer;
import com.altezo.official.module.followus_impl.init.FollowUsInitializer;
import com.altezo.official.module.guide_impl.GuideInitializer;
import com.altezo.official.module.history.init.LocalHistoryInitializer;
import com.altezo.official.module.history_impl.HistoryInitializer;
import com.altezo.official.module.like_impl.LikeInitializer;
import com.altezo.official.module.livechat_impl.LiveChatInitializer;
import com.altezo.official.module.local_media_impl.init.LocalMediaInitializer;
import com.altezo.official.module.local_media_server_impl.init.LocalMediaServerInitializer;
import com.altezo.official.module.me_impl.MeInitializer;
import com.altezo.official.module.media_manager_impl.MediaManagerInitializer;
import com.altezo.official.module.member_impl.MemberInitializer;
import com.altezo.official.module.music_detail_impl.MusicDetailInitializer;
import com.altezo.official.module.music_detail_impl.detail.cover.LocalMediaCattleInitializer;
import com.altezo.official.module.not_interested_impl.NotInterestedInitializer;
import com.altezo.official.module.notification.NotificationInitializer;
import com.altezo.official.module.operative_banner_impl.init.OperativeBannerInitializer;
import com.altezo.official.module.play_background_impl.PlayBackgroundInitializer;
import com.altezo.official.module.play_popup_impl.PlayPopupInitializer;
import com.altezo.official.module.playlist_impl.PlaylistInitializer;
import com.altezo.official.module.pure_enjoy_impl.init.PureEnjoyInitializer;
import com.altezo.official.module.purelife_impl.init.OiLifeInitializer;
import com.altezo.official.module.push_impl.PushInitializer;
import com.altezo.official.module.review_impl.ReviewInitializer;
import com.altezo.official.module.risk_impl.init.RiskInitializer;
import com.altezo.official.module.search_bar_impl.init.SearchBarInitializer;
import com.altezo.official.module.search_impl.init.SearchInitializer;
import com.altezo.official.module.settings_impl.SettingsInitializer;
import com.altezo.official.module.share_impl.MainShareInitializer;
import com.altezo.official.module.share_impl.OiShareInitializer;
import com.altezo.official.module.share_impl.ShareInitializer;
import com.altezo.official.module.shorts_impl.init.ShortsInitializer;
import com.altezo.official.module.subscription_impl.init.SubscriptionInitializer;
import com.altezo.official.module.trending_impl.init.TrendingInitializer;
import com.altezo.official.module.upgrade_guide_impl.UpgradeGuideInitializer;
import com.altezo.official.module.user_assets_impl.init.UserAssetsInitializer;
import com.altezo.official.module.video_insert_impl.init.VideoInsertInitializer;
import com.altezo.official.module.video_play_detail_impl.init.VideoDetailInitializer;
import com.altezo.official.module.wacth_later_impl.WatchLaterInitializer;
import com.altezo.official.module.webview_detail_impl.init.WebViewDetailInitializer;
import com.altezo.official.modulle.bubble_impl.init.BubbleInitializer;
import com.altezo.official.modulle.floating_ball_impl.FloatingBallInitializer;
import com.altezo.official.multipack.MultiPackInitializer;
import com.altezo.official.multipack.OrioleInitializer;
import com.altezo.official.network_impl.NetworkInitializer;
import com.altezo.official.offline_webview_impl.init.OfflineInitializer;
import com.altezo.official.page.list_business_impl.ListBusinessInitializer;
import com.tornero.altezo.official.init.VancedInitializer;

import java.util.List;

/**
 * Every instance the constructor builds starts with the same 82-entry list; getInstance returns
 * the one held in InstanceHolder.
 */
public class InitializerRegistry {

    /**
     * Elements are raw Class, so the compiler accepts any class here and does not check it against
     * Initializer; that check falls to whoever adds an entry.
     */
    @SuppressWarnings("rawtypes")
    public TrackingList<Class> initializerClasses = new TrackingList<>();
    /**
     * Kept separate from initializerClasses; the constructor adds nothing to it, so it starts
     * empty.
     */
    public TrackingList<String> initializerNames = new TrackingList<>();

    /**
     * INSTANCE is created when this nested class is first initialized, which happens on first
     * access such as getInstance, not when InitializerRegistry itself loads.
     */
    public static class InstanceHolder {
        public static InitializerRegistry INSTANCE = new InitializerRegistry();
    }

    /**
     * Returns whatever InstanceHolder.INSTANCE currently holds; the first call triggers the
     * holder's initialization and therefore the constructor.
     */
    public static InitializerRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns TrackingList's backing list, not a copy: entries keep the constructor's order, and
     * adding or removing through the result changes the registry for all callers.
     */
    @SuppressWarnings("rawtypes")
    public List<Class> getInitializerClasses() {
        return initializerClasses.getItems();
    }

    /**
     * The order of these calls is the order callers see; TrackingList neither sorts nor removes
     * duplicates, so adding a class twice yields two entries.
     */
    @SuppressWarnings("rawtypes")
    public InitializerRegistry() {
        // Registered before anything else, at index 0.
        initializerClasses.add(RiskInitializer.class);

        // Indexes 1 through 7.
        initializerClasses.add(TrendingInitializer.class);
        initializerClasses.add(SearchInitializer.class);
        initializerClasses.add(SearchBarInitializer.class);
        initializerClasses.add(UserAssetsInitializer.class);
        initializerClasses.add(LocalHistoryInitializer.class);
        initializerClasses.add(LocalMediaInitializer.class);
        initializerClasses.add(MusicDetailInitializer.class);

        // Indexes 8 to 10.
        initializerClasses.add(LocalMediaCattleInitializer.class);
        initializerClasses.add(LocalMediaServerInitializer.class);
        initializerClasses.add(AlbumInitializer.class);

        // This unbroken run of 33 adds fills indexes 11 to 43.
        initializerClasses.add(HistoryInitializer.class);
        initializerClasses.add(SubscriptionInitializer.class);
        initializerClasses.add(WatchLaterInitializer.class);
        initializerClasses.add(NotInterestedInitializer.class);
        initializerClasses.add(LikeInitializer.class);
        initializerClasses.add(PlaylistInitializer.class);
        initializerClasses.add(MeInitializer.class);
        initializerClasses.add(PureEnjoyInitializer.class);
        initializerClasses.add(AppNotificationInitializer.class);
        initializerClasses.add(CommentInitializer.class);
        // Three share classes from one package sit next to each other at indexes 21, 22 and 23;
        // each is a distinct class and gets its own entry.
        initializerClasses.add(MainShareInitializer.class);
        initializerClasses.add(OiShareInitializer.class);
        initializerClasses.add(ShareInitializer.class);
        initializerClasses.add(FansZoneInitializer.class);
        initializerClasses.add(CoinsInitializer.class);
        initializerClasses.add(CoinsOrioleInitializer.class);
        initializerClasses.add(FissionInitializer.class);
        initializerClasses.add(ChannelInitializer.class);
        initializerClasses.add(SettingsInitializer.class);
        initializerClasses.add(AdBusinessInitializer.class);
        initializerClasses.add(FeaturedInitializer.class);
        initializerClasses.add(ShortsInitializer.class);
        initializerClasses.add(BubbleInitializer.class);
        initializerClasses.add(LiveChatInitializer.class);
        initializerClasses.add(VideoInsertInitializer.class);
        initializerClasses.add(OperativeBannerInitializer.class);
        initializerClasses.add(OiLifeInitializer.class);
        initializerClasses.add(VideoDetailInitializer.class);
        initializerClasses.add(WebViewDetailInitializer.class);
        initializerClasses.add(DetailCommonInitializer.class);
        initializerClasses.add(ListBusinessInitializer.class);
        // This fully qualified name refers to a different class from the imported
        // ListBusinessInitializer in the parent package, so both are registered, at indexes 41 and
        // 42; the import can cover only one of the two same-named classes.
        initializerClasses.add(com.altezo.official.page.list_business_impl.init.ListBusinessInitializer.class);
        initializerClasses.add(AccountInitializer.class);

        // Index 44; the blank lines around this and the next add do not affect order, and
        // DeepLinkInitializer follows at 45.
        initializerClasses.add(UpgradeGuideInitializer.class);

        initializerClasses.add(DeepLinkInitializer.class);

        // Indexes 46 to 49.
        initializerClasses.add(ConfigDialogInitializer.class);
        initializerClasses.add(PushInitializer.class);
        initializerClasses.add(FeedbackInitializer.class);
        initializerClasses.add(NotificationInitializer.class);

        // Indexes 50 to 54.
        initializerClasses.add(PlayBackgroundInitializer.class);
        initializerClasses.add(FollowUsInitializer.class);
        initializerClasses.add(MemberInitializer.class);
        initializerClasses.add(FloatingBallInitializer.class);
        initializerClasses.add(BottomTabInitializer.class);

        // Indexes 55 and 56.
        initializerClasses.add(ReviewInitializer.class);
        initializerClasses.add(GuideInitializer.class);

        // Indexes 57 to 59; MultiPackInitializer and OrioleInitializer come from the same package.
        initializerClasses.add(MultiPackInitializer.class);
        initializerClasses.add(OrioleInitializer.class);
        initializerClasses.add(PlayPopupInitializer.class);

        // From here a run of 21 adds fills indexes 60 to 80.
        initializerClasses.add(AccountDataInitializer.class);
        initializerClasses.add(HostGpInitializer.class);
        initializerClasses.add(BuriedPointInitializer.class);
        initializerClasses.add(LogInitializer.class);
        initializerClasses.add(ActivationInitializer.class);
        initializerClasses.add(ChannelV2Initializer.class);
        initializerClasses.add(MediaManagerInitializer.class);
        // BaseInitializer lands at index 67, after all the feature classes above; position is
        // purely the order of these calls, and nothing in this class reorders entries by what each
        // initializer's dependencies() returns.
        initializerClasses.add(BaseInitializer.class);
        initializerClasses.add(OfflineInitializer.class);
        initializerClasses.add(NetworkInitializer.class);
        initializerClasses.add(ConfigInitializer.class);
        initializerClasses.add(MinimalistInitializer.class);
        // Fully qualified because the imported PureEnjoyInitializer at index 18 is a different
        // class with the same simple name; this one takes index 72.
        initializerClasses.add(com.altezo.official.pure_enjoy_data_impl.init.PureEnjoyInitializer.class);
        initializerClasses.add(CrashReportInitializer.class);
        initializerClasses.add(FirebaseInitializer.class);
        initializerClasses.add(HostInterfaceInitializer.class);
        initializerClasses.add(LegalInterfaceInitializer.class);
        initializerClasses.add(MemoryInitializer.class);
        initializerClasses.add(KvInitializer.class);
        initializerClasses.add(EncodeInitializer.class);
        // Index 80, the last of this run.
        initializerClasses.add(ChannelV1Initializer.class);

        // Appended last, at index 81, giving the 82 entries callers see after construction.
        initializerClasses.add(VancedInitializer.class);
    }
}
