/*
 * Shows a bottom-sheet reward notice whose picture is picked from rewardType and whose text is
 * rewardAmount, then closes itself after three seconds. Callers set both public fields before the
 * views are filled in, because initView reads them only once.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.R
import app.binding4.AdRewardDialogBinding

class AdRewardDialog : BaseBottomSheetDialog() {

    var rewardType: String? = null
    var rewardAmount: String? = null
    private lateinit var binding: AdRewardDialogBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = AdRewardDialogBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Only the listed strings swap the image. Any other value, including null, keeps whatever
        // picture the layout defines.
        when (rewardType) {
            "vip" -> {
                binding.ivRewardContent.setImageResource(R.drawable.img_reward_vip)
            }

            "card" -> {
                binding.ivRewardContent.setImageResource(R.drawable.img_reward_card)
            }

            "coin", "coins" -> {
                binding.ivRewardContent.setImageResource(R.drawable.img_reward_coins)
            }

            "multiple" -> {
                binding.ivRewardContent.setImageResource(R.drawable.img_reward_multiple)
            }
        }
        binding.tvRewardContent.text = rewardAmount.toString()
    }

    override fun initData() {
        // The dismissal is posted on the root view's queue, so the sheet closes 3000 ms later
        // without any user action.
        binding.root.postDelayed(Runnable {
            dismissSafely()
        }, 3000L)
    }

    override fun initArguments(dialog: Bundle?) {
    }
}
