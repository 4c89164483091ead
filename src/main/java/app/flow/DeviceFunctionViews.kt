package app.flow

import android.widget.TextView
import ui.binding.MessageRowBinding

// The unlock-device-function dialog's names for the views of MessageRowBinding's variant 3
// (dialog_unlock_device_function): the function's icon, its name and tip, the close button, the
// free-for-VIP frame and the unlock price.
internal val MessageRowBinding.statusView get() = iconView
internal val MessageRowBinding.bottomView get() = titleText as TextView
internal val MessageRowBinding.actionView get() = indicatorView as TextView
internal val MessageRowBinding.contentView get() = contentLayout
internal val MessageRowBinding.extraView get() = thumbView as TextView
