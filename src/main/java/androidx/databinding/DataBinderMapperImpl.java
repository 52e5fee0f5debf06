package androidx.databinding;

/**
 * The root mapper DataBindingUtil starts from. In the end it holds the app module's mapper
 * (otoapp), which reaches every other through collectDependencies(); until that one compiles, it
 * chains the module mappers that are built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.altezo.official.base_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.deeplink_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.bottom_tab_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.featured_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.trending_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.video_insert_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
        addMapper(new com.altezo.official.ad.adbusiness.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.subscription_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.channel_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.shorts_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.music_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.music_detail_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.settings_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.me_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.account_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.member_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.page.dialog_business.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.config_dialog_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.feedback.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.user_assets_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.video_detail_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.play_popup_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.play_background_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.fans_zone_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.album_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.search_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.buried_point_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.apm_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.purelife_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.push_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.review_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.modulle.bubble_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.modulle.floating_ball_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.network_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.risk_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.share_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.livechat_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.guide_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.upgrade_guide_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.comments_impl.DataBinderMapperImpl());
        addMapper(new com.altezo.official.module.fission_impl.DataBinderMapperImpl());
        addMapper(new AppLayoutsMapper());
        addMapper(new ModuleTabLayoutsMapper());
    }
}
