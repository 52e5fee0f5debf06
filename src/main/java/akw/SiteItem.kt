package akw

import com.altezo.official.module.risk_impl.minimalist.config.Site

/** One site of the Minimalist portal's grid. */
class SiteItem(val site: Site)
