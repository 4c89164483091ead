/*
 * Builds and runs the profile editing screen. initViews logs a page-view event and binds the title
 * bar, a flexbox tag list and a three-column photo grid. It also routes each row tap to
 * ProfileClickListener or ProfileActionListener with its own integer code. Profile data comes from
 * dispatching LoadProfileRequest to the EditPresenter, and the presenter's output goes to
 * ProfileActionListener code 1. onActivityResult reloads the profile after three request codes,
 * and it turns picker results into avatar or album upload requests, choosing between them by
 * pickMode.
 */
package com.torletor.mine

import ui.viewholder.PhotoAdapter
import ui.viewholder.UserListAdapter as TagAdapter
import tracking.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.shape.layout.ShapeLinearLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.profile.ProfileDetail
import com.torletor.uibase.InfoItemView
import app.binding4.ProfileInfoBinding as ProfileBinding
import app.common.FlowFactory
import handlers.ProfileActionListener
import handlers.ProfileClickListener
import handlers.ProfileItemListener
import handlers.SaveProfileAction
import navigation.PayLoader
import org.json.JSONObject
import app.blacklist.EditPresenter
import app.profile.action.UpdateAvatar as CropPhotoRequest
import app.profile.action.RefreshAction as LoadProfileRequest
import app.profile.action.UpdateAlbum as UploadPhotoRequest
import app.binding2.TitleBarBinding
import app.scheduler.ToastHelper
import views.ViewFinder
import java.io.File

/**
 * ARouter resolves this path string to the screen, so it must match the path that callers build.
 */
@Route(path = "/mine/ProfileActivity")
class ProfileActivity : BaseModelActivity<ProfileBinding, EditPresenter>() {

    lateinit var titleBinding: TitleBarBinding
    var photoAdapter: PhotoAdapter? = null
    var tagAdapter: TagAdapter? = null
    var profileDetail: ProfileDetail? = null
    val loader = PayLoader()
    /**
     * Tells onActivityResult how to treat a picked item: 0x1bc sends it as a cropped avatar, 0x22b
     * as an album upload, and any other value uploads nothing. It starts at 0x22b.
     */
    var pickMode = 0x22b // 555

