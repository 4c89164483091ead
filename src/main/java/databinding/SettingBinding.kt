package databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torletor.uibase.PositiveButton

/** Views of the settings screen (layout activity_setting), in the order SettingActivity builds it. */
class SettingBinding(
    private val rootView: RelativeLayout,
    val tvAbout: TextView,
    val tvAccount: TextView,
    val tvBlackUser: TextView,
    val tvCheckUpdate: TextView,
    val tvLanguage: TextView,
    val tvLogout: PositiveButton,
    val tvPrivacyPolicy: TextView,
    val tvUserAgreement: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
