package homestate

import com.torletor.logic.http.response.list.Banner
import com.torletor.logic.http.response.profile.Profile
import com.torletor.logic.http.response.yx.YxBean
import com.torletor.logic.http.response.yx.YxNotify

/** The Yx list's banners (yx/banner); null when the server sent none. */
data class BannerData(val list: List<Banner>?)

/** The Yx list's notify ticker entries (yx/notify_list). */
data class NotifyData(val list: List<YxNotify>?)

/** The Yx list's page title and entries (yx/list). */
data class YxPageData(val pageName: String, val list: List<YxBean>?)

/** The user's own profile, for the Yx list's user row and balance. */
data class ProfileData(val profile: Profile)