    override fun initViews() {
        // The analytics call is wrapped so that a tracking failure only prints a stack trace and
        // never stops the screen from being set up. app_id is added only when
        // AnalyticsTracker.appId is non-null, and nothing is sent when sdk is null.
        try {
            val prop = JSONObject()
            AnalyticsTracker.appId?.let { prop.put("app_id", it) }
            AnalyticsTracker.sdk?.track("edit_profile_page", prop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        FlowFactory.applyInsets(viewBinding.root, this)

        // TitleBarBinding binds against the same root view, so the title bar views must be inside
        // activity_edit_profile.
        titleBinding = TitleBarBinding.bind(viewBinding.root)
        (titleBinding.titleText as TextView).text = getString(R.string.str_edit_profile)
        titleBinding.backIcon.setOnClickListener(ProfileClickListener(this, 0))

        tagAdapter = TagAdapter(this, 1)
        // A flexbox layout puts tags side by side and wraps them onto new rows as the width fills.
        viewBinding.rvTags.layoutManager = FlexboxLayoutManager(this)
        viewBinding.rvTags.adapter = tagAdapter

        photoAdapter = PhotoAdapter(this)
        // Three columns per row, so the photos fill left to right and wrap after every third item.
        viewBinding.rvPhotos.layoutManager = GridLayoutManager(this, 3)
        viewBinding.rvPhotos.adapter = photoAdapter

        // Each row gets its own ProfileClickListener code: 1 to 9 for the rows and 0 for the back
        // icon. The code is what tells the instances apart, so each code must stay unique and
        // match the listener's handling.
        viewBinding.itemNickName.setOnClickListener(ProfileClickListener(this, 1))

        // The adapter callback and the add-tag row both use ProfileActionListener code 0. The row
        // calls a fresh instance directly, with null as its argument.
        tagAdapter?.callback = ProfileActionListener(this, 0)
        viewBinding.llAddYourTag.setOnClickListener { ProfileActionListener(this, 0)(null) }

        viewBinding.itemIntroduction.setOnClickListener(ProfileClickListener(this, 2))

        viewBinding.itemGender.setOnClickListener(ProfileClickListener(this, 3))

        viewBinding.itemAge.setOnClickListener(ProfileClickListener(this, 4))

        viewBinding.itemHeight.setOnClickListener(ProfileClickListener(this, 5))

        viewBinding.itemPortrait.setOnClickListener(ProfileClickListener(this, 6))

        viewBinding.itemDataPurpose.setOnClickListener(ProfileClickListener(this, 7))

        viewBinding.itemYourFigure.setOnClickListener(ProfileClickListener(this, 8))

        viewBinding.itemTryNewThings.setOnClickListener(ProfileClickListener(this, 9))

        // Starts the first profile load; loadProfile dispatches the same request again when a
        // refresh is needed.
        viewModel.dispatch(LoadProfileRequest)

        // Everything the presenter emits is delivered to ProfileActionListener code 1.
        viewModel.observe(ProfileActionListener(this, 1))

        // Adding a photo uses ProfileItemListener code 0, while click, remove and long click use
        // ProfileActionListener codes 2, 3 and 4.
        photoAdapter?.run {
            onAddPhoto = ProfileItemListener(this@ProfileActivity, 0)
            onPhotoClick = ProfileActionListener(this@ProfileActivity, 2)
            onRemovePhoto = ProfileActionListener(this@ProfileActivity, 3)
            onPhotoLongClick = ProfileActionListener(this@ProfileActivity, 4)
        }
    }

    /**
     * Inflates with no parent and checks each required child in turn. missingId is updated before
     * every lookup, so when a lookup returns null the exception names the first view that is
     * absent.
     */
    override fun createViewBinding(inflater: LayoutInflater): ProfileBinding {
        val view = inflater.inflate(R.layout.activity_edit_profile, null, false)
        var missingId = R.id.item_age
        val itemAge = ViewFinder.findChildViewById(R.id.item_age, view) as InfoItemView?
        if (itemAge != null) {
            missingId = R.id.item_data_purpose
            val itemDataPurpose = ViewFinder.findChildViewById(R.id.item_data_purpose, view) as InfoItemView?
            if (itemDataPurpose != null) {
                missingId = R.id.item_gender
                val itemGender = ViewFinder.findChildViewById(R.id.item_gender, view) as InfoItemView?
                if (itemGender != null) {
                    missingId = R.id.item_height
                    val itemHeight = ViewFinder.findChildViewById(R.id.item_height, view) as InfoItemView?
                    if (itemHeight != null) {
                        missingId = R.id.item_introduction
                        val itemIntroduction =
                            ViewFinder.findChildViewById(R.id.item_introduction, view) as InfoItemView?
                        if (itemIntroduction != null) {
                            missingId = R.id.item_nick_name
                            val itemNickName =
                                ViewFinder.findChildViewById(R.id.item_nick_name, view) as InfoItemView?
                            if (itemNickName != null) {
                                missingId = R.id.item_portrait
                                val itemPortrait =
                                    ViewFinder.findChildViewById(R.id.item_portrait, view) as InfoItemView?
                                if (itemPortrait != null) {
                                    missingId = R.id.item_try_new_things
                                    val itemTryNewThings =
                                        ViewFinder.findChildViewById(R.id.item_try_new_things, view) as InfoItemView?
                                    if (itemTryNewThings != null) {
                                        missingId = R.id.item_your_figure
                                        val itemYourFigure =
                                            ViewFinder.findChildViewById(R.id.item_your_figure, view) as InfoItemView?
                                        if (itemYourFigure != null) {
                                            missingId = R.id.iv_add_tags
                                            val ivAddTags =
                                                ViewFinder.findChildViewById(R.id.iv_add_tags, view) as ImageView?
                                            if (ivAddTags != null) {
                                                missingId = R.id.ll_add_your_tag
                                                val llAddYourTag = ViewFinder.findChildViewById(
                                                    R.id.ll_add_your_tag,
                                                    view
                                                ) as ShapeLinearLayout?
                                                if (llAddYourTag != null) {
                                                    missingId = R.id.ll_tags
                                                    // ll_tags must be present for the binding to be
                                                    // built, even though the view is not passed to
                                                    // ProfileBinding.
                                                    if ((ViewFinder.findChildViewById(R.id.ll_tags, view) as LinearLayout?) != null) {
                                                        missingId = R.id.rv_photos
                                                        val rvPhotos = ViewFinder.findChildViewById(
                                                            R.id.rv_photos,
                                                            view
                                                        ) as RecyclerView?
                                                        if (rvPhotos != null) {
                                                            missingId = R.id.rv_tags
                                                            val rvTags = ViewFinder.findChildViewById(
                                                                R.id.rv_tags,
                                                                view
                                                            ) as RecyclerView?
                                                            if (rvTags != null) {
                                                                // The root is cast to LinearLayout, so changing the
                                                                // layout's root type needs a matching change here
                                                                // and in ProfileBinding.
                                                                return ProfileBinding(
                                                                    view as LinearLayout, itemAge, itemDataPurpose,
                                                                    itemGender, itemHeight, itemIntroduction,
                                                                    itemNickName, itemPortrait, itemTryNewThings,
                                                                    itemYourFigure, ivAddTags, llAddYourTag,
                                                                    rvPhotos, rvTags
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name; for example, a missing rv_tags
        // gives a message ending in id/rv_tags.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The two flags reach SaveProfileAction in swapped order, with secondOption before
     * firstOption. The action goes to requestStoragePermissions, and ProfileActionListener code 5
     * is passed as the other handler.
     */
    fun saveProfile(firstOption: Boolean, secondOption: Boolean, value: Int) {
        val denied = ProfileActionListener(this, 5)
        val action = SaveProfileAction(this, secondOption, firstOption, value)
        requestStoragePermissions(action, denied)
    }

    /**
     * Also called from onActivityResult after another screen returns RESULT_OK.
     */
    fun loadProfile() =
        viewModel.dispatch(LoadProfileRequest)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request codes 0x6f, 0xde and 0x14d reload the profile only on RESULT_OK; a cancelled
        // return leaves the shown data as it is.
        when (requestCode) {
            0x6f -> if (resultCode == Activity.RESULT_OK) loadProfile()
            0xde -> if (resultCode == Activity.RESULT_OK) loadProfile()
            0x14d -> if (resultCode == Activity.RESULT_OK) loadProfile()
        }
        // Picker results are read only for request codes 0xbc or 0x38d with RESULT_OK. Any other
        // case gives null, and nothing is uploaded.
        val pickResult: java.util.ArrayList<LocalMedia>? =
            if ((requestCode == 0xbc || requestCode == 0x38d)
                && resultCode == Activity.RESULT_OK
            ) {
                PictureSelector.obtainSelectorList(intent)
            } else null

        // 444 (0x1bc) uploads the cropped image, 555 (0x22b) uploads a photo or video
        pickResult?.takeIf { it.isNotEmpty() }?.let { list ->
            val item = list[0]
            if (pickMode != 0x1bc) {
                if (pickMode == 0x22b) {
                    // Videos are always sent from realPath with true; compressPath is not
                    // consulted for them.
                    if (PictureMimeType.isHasVideo(item.mimeType)) {
                        viewModel.dispatch(
                            UploadPhotoRequest(
                                File(item.realPath),
                                true
                            )
                        )
                    } else {
                        val path = if (item.compressPath.isNullOrEmpty()) item.realPath
                        else item.compressPath
                        viewModel.dispatch(UploadPhotoRequest(File(path), false))
                    }
                }
            } else {
                // Falls back to realPath when the item has no crop output path.
                val path = if (item.cutPath.isNullOrEmpty()) item.realPath else item.cutPath
                viewModel.dispatch(CropPhotoRequest(File(path)))
            }
        }
    }

    companion object {
        const val initialCode = 0

        @JvmStatic
        fun showSaveResult(activity: ProfileActivity, success: Boolean) {
            val cs = activity.getString(if (success) R.string.str_save_success else R.string.str_save_failed)
            ToastHelper.show(activity, cs)
        }
    }
}
