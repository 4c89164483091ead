package com.torletor.uibase.media.preview

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBinding
import app.binding.ViewHolder
import app.call.util.ChatViewModels
import app.common.hide
import app.common.invisible
import app.common.show
import app.media.MediaVideoItemBinding
import app.player.VideoPlayerController
import app.preview.MediaPagerAdapter
import app.preview.PageChangeListener
import app.preview.PreviewClickListener
import app.preview.VideoPageListener
import app.task.ResumeRunnable
import anchor.list.VipCallClickListener
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import com.torletor.logic.http.response.user.UserAlbum

class MediaPreviewActivity : BaseActivity<ViewHolder>() {

    private lateinit var binding: ViewHolder
    private val pagerAdapter: Lazy<MediaPagerAdapter> = lazy { MediaPagerAdapter() }
    private val playerHelper: Lazy<VideoPlayerController> = lazy(LazyThreadSafetyMode.NONE) { VideoPlayerController(this) }
    /**
     * A value of -1 means no page has been played yet; stopVideo then only stops the player.
     */
    private var currentPosition = -1

    override fun createViewBinding(inflater: LayoutInflater): BaseBinding {
        binding = ViewHolder.inflate(inflater)
        return binding
    }

    override fun initViews() {
        // The album extra must be present and serializable as a list; the cast throws otherwise.
        val userAlbum = intent.getSerializableExtra("album") as ArrayList<UserAlbum>
        val anchorId = intent.getLongExtra("anchorId", 0L)
        val vipCallPrice = intent.getStringExtra("vipCallPrice")
        val position = intent.getIntExtra("position", 0)

        //非会员显示
        if (ChatViewModels.get(this).isVip()) {
            binding.llVipCallPrice.hide()
            binding.ivTriangle.hide()
        } else {
            binding.llVipCallPrice.show()
            binding.ivTriangle.show()
            binding.tvVipCallPrice.text = vipCallPrice
        }

        binding.vp2.apply {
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
        // The title is 1-based, so position 0 of 5 items shows "1/5".
        binding.tvTitle.text = "${binding.vp2.currentItem + 1}/${userAlbum.size}"
        binding.vp2.registerOnPageChangeCallback(PageChangeListener(this, userAlbum))

    }

    fun getPlayerHelper(): VideoPlayerController {
        return playerHelper.value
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

        // This throws if the page is not laid out yet, so callers must wait until the item view
        // exists.
        val itemMediaBinding = MediaVideoItemBinding.bind(itemView!!)

        val userAlbum = pagerAdapter.value.getItem(position) ?: return

        // 非视频
        if (!userAlbum.isVideo()) {
            Log.d("MediaActivity", "playVideo: 111")
            stopVideo(currentPosition)
            return
        }

        val videoContainer = itemMediaBinding.flVideoContainer
        // Any earlier player view is removed first so only one PlayerView ever sits in the
        // container.
        videoContainer.removeAllViews()
        // 加载子布局到父布局中
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_media_video_view_layout, videoContainer, true)
        val playerView = (inflate as FrameLayout).findViewById<PlayerView>(R.id.player_view).apply {
            this.show()
        }
        itemMediaBinding.progressCircular.show()

        // 设置视频点击事件
        playerView.setOnClickListener(PreviewClickListener(this, 1))

        playerHelper.value.listener = VideoPageListener(itemMediaBinding, position, this, playerView)
        playerHelper.value.play(Uri.parse(userAlbum.image), true)
        // The view is attached after play has been requested, so the listener above is already in
        // place for the first events.
        playerHelper.value.attachView(playerView)
    }

    fun stopVideo(position: Int) {
        playerHelper.value.stop()

        if (position == -1) return

        val userAlbum = pagerAdapter.value.getItem(position) ?: return
        if (!userAlbum.isVideo()) return

        // 获取 RecyclerViewItem
        val childAt = binding.vp2.getChildAt(0)

        val itemView = (childAt as RecyclerView).layoutManager?.findViewByPosition(position)

        val itemMediaBinding = MediaVideoItemBinding.bind(itemView!!)
        itemMediaBinding.flVideoContainer.removeAllViews()
        itemMediaBinding.progressCircular.invisible()


    }

    override fun onDestroy() {
        super.onDestroy()
        playerHelper.value.release()
    }

    override fun onPause() {
        super.onPause()
        stopVideo(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the resume until the pager has laid out its pages, so the item views
        // exist by the time they are looked up.
        binding.vp2.post(ResumeRunnable(this, 1))

    }

}
