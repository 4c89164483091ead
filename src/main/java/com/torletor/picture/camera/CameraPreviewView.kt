/*
 * Wraps a CameraX PreviewView in a FrameLayout and owns one Preview and one ImageCapture use case
 * for it. Callers bind through the companion bindCamera, which uses this view's use cases, while
 * unbindCamera releases them. The cameraBound flag, shared by both, decides whether unbindAll
 * runs. Detaching unbinds and shuts down the executor for surface requests, and a later attach
 * makes a new one and registers the surface provider again.
 */
package com.torletor.picture.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.parax.chat.maker.lite.R
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CameraPreviewView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Set to true by bindCamera before binding, even when the bind then throws, and cleared by
     * unbindCamera.
     */
    private var cameraBound = false

    private val tag: String = "CameraPreviewView"

    private val previewView: PreviewView
    private val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
    /** The main-thread executor that callers run the camera binding on. */
    val executor: Executor get() = mainExecutor
    /**
     * This is a var because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    private var cameraExecutor = Executors.newSingleThreadExecutor()

    /**
     * The lazy uses no locking, and the same instance is rebound on every bindCamera call.
     */
    private val preview: Preview by lazy(LazyThreadSafetyMode.NONE) {
        Preview.Builder().build()
    }

    private val imageCapture: ImageCapture by lazy(LazyThreadSafetyMode.NONE) {
        ImageCapture.Builder().build()
    }

    companion object {
        // Unbinds earlier use cases, then binds capture and preview to the given lifecycle
        fun bindCamera(
            cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
            useFrontCamera: Boolean,
            cameraView: CameraPreviewView,
            lifecycleOwner: LifecycleOwner
        ) {
            // Blocks until the provider future completes, and it sits outside the try, so a failed
            // future throws to the caller.
            val cameraProvider = cameraProviderFuture.get()

            val cameraSelector = if (useFrontCamera)
                CameraSelector.DEFAULT_FRONT_CAMERA
            else
                CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // unbindAll drops every use case bound on the provider, not only this view's.
                if (cameraView.cameraBound) {
                    cameraProvider.unbindAll()
                }

                cameraView.cameraBound = true
                // A failure, such as no camera matching the selector, is only logged below.
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, cameraView.imageCapture, cameraView.preview)
            } catch (e: Exception) {
                Log.e(cameraView.tag, "Use case binding failed", e)
            }
        }
    }

    init {
        val mRootView = LayoutInflater.from(context).inflate(R.layout.layout_camera_preview, this)
        previewView = mRootView.findViewById<PreviewView>(R.id.camera_preview)!!
        // Surface requests for the preview are served on the single background executor.
        preview.setSurfaceProvider(cameraExecutor, previewView.surfaceProvider)
    }

    fun unbindCamera() {
        if (cameraBound) {
            previewView.removeAllViews()
            // get() on the process-wide provider future blocks the calling thread.
            ProcessCameraProvider.getInstance(context).get().unbindAll()
        }
        // Reset in every case, so a later bindCamera skips unbindAll.
        cameraBound = false
    }

    fun stop() = unbindCamera()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True only after a detach. A first attach keeps the executor that init used.
        if (cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
            preview.setSurfaceProvider(cameraExecutor, previewView.surfaceProvider)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindCamera()
        // Shut down after unbinding, which onAttachedToWindow detects through isShutdown.
        cameraExecutor.shutdown()
    }
}
