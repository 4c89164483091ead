/*
 * A full-screen pager over a user's album. It takes the list, start position, anchor id and VIP
 * call price from the intent and shows the price row only to non-VIP users. The page-change
 * callback and resume drive playVideo, which stops whatever played at currentPosition, looks up
 * the page's item view inside ViewPager2's RecyclerView, and for video items inflates a PlayerView
 * into the page's container and hands it to the shared player helper. stopVideo always stops the
 * player but clears views only for a video page. Pause stops playback, resume replays the current
 * page after layout, and destroy releases the player.
 */
package com.torletor.uibase.media.preview

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewHolder
import app.common.gone as hide
import app.common.invisible
import app.common.show
import app.mediapreview.MediaPageChangeCallback as PageChangeListener
import app.mediapreview.MediaPreviewAdapter as MediaPagerAdapter
import app.mediapreview.MediaPreviewAdapterProvider
import app.mediapreview.MediaPreviewClickListener as PreviewClickListener
import app.mediapreview.VideoPlaybackListener as VideoPageListener
import app.player.VideoPlayer as VideoPlayerController
import app.provider.ActivityProvider
import app.ui.binding.PhotoVideoBinding as MediaVideoItemBinding
import anchor.list.ClickHandler as VipCallClickListener
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import com.torletor.logic.http.response.user.UserAlbum

class MediaPreviewActivity : BaseActivity<ViewHolder>() {

    /**
     * Both the adapter and the player helper come from MediaPreviewAdapterProvider and are cast.
     * Each is created on first access.
     */
    private val pagerAdapter: Lazy<MediaPagerAdapter> = lazy { MediaPreviewAdapterProvider(this, 0)() as MediaPagerAdapter }
    val playerHelper: VideoPlayerController by lazy(LazyThreadSafetyMode.NONE) { MediaPreviewAdapterProvider(this, 1)() as VideoPlayerController }
    /**
     * -1 means no page yet. stopVideo then stops the player and returns before touching any views.
     */
    var currentPosition = -1

    override fun createViewBinding(inflater: LayoutInflater): ViewHolder {
        return ViewHolder.inflate(inflater)
    }

    override fun initViews() {
        // The "album" extra must be present, since casting null to this non-null type throws.
        // anchorId and position fall back to 0 when absent.
        val userAlbum = intent.getSerializableExtra("album") as ArrayList<UserAlbum>
        val anchorId = intent.getLongExtra("anchorId", 0L)
        val vipCallPrice = intent.getStringExtra("vipCallPrice")
        val position = intent.getIntExtra("position", 0)

        //非会员显示
        if (ActivityProvider.userPreferences(this).isVip) {
            binding.llVipCallPrice.hide()
            binding.ivTriangle.hide()
        } else {
            binding.llVipCallPrice.show()
            binding.ivTriangle.show()
            binding.tvVipCallPrice.text = vipCallPrice
        }

        binding.vp2.apply {
            // The adapter is attached before items are set, and the items are set before
            // setCurrentItem, so the start position exists in the pager.
            adapter = pagerAdapter.value
            pagerAdapter.value.setItems(userAlbum)
            // 当前选中的位置
            currentPosition = position
            // 设置当前页
            setCurrentItem(position, false)
        }

        binding.ivBack.setOnClickListener(PreviewClickListener(this, 0))
        // 点击VIP通话
        binding.sllCallVideo.setOnClickListener(VipCallClickListener(this, anchorId))
        // Position 2 in an album of 5 shows "3/5".
        binding.tvTitle.text = "${binding.vp2.currentItem + 1}/${userAlbum.size}"
        binding.vp2.registerOnPageChangeCallback(PageChangeListener(this, userAlbum))

    }

    fun playVideo(position: Int) {
        // 1.如果视频正在播放的话，需要停止
        // 2. ①当前 position 存在正在播放的视频：需要 停止视频 并 隐藏布局
        // 3. ②当前 position 上一个位置存在正在播放的视频：需要 停止视频 并 隐藏布局

        stopVideo(currentPosition)

        // 获取 RecyclerViewItem
        val childAt = binding.vp2.getChildAt(0)

        val itemView = (childAt as RecyclerView).layoutManager?.findViewByPosition(position)

        currentPosition = position

        val itemMediaBinding = MediaVideoItemBinding.bind(itemView!!)

        val userAlbum = pagerAdapter.value.getItem(position) as UserAlbum? ?: return

        // 非视频
        if (!userAlbum.isVideo) {
            Log.d("MediaActivity", "playVideo: 111")
            // currentPosition now points at this non-video page, so this call only stops the
            // player again and returns at the isVideo check.
            stopVideo(currentPosition)
            return
        }

        val videoContainer = itemMediaBinding.flVideoContainer
        // The container is emptied so repeated plays on one page never stack players. Inflating
        // with attach set to true returns the container itself, which is why it is cast to
        // FrameLayout.
        videoContainer.removeAllViews()
        // 加载子布局到父布局中
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_media_video_view_layout, videoContainer, true)
        val playerView = (inflate as FrameLayout).findViewById<PlayerView>(R.id.player_view)!!.apply {
            this.show()
        }
        itemMediaBinding.progressCircular.show()

        // 设置视频点击事件
        playerView.setOnClickListener(PreviewClickListener(this, 1))

        // The callback is set before loadMedia so it is already in place for events raised while
        // loading.
        playerHelper.playbackCallback = VideoPageListener(itemMediaBinding, position, this, playerView)
        playerHelper.loadMedia(Uri.parse(userAlbum.image), true)
        playerHelper.attachView(playerView)
    }

    fun stopVideo(position: Int) {
        playerHelper.player.stop()

        // The player is stopped before this check, so a call with -1 or with a non-video page
        // still halts playback.
        if (position == -1) return

        val userAlbum = pagerAdapter.value.getItem(position) as UserAlbum? ?: return
        if (!userAlbum.isVideo) return

        // 获取 RecyclerViewItem
        val childAt = binding.vp2.getChildAt(0)

        val itemView = (childAt as RecyclerView).layoutManager?.findViewByPosition(position)

        val itemMediaBinding = MediaVideoItemBinding.bind(itemView!!)
        // Removing the inflated player layout and hiding the spinner resets the page, matching
        // what playVideo sets up.
        itemMediaBinding.flVideoContainer.removeAllViews()
        itemMediaBinding.progressCircular.invisible()


    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released only here. Pause only stops it, so resuming can reuse it.
        playerHelper.release()
    }

    override fun onPause() {
        super.onPause()
        stopVideo(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        // Posting delays the call until after layout, so findViewByPosition can find the current
        // page.
        binding.vp2.post { playVideo(currentPosition) }

    }

}
