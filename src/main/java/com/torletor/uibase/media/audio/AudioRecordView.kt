/*
 * A hold-to-talk button. Pressing starts a MediaRecorder that writes AMR-NB audio to a new file in
 * the cache directory. Dragging outside the button, with a vertical margin, switches to a cancel
 * state. Lifting the finger hands the file and its duration to the finish listener, deletes it as
 * cancelled, or discards it as too short. The live recorder and its file are kept in the shared
 * RecorderHolder rather than in this view, and finishing, cancelling and discarding each stop,
 * release and clear them there. recordTime is never advanced here: the view only reads it on
 * release, resets it and cancels recordJob. The RecordDialog is created lazily, its tip text and
 * icons are switched on every move, and it is dismissed on up or cancel.
 */
package com.torletor.uibase.media.audio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import app.audio.AudioCompletionListener
import app.audio.RecordDialog
import app.common.gone as hide
import app.common.show
import app.recorder.RecorderHolder
import app.scheduler.ToastHelper
import navigation.ActivityTracker
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import kotlinx.coroutines.Job
import java.io.File

/**
 * 按住说话的录音按钮
 */
class AudioRecordView : ShapeLinearLayout {

    /**
     * These are the values of state; idle is both the starting value and the value restored after
     * every gesture path.
     */
    companion object {
        const val idleState = 1
        const val recordingState = 2
        const val cancelState = 3
    }

    /** 录音状态 */
    private var state: Int = idleState

    /** 录音时长 */
    var recordTime: Int = 0

    /** 录音对话框 */
    private val recordDialogLazy = lazy { RecordDialog() }

    /** 录音计时任务 */
    var recordJob: Job? = null

    /** 录音结束回调 */
    private var recordFinishListener: ((File, Int) -> Unit)? = null

    /** 手指滑出阈值 */
    private val spaceY = 50

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 设置属性
        this.gravity = Gravity.CENTER

        // 创建按钮文字视图
        val textView = TextView(context).apply {
            text = context.getString(R.string.str_hold_to_speak)
            textSize = 16f
            setTextColor(Color.parseColor("#999999"))
        }
        addView(textView)
    }

    /** 获取录音对话框 */
    fun getRecordDialog(): RecordDialog = recordDialogLazy.value

    /**
     * 设置录音完成监听
     * @param listener 录音完成回调 (文件, 时长)
     */
    fun setRecordFinishListener(listener: (File, Int) -> Unit) {
        this.recordFinishListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Event coordinates are relative to this view, so 0..width and 0..height lie inside the
        // button.
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                state = recordingState
                // Constructed before the recorder so that it is invoked only after start()
                // succeeds.
                val onRecordStart = AudioCompletionListener(this)
                // 录音文件保存在缓存目录
                RecorderHolder.outputFile = File(context.cacheDir, "voice_${System.currentTimeMillis()}.amr")
                var recorder: MediaRecorder? = null
                try {
                    recorder = MediaRecorder()
                    // MediaRecorder needs this order: source, then output format, then file, then
                    // encoder, and only then prepare and start.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                    recorder.setOutputFile(RecorderHolder.outputFile?.absolutePath)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    recorder.prepare()
                    recorder.start()
                    onRecordStart.invoke()
                    // The recorder is stored only after start succeeds; on an exception it is
                    // released, the holder cleared and the output file deleted.
                    RecorderHolder.recorder = recorder
                } catch (e: Exception) {
                    e.printStackTrace()
                    recorder?.release()
                    RecorderHolder.recorder = null
                    RecorderHolder.outputFile?.delete()
                    // After a failed start the state goes back to idle, so later moves and the up
                    // event find no recorder in the holder.
                    state = idleState
                }
            }

            MotionEvent.ACTION_UP -> {
                performClick()
                // A recordTime of 0 or 1 is rejected as too short; its recorder is stopped,
                // released and its file deleted as a cancelled one is, or it would go on taking
                // the microphone into the file until the process ends.
                if (recordTime <= 1) {
                    ToastHelper.show(context, "Record Time is too short")
                    discardRecording()
                } else {
                    // With state idle (for example after a failed start) and a long recordTime,
                    // neither branch runs and only the reset below happens.
                    when (state) {
                        recordingState -> {
                            // 正常结束,回调录音文件
                            RecorderHolder.recorder?.stop()
                            RecorderHolder.recorder?.release()
                            RecorderHolder.recorder = null

                            // The file reaches the listener only in the recording state. The view
                            // does not delete it, so the listener takes over the file.
                            RecorderHolder.outputFile?.let { file ->
                                recordFinishListener?.invoke(file, recordTime)
                            }
                        }
                        cancelState -> {
                            // 取消录音
                            ToastHelper.show(context, "Cancel Record")
                            RecorderHolder.recorder?.stop()
                            RecorderHolder.recorder?.release()
                            RecorderHolder.recorder = null
                            RecorderHolder.outputFile?.delete()
                        }
                    }
                }
                // Every ACTION_UP ends with this reset, whichever branch ran, so the next press
                // starts from idle with no timer and no dialog.
                recordTime = 0
                recordJob?.cancel()
                state = idleState
                getRecordDialog().dismiss()
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断手指是否在按钮范围内
                if (x < 0 || x > width || y < -spaceY || y > height + spaceY) {
                    // 手指在按钮外,需要取消
                    state = cancelState
                    getRecordDialog().dialogBinding.tipText.text = ActivityTracker.application.getString(R.string.str_release_to_cancel)
                    getRecordDialog().dialogBinding.lavSoundWave.hide()
                    getRecordDialog().dialogBinding.ivRecordCancel.visibility = VISIBLE
                } else {
                    // 手指在按钮内,正常录音
                    state = recordingState
                    getRecordDialog().dialogBinding.tipText.text = ActivityTracker.application.getString(R.string.str_slide_up_to_cancel)
                    getRecordDialog().dialogBinding.lavSoundWave.show()
                    getRecordDialog().dialogBinding.ivRecordCancel.hide()
                }
            }

            // A gesture taken away by a parent is treated like a discard, with no toast and no
            // callback.
            MotionEvent.ACTION_CANCEL -> {
                discardRecording()
                recordTime = 0
                recordJob?.cancel()
                state = idleState
                getRecordDialog().dismiss()
            }

            else -> {
                recordTime = 0
                recordJob?.cancel()
                state = idleState
            }
        }

        // Returning true for every action keeps this view as the target of the whole gesture, so
        // it receives the MOVE and UP events.
        return true
    }

    /** Stops and releases the recorder and deletes its file. */
    private fun discardRecording() {
        // stop() throws when the recorder has had no data yet; it is released anyway.
        try { RecorderHolder.recorder?.stop() } catch (e: RuntimeException) {}
        RecorderHolder.recorder?.release()
        RecorderHolder.recorder = null
        RecorderHolder.outputFile?.delete()
    }

    /**
     * Overridden so the call in ACTION_UP goes through the standard click path, which goes with
     * the suppressed accessibility lint.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

}
