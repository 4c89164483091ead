/*
 * Opens a screen from MineFragment by kind: kind 0 starts SettingActivity and any other kind
 * starts ProfileActivity, each with an Intent built from the clicked view's context.
 */
package app.mine.handlers

import android.content.Intent
import android.view.View
import com.torletor.mine.ProfileActivity
import com.torletor.mine.SettingActivity

class MineNavClickListener(private val fragment: MineFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.startActivity(Intent(v.context, SettingActivity::class.java))
            }
            else -> {
                fragment.startActivity(Intent(v.context, ProfileActivity::class.java))
            }
        }
    }
}
