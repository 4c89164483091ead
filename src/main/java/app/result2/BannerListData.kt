/*
 * Feed result carrying the banner list, which may be null.
 */
package app.result2

import com.torletor.logic.http.response.list.Banner as BannerBean

data class BannerListData(
    val bannerList: List<BannerBean>?
): FeedResult()
