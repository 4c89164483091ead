/*
 * A RecyclerView that takes over a one-finger drag once its horizontal travel since ACTION_DOWN
 * passes the system touch slop and exceeds its vertical travel. Otherwise RecyclerView's own
 * interception decides.
 */
package com.torletor.uibase.media.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class PicturePreviewViewPager
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
  private var lastX = 0f
  private var lastY = 0f
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

  // 自 ACTION_DOWN 起累计的横向、纵向位移
  private var accumulatedDx = 0f
  private var accumulatedDy = 0f

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    // Multi-pointer events, such as a pinch, are never intercepted here, and super is skipped.
    if (e.pointerCount > 1) return false
    when (e.action) {
      MotionEvent.ACTION_DOWN -> {
        accumulatedDx = 0f
        accumulatedDy = 0f
        lastX = e.x
        lastY = e.y
      }
      MotionEvent.ACTION_MOVE -> {
        val currentX = e.x
        val currentY = e.y
        // Absolute steps are summed, so jitter still adds up: moves of +6 then −6 px give
        // accumulatedDx 12.
        val dx = abs(currentX - lastX)
        val dy = abs(currentY - lastY)

        accumulatedDx += dx
        accumulatedDy += dy

        lastX = currentX
        lastY = currentY

        // 横向累计位移超过 touchSlop 且大于纵向位移时拦截
        if (accumulatedDx > touchSlop && accumulatedDx > accumulatedDy) {
          return true
        }
      }
    }
    return super.onInterceptTouchEvent(e)
  }
}
