package com.altezo.official.module.operative_banner_impl.init

import android.app.Application
import aur.AppHolder
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.operative_banner_impl.db.OperativeBanner
import com.altezo.official.module.operative_banner_impl.db.OperativeBannerDatabase
import com.altezo.official.module.operative_banner_interface.OperativeBannerSource
import org.json.JSONObject
import java.util.Calendar
import com.altezo.official.module.operative_banner_interface.OperativeBanner as Banner

/** Starts the operative-banner module: its banners become a source the feeds read. */
class OperativeBannerApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)
        AppHolder.AppCallbackRegistry.register(BannerStore)
    }

    /**
     * The banners of the remote config's "operative_banner" section ({"banners": [{"id", "rank",
     * "service_hours", "jump_type", "image_url", "location"}]}), kept in OperativeBannerDatabase.
     * A banner is in service for its first [OperativeBanner.serviceHours] hours of each day.
     */
    object BannerStore : OperativeBannerSource {

        override fun sync() {
            // The config's banners replace the kept ones, so a banner or section it drops goes.
            OperativeBannerDatabase.instance.clearAllTables()
            val banners = ConfigInitializer.getSection("operative_banner")?.let { JSONObject(it).optJSONArray("banners") } ?: return
            val dao = OperativeBannerDatabase.instance.getBannerDao()
            for (i in 0 until banners.length()) {
                val b = banners.getJSONObject(i)
                dao.insert(OperativeBanner(b.getString("id"), b.optInt("rank"), b.optInt("service_hours", 24),
                    b.optString("jump_type").ifEmpty { null }, b.optString("image_url"), b.getString("location")))
            }
        }

        override fun banners(location: String): List<Banner> {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            return OperativeBannerDatabase.instance.getBannerDao().byLocation(location)
                .filter { hour < it.serviceHours }
                .map { Banner(it.id, it.rank, it.imageUrl, it.jumpType) }
        }
    }
}
