package handlers

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.norsaro.AgePickerDialog
import app.norsaro.HeightPickerDialog
import app.profile.action.UpdateAge
import app.profile.action.UpdateGender
import dialog.GenderDialog
import app.profile.action.UpdateHeight
import com.luck.picture.lib.config.SelectMimeType
import com.torletor.mine.EditIntroductionActivity
import com.torletor.mine.EditNameActivity
import com.torletor.mine.InfoCompleteActivity
import com.torletor.mine.ProfileActivity

/**
 * Clicks of the profile editor's rows: 0 back, 1 name (EditNameActivity, request 0x6f),
 * 2 introduction (EditIntroductionActivity, request 0xde), 3 gender, 4 age (AgePickerDialog),
 * 5 height (HeightPickerDialog), 6 portrait (pick a picture and crop it), 7-9 the info-completion
 * rows (data purpose, figure, try new things: InfoCompleteActivity with info_type 1-3).
 */
class ProfileClickListener(private val activity: ProfileActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val profile = activity.profileDetail
        when (kind) {
            0 -> activity.finish()
            1 -> activity.startActivityForResult(
                Intent(activity, EditNameActivity::class.java).putExtra("nick_name", profile?.name), 0x6f
            )
            2 -> activity.startActivityForResult(
                Intent(activity, EditIntroductionActivity::class.java).putExtra("intro", profile?.sign), 0xde
            )
            3 -> GenderDialog().apply { onSelected = { this@ProfileClickListener.activity.viewModel.dispatch(UpdateGender(it)) } }.showDialog(activity, null)
            4 -> AgePickerDialog().apply {
                onAgeSelected = { this@ProfileClickListener.activity.viewModel.dispatch(UpdateAge(it)) }
            }.showDialog(activity, Bundle().apply { putInt("current_age", profile?.age ?: 0) })
            5 -> HeightPickerDialog().apply {
                onConfirm = { height -> if (height != null) this@ProfileClickListener.activity.viewModel.dispatch(UpdateHeight(height.toString())) }
            }.showDialog(activity, Bundle().apply { putString("current_height", profile?.height) })
            // The avatar is a cropped picture (pick mode 0x1bc).
            6 -> activity.saveProfile(true, false, SelectMimeType.ofImage())
            7, 8, 9 -> activity.startActivity(Intent(activity, InfoCompleteActivity::class.java).putExtra("info_type", kind - 6))
        }
    }
}
