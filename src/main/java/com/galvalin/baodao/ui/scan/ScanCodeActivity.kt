/*
 * Scans barcodes and QR codes from the camera preview. On the first decoded code it opens
 * ConfirmPcLoginActivity with the code's text and closes itself. onResume opens the camera once
 * the preview surface exists, then builds a ScanHandler on the main thread. That handler starts a
 * DecodeThread with its own looper and asks CameraManager for preview frames. Each frame is
 * rotated and decoded on that thread, and the outcome comes back as a message: a failure requests
 * the next frame, and a success calls handleDecode. onPause stops the handler and closes the
 * camera, so each resume starts a new decode loop.
 */
package com.galvalin.baodao.ui.scan

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityScanCodeBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.scan.audio.BeepPlayer
import com.galvalin.baodao.ui.scan.camera.CameraManager
import com.galvalin.baodao.ui.scan.timeout.ScanTimeout
import com.galvalin.baodao.ui.scan.confirmpclogin.ConfirmPcLoginActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity
import java.io.IOException
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

class ScanCodeActivity : BaseActivity<ActivityScanCodeBinding>(){

    private var scanHandler: ScanHandler? = null
    private var hasSurface: Boolean = false
    private var multiFormatReader: MultiFormatReader? = null

    /**
     * The setter also copies the value into CameraManager's shared cropWidth, so the camera code
     * crops frames with the latest value.
     */
    var cropWidth: Int = 0
        set(value) {
            field = value
            CameraManager.cropWidth = field
        }
    var cropHeight: Int = 0
        set(value) {
            field = value
            CameraManager.cropHeight = field
        }

    private var captureHandler: ScanTimeout? = null

    private var scanLineAnimator: ValueAnimator? = null


    override val layoutId: Int
        get() = R.layout.activity_scan_code

    override fun initView() {
        this.binding.delegate = viewDelegate
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init()
        // Moves the scan line from 0 down to scan_line_travel, then to scan_line_start, over 2000
        // ms, and restarts from 0 without end.
        val valueAnimator = ValueAnimator.ofFloat(0f, resources.getDimension(R.dimen.scan_line_travel), resources.getDimension(R.dimen.scan_line_start))
        valueAnimator.duration = 2000
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            (findViewById<ImageView>(R.id.capture_scan_line)).translationY = value
        }
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.start()
        scanLineAnimator = valueAnimator

        initBinding()
        createCameraManager()

