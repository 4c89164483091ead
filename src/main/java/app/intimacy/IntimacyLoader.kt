/*
 * Requests intimacy popup info for the dialog's anchorId and fills the dialog's views with it. A
 * failed response or null data leaves every view unchanged. On success it loads two circular
 * avatars and plays a looping Lottie animation chosen by level. It then scales the progress bar to
 * the startLevel..endLevel range and moves the value label along it. Last it sets the level texts
 * and up to three tips.
 */
package app.intimacy

import app.convert.ImageLoader
import com.parax.chat.maker.lite.R

suspend fun IntimacyDialog.IntimacyLoader() {
    val api = this.apiService
    val id = this.anchorId
    val params = ImageLoader.newJsonObject()
    params.put("id", id)
    val apiResponse = api.requestIntimacyPopInfo(params)
    if (apiResponse.isSuccess) {
        val data = apiResponse.data
        if (data != null) {
            ImageLoader.loadImage(binding.ivAnchorAvatar,
                data.intimacy.frontAvatar,
                R.drawable.img_placehoder_round,
                R.drawable.img_placehoder_round,
                isCircle = true)
            ImageLoader.loadImage(binding.ivUserAvatar,
                data.intimacy.backAvatar,
                R.drawable.img_placehoder_round,
                R.drawable.img_placehoder_round,
                isCircle = true)
            try {
                // -1 makes the animation repeat forever.
                binding.lottieIntimacy.repeatCount = -1
                // The asset path comes from the level; for level 3 it is lottie/intimacy_lv3.json.
                binding.lottieIntimacy.setAnimation("lottie/intimacy_lv${data.intimacy.intimacyLevel}.json")
                // An empty listener replaces Lottie's default failure handling, so a bad or
                // missing level file is ignored.
                binding.lottieIntimacy.setFailureListener { _ -> }
                binding.lottieIntimacy.playAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.progressIntimacy.setProgress(data.intimacyValue)
            binding.tvIntimacyValue.setText(data.intimacyValueShow)
            val max_progress = data.endLevel - data.startLevel
            binding.progressIntimacy.setMax(max_progress)
            // The bar counts from startLevel. With start 100, end 200 and value 150, max is 100,
            // percent is 0.5 and progress is 50.
            val percent = (data.intimacyValue - data.startLevel).toFloat() / (data.endLevel - data.startLevel)
            val progress = (max_progress * percent).toInt()
            binding.progressIntimacy.setProgress(progress)
            val seekWidth = binding.progressIntimacy.getWidth()
            val popWidth = binding.tvIntimacyValue.getWidth()
            // The label's left edge moves along the width left over after the label. With a bar
            // width of 600, a label width of 100, percent 0.5 and bar x 20, it is 270.
            val popLeft = (seekWidth - popWidth) * percent + binding.progressIntimacy.getX()
            val rightLimit = (binding.progressIntimacy.getX() + seekWidth.toFloat()).toInt()
            // Past the bar's right end the label sits right of the end-level text, at zero it sits
            // left of the start-level text, and otherwise it shifts 40 left; 270 becomes 230.
            val popX = when {
                popLeft.toInt() >= rightLimit -> binding.tvEndLevel.getX() + 50
                percent == 0f -> binding.tvStartLevel.getX() - 80
                else -> popLeft - 40
            }
            binding.tvIntimacyValue.setX(popX)
            binding.tvIntimacyLevel.setText(data.intimacy.intimacyLevelStr)
            binding.tvStartLevel.setText(data.startLevelShow)
            binding.tvEndLevel.setText(data.endLevelShow)
            binding.tvTips.setText(data.tips)
            // Only the first three tips are shown, as gift, message and video call; any further
            // tips are ignored.
            data.tipsList.forEachIndexed { i, tip ->
                when (i) {
                    0 -> {
                        binding.tvTipGift.setText(tip.title)
                        ImageLoader.loadSmall(binding.ivTipGift, tip.img,
                            R.drawable.img_placehoder_round,
                            R.drawable.img_placehoder_round)
                    }
                    1 -> {
                        binding.tvTipMsg.setText(tip.title)
                        ImageLoader.loadSmall(binding.ivTipMsg, tip.img,
                            R.drawable.img_placehoder_round,
                            R.drawable.img_placehoder_round)
                    }
                    2 -> {
                        binding.tvTipCallVideo.setText(tip.title)
                        ImageLoader.loadSmall(binding.ivTipCallVideo, tip.img,
                            R.drawable.img_placehoder_round,
                            R.drawable.img_placehoder_round)
                    }
                }
            }
        }
    }
}
