/*
 * Click handler for the registration questionnaire and avatar step. Modes 0 and 1 pick one of the
 * two own-gender check boxes and store the value in femaleOption. Modes 2 and 3 do the same for
 * the two meet boxes and store the value in maleOption. Any other mode starts the storage
 * permission request used for choosing an avatar.
 */
package app.login.ui

import android.view.View
import app.login.model.Gender
import com.torletor.login.RegisterActivity

/**
 * 注册页性别选项与权限申请的点击事件。
 */
internal class RegisterClickListener(
    private val activity: RegisterActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Each option writes its value and sets both boxes of its pair, so after the click
                // only the tapped box of that pair is checked.
                activity.femaleOption = Gender.MALE
                (activity.layoutInputQuestionBinding.cbMaleSelect as android.widget.CheckBox).isChecked = true
                (activity.layoutInputQuestionBinding.cbFemaleSelect as android.widget.CheckBox).isChecked = false
            }

            1 -> {
                activity.femaleOption = Gender.FEMALE
                (activity.layoutInputQuestionBinding.cbMaleSelect as android.widget.CheckBox).isChecked = false
                (activity.layoutInputQuestionBinding.cbFemaleSelect as android.widget.CheckBox).isChecked = true
            }

            2 -> {
                activity.maleOption = Gender.MALE
                (activity.layoutInputQuestionBinding.cbMaleMeetSelect as android.widget.CheckBox).isChecked = true
                (activity.layoutInputQuestionBinding.cbFemaleMeetSelect as android.widget.CheckBox).isChecked = false
            }

            3 -> {
                activity.maleOption = Gender.FEMALE
                (activity.layoutInputQuestionBinding.cbMaleMeetSelect as android.widget.CheckBox).isChecked = false
                (activity.layoutInputQuestionBinding.cbFemaleMeetSelect as android.widget.CheckBox).isChecked = true
            }

            else -> {
                // Alongside an AvatarPicker, this passes a RegisterNavigationHandler in mode 3,
                // which falls into that handler's else branch and shows the
                // please-grant-permission toast.
                activity.requestStoragePermissions(
                    AvatarPicker(activity),
                    RegisterNavigationHandler(activity, 3)
                )
            }
        }
    }
}