        hasSurface = false
        // hasSurface is reset here so the first onResume waits for surfaceCreated before opening
        // the camera.
        captureHandler = ScanTimeout(this)
    }



    /**
     * Builds the single reader that decode() reuses for every frame, restricted by the
     * POSSIBLE_FORMATS hint.
     */
    private fun initBinding(): MultiFormatReader? {

        multiFormatReader = MultiFormatReader()
        val hints = Hashtable<DecodeHintType, Any>(2)

        var decodeFormats: Vector<BarcodeFormat> = Vector()
        // decodeFormats has just been created empty, so this branch always runs and the list ends
        // up with ten formats: eight 1D formats, QR_CODE and DATA_MATRIX.
        if (decodeFormats.isEmpty()) {
            decodeFormats = Vector()

            val oneDFormats = Vector<BarcodeFormat>(5)
            oneDFormats.add(BarcodeFormat.UPC_A)
            oneDFormats.add(BarcodeFormat.UPC_E)
            oneDFormats.add(BarcodeFormat.EAN_13)
            oneDFormats.add(BarcodeFormat.EAN_8)

            val oneDAllFormats = Vector<BarcodeFormat>(oneDFormats.size + 4)
            oneDAllFormats.addAll(oneDFormats)
            oneDAllFormats.add(BarcodeFormat.CODE_39)
            oneDAllFormats.add(BarcodeFormat.CODE_93)
            oneDAllFormats.add(BarcodeFormat.CODE_128)
            oneDAllFormats.add(BarcodeFormat.ITF)

            val qrFormats = Vector<BarcodeFormat>(1)
            qrFormats.add(BarcodeFormat.QR_CODE)

            val dataFormats = Vector<BarcodeFormat>(1)
            dataFormats.add(BarcodeFormat.DATA_MATRIX)

            decodeFormats.addAll(oneDAllFormats)
            decodeFormats.addAll(qrFormats)
            decodeFormats.addAll(dataFormats)
        }

        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        multiFormatReader!!.setHints(hints)

        return multiFormatReader
    }

    private val viewModel = ScanCodeViewModel(this,ScanRepository(DefaultScanDataSource()))

    private val navigator = ScanNavigator(this)

    /**
     * Built during construction, before initView, which then hands it to the binding.
     */
    override val viewDelegate = ScanCodeViewDelegate(viewModel,navigator,CommonLoadingViewModel(this))

    private val beepEnabled = true

    /**
     * init CameraManager
     */
    private fun createCameraManager() {
        CameraManager.initialize(this)
    }

    /**
     * Runs on the main thread when ScanHandler receives decode_succeeded; the activity finishes
     * right after opening the confirm screen.
     */
    fun handleDecode(result: Result) {
        captureHandler?.restart()
        BeepPlayer.play(this, beepEnabled)
        startActivity<ConfirmPcLoginActivity>("code" to result.text);
        finish()

    }

    override fun onDestroy() {
        captureHandler?.stop();
        scanLineAnimator?.cancel()
        (findViewById<ImageView>(R.id.capture_scan_line)).clearAnimation()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Stopping quits the decode thread's looper and the preview; clearing the field lets the
        // next initCamera create a new handler.
        if (scanHandler != null) {
            scanHandler!!.stop()
            scanHandler!!.removeCallbacksAndMessages(null)
            scanHandler = null
        }
        CameraManager.get().closeDriver()
    }

    override fun onResume() {
        super.onResume()
        val surfaceView = findViewById<SurfaceView>(R.id.capture_preview)
        val surfaceHolder = surfaceView.holder
        // If the surface survived the pause, the camera reopens at once; otherwise the callback
        // opens it once, guarded by hasSurface so a repeated surfaceCreated does nothing.
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    if (!hasSurface) {
                        hasSurface = true
                        initCamera(holder)
                    }
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    hasSurface = false
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

                }
            })
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
    }

    /**
     * Runs on DecodeThread with a frame of width × height passed in the message's arg1 and arg2,
     * and reports back to scanHandler by message.
     */
    private fun decode(data: ByteArray, width: Int, height: Int) {

        val start = System.currentTimeMillis()

        // rotate the preview frame by 90 degrees
        val newData = ByteArray(data.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Pixel (x, y) moves to row x, column height-1-y of a frame that is height wide, a
                // 90° clockwise turn. With width 4 and height 3, pixel (0, 0) lands at index 2.
                // Only the first width×height bytes are copied; the rest of newData stays zero.
                newData[x * height + height - y - 1] = data[x + y * width]
            }
        }

        // Width and height are swapped to match the rotated buffer.
        val source = CameraManager.get().buildLuminanceSource(newData, height, width)
        val bitmap1 = BinaryBitmap(HybridBinarizer(source))
        var rawResult :Result? = null
        try {
            rawResult = multiFormatReader!!.decodeWithState(bitmap1)
        } catch (re: ReaderException) {
            // no code found in this frame
        } finally {
            // Clears the reader's state after every attempt, so each frame is decoded
            // independently.
            multiFormatReader!!.reset()
        }

        if (rawResult != null) {
            val end = System.currentTimeMillis()
            // If onPause has already cleared scanHandler, the result is dropped.
            val handler = scanHandler ?: return
            val message = Message.obtain(handler, R.id.decode_succeeded, rawResult)
            val bundle = Bundle()
            bundle.putParcelable("barcode_bitmap", source.bitmap)
            message.data = bundle
            message.sendToTarget()
        } else {
            try {
                // Makes ScanHandler request another preview frame, which keeps the decode loop
                // going until a code is found.
                val message = Message.obtain(scanHandler, R.id.decode_failed)
                message.sendToTarget()
            }catch (ex:Exception){
                // scanHandler may already be released
            }

        }

    }

    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {

            CameraManager.get().openDriver(surfaceHolder)
            val cameraResolution = CameraManager.get().cameraResolution

            val el_captype = AtomicInteger(cameraResolution.y)
            val el_canvy = AtomicInteger(cameraResolution.x)
            // Maps the crop view's on-screen size into camera pixels, with x and y swapped for the
            // rotated preview. With a 1920×1080 resolution, a 600×600 crop view and a 720×1280
            // panel, both crop sizes come out as 900. The code multiplies before dividing, so the
            // integer division loses less precision.
            cropWidth = (findViewById<ImageView>(R.id.capture_crop_layout).width) * el_captype.get() / findViewById<ConstraintLayout>(R.id.pancel).width
            cropHeight = findViewById<ImageView>(R.id.capture_crop_layout).height * el_canvy.get() / findViewById<ConstraintLayout>(R.id.pancel).height

        } catch (ioe: IOException) {
            return
        } catch (e: RuntimeException) {
            return
        }

        if (scanHandler == null) {
            scanHandler = ScanHandler()
        }
    }

    /**
     * Owns the background looper that frames are decoded on. Its handler is created inside run(),
     * so it exists only after the thread has started.
     */
    inner class DecodeThread : Thread() {

        private val handlerInitLatch: CountDownLatch
        private var handler: Handler? = null

        /**
         * Blocks the caller until run() has created the handler. If the wait is interrupted, the
         * handler may still be null.
         */
        val handler2: Handler?
            get() {
                try {
                    handlerInitLatch.await()
                } catch (ie: InterruptedException) {
                    // continue?
                }

                return handler
            }

        init {
            handlerInitLatch = CountDownLatch(1)
        }

        override fun run() {
            Looper.prepare()
            handler = DecodeHandler()
            handlerInitLatch.countDown()
            Looper.loop()
        }

    }

    /**
     * Created on the main thread from initCamera, so its messages, and the call to handleDecode,
     * run there. Creating it starts the preview and the first decode request at once.
     */
    inner class ScanHandler : Handler() {

        private val decodeThread: DecodeThread
        private var state: State

        init {
            decodeThread = DecodeThread()
            decodeThread.start()
            // Starting in SUCCESS lets the first requestDecode pass its state check.
            state = State.SUCCESS
            CameraManager.get().startPreview()
            requestDecode()
        }

        override fun handleMessage(message: Message) {
            when (message.what) {
                R.id.decode_succeeded -> {
                    state = State.SUCCESS
                    handleDecode(message.obj as Result)
                }

                R.id.decode_failed -> {
                    state = State.PREVIEW
                    CameraManager.get().requestPreviewFrame(decodeThread.handler2,
                            R.id.decode)
                }

                // Auto-focus repeats only while the state is PREVIEW, so it stops after a success
                // or after stop().
                R.id.auto_focus -> if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus)
                }


                // Has an effect only when the state is SUCCESS; otherwise requestDecode does
                // nothing.
                R.id.restart_preview -> requestDecode()

                else -> {
                }
            }
        }

        fun stop() {
            // Setting DONE ends the auto-focus loop. The quit message ends the decode thread's
            // looper, and the removeMessages calls drop messages that are still pending on this
            // handler.
            state = State.DONE
            Message.obtain(decodeThread.handler2, R.id.quit).sendToTarget()
            decodeThread.interrupt()
            CameraManager.get().stopPreview()
            removeMessages(R.id.decode_succeeded)
            removeMessages(R.id.decode_failed)
            removeMessages(R.id.decode)
            removeMessages(R.id.auto_focus)
        }

        private fun requestDecode() {
            if (state == State.SUCCESS) {
                state = State.PREVIEW
                CameraManager.get().requestPreviewFrame(decodeThread.handler2, R.id.decode)
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus)
            }
        }

    }

    /**
     * Runs on DecodeThread's looper. It turns decode messages into decode() calls and quits the
     * looper on R.id.quit.
     */
    inner class DecodeHandler : Handler() {

        override fun handleMessage(message: Message) {
            when (message.what) {
                R.id.decode -> decode(message.obj as ByteArray, message.arg1, message.arg2)
                R.id.quit -> Looper.myLooper()!!.quit()
                else -> {
                }
            }
        }
    }

    /**
     * PREVIEW means a frame is being awaited, SUCCESS means a code was decoded or decoding has not
     * started yet, and DONE means the handler was stopped.
     */
    private enum class State {
        PREVIEW, SUCCESS, DONE
    }
}
