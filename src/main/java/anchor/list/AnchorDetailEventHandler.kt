/*
 * Turns results and report requests into updates on the anchor detail screen. It is a one-argument
 * function, and the `type` given at construction decides how the argument is read. With type 0 the
 * value must be an `AnchorResult`, and its subtype picks the branch: profile info fills the whole
 * screen, a like result flips the like icons, a block result may close the activity, and a report
 * result only shows a toast. Any other type reads the value as `ReportData` and passes a
 * `ReportUser` request to the activity's view model.
 */
package anchor.list

import android.view.View
import app.binding2.AnchorDetailBinding
import app.ui2.setItems
import com.parax.chat.maker.lite.R
import com.torletor.home.AnchorDetailActivity
import com.torletor.logic.http.response.list.ReportData
import app.scheduler.ToastHelper as ToastUtils
import app.event.ReportUser
import app.result2.AnchorInfo
import app.result2.AnchorResult
import app.result2.LikeResult
import app.result2.ReportUserResult
import app.result2.VerifyResult
import app.common.gone as hide
import app.common.invisible as makeInvisible
import util.concatValue

/**
 * `type` is fixed for the life of the instance, so one instance serves either result handling (0)
 * or reporting (any other value), never both.
 */
class AnchorDetailEventHandler(
        val activity: AnchorDetailActivity,
        val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast is not nullable, so a null or a non-`AnchorResult` value throws here. A
                // result of another `AnchorResult` subtype matches no branch below and does
                // nothing.
                val t = value as AnchorResult
                if (t is AnchorInfo) {
                    val info = t.anchorInfo
                    // A null `anchorInfo` leaves the screen and `userDetail` unchanged.
                    if (info != null) {
                        activity.userDetail = info
                        // Passes 0L when `strategyCall` or its `firstPopTime` is null.
                        activity.checkStrategyCall(info.strategyCall?.firstPopTime ?: 0L, null)
                        activity.viewBinding.tvId.text = "ID:@".concatValue(info.id)
                        activity.viewBinding.tvDistance.text = "${info.distance}"
                        activity.viewBinding.tvActiveTime.text = "${info.activeTime}"
                        // For example, name "Ana" and age 24 give "Ana,24". Null fields are
                        // printed as the text "null".
                        activity.viewBinding.tvName.text = "${info.name}," + "${info.age}"
                        // Codes 2 and 3 have their own icons; every other value, including unknown
                        // codes, shows the offline icon.
                        when (info.online) {
                            2 -> {
                                activity.viewBinding.ivOnline.setImageResource(R.drawable.ic_label_busy)
                            }
                            3 -> {
                                activity.viewBinding.ivOnline.setImageResource(R.drawable.ic_label_online)
                            }
                            else -> {
                                activity.viewBinding.ivOnline.setImageResource(R.drawable.ic_label_offline)
                            }
                        }
                        activity.viewBinding.tvSign.text = info.sign
                        activity.viewBinding.tvVipPrice.text = "${info.vipCallPrice}"
                        // The count comes from the size of `verifyList`, so a null list reads as
                        // 0.
                        activity.viewBinding.tvCertifications.text =
                                activity.getString(
                                        R.string.str_certifications_completed_value,
                                        (info.verifyList?.size ?: 0).toString()
                                )
                        activity.viewBinding.ivVipPower.visibility =
                                if (info.displayVipPower) View.VISIBLE else View.INVISIBLE
                        if (info.isAuthenticate) {
                            activity.viewBinding.ivAuthenticate.visibility = View.VISIBLE
                        } else {
                            activity.viewBinding.ivAuthenticate.hide()
                        }

                        // A new listener (code 7) replaces the old one each time info arrives, so
                        // reloading the profile does not stack listeners.
                        activity.viewBinding.ivVipPower.setOnClickListener(
                                AnchorDetailClickListener(activity, 7)
                        )

                        // Both null and "" hide the price. The else branch sets VISIBLE again
                        // because an earlier load may have hidden the view.
                        if (info.callPrice.isNullOrEmpty()) {
                            activity.viewBinding.tvCallPrice.hide()
                        } else {
                            activity.viewBinding.tvCallPrice.visibility = View.VISIBLE
                            activity.viewBinding.tvCallPrice.text = "${info.callPrice}"
                        }
                        // When liked, the unlike icon shows and the like icon is made invisible.
                        // The `LikeResult` branch below keeps the same pairing.
                        if (info.isLike) {
                            activity.viewBinding.ivLike.makeInvisible()
                            activity.viewBinding.ivUnlike.visibility = View.VISIBLE
                        } else {
                            activity.viewBinding.ivLike.visibility = View.VISIBLE
                            activity.viewBinding.ivUnlike.makeInvisible()
                        }
                        // These adapters may be null on the activity; a null adapter skips its
                        // update.
                        activity.infoAdapter?.setItems(info.info)
                        activity.tagAdapter?.setItems(info.tag)
                        // The banner jumps to page 0 without animation only when the album has
                        // items. The thumbnail and certification lists below are set even when
                        // their data is null or empty.
                        if (!info.album.isNullOrEmpty()) {
                            activity.mediaAdapter?.setItems(info.album)
                            activity.viewBinding.vpBanner.setCurrentItem(0, false)
                        }
                        activity.thumbnailAdapter?.setItems(info.album)
                        activity.certificationAdapter?.setItems(info.verifyList)
                    }
                } else if (t is LikeResult) {
                    if (t.isLike) {
                        activity.viewBinding.ivLike.makeInvisible()
                        activity.viewBinding.ivUnlike.visibility = View.VISIBLE
                        ToastUtils.showToastRes(R.string.str_liked, activity)
                    } else {
                        activity.viewBinding.ivLike.visibility = View.VISIBLE
                        activity.viewBinding.ivUnlike.makeInvisible()
                        ToastUtils.showToastRes(R.string.str_unliked, activity)
                    }
                } else if (t is VerifyResult) {
                    // A successful block closes the detail screen right after the toast.
                    if (t.result) {
                        ToastUtils.showToast(activity, activity.getString(R.string.str_block_success))
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.str_block_failed))
                    }
                } else if (t is ReportUserResult) {
                    if (t.result) {
                        ToastUtils.showToast(activity, "Report success")
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.str_report_failed))
                    }
                }
            }
            else -> {
                // The nullable cast accepts null, which is reported with empty content.
                val reportData = value as ReportData?
                activity.viewModel.reportUser(
                        ReportUser(
                                activity.anchorId,
                                reportData?.content ?: ""
                        )
                )
            }
        }
    }
}
