/*
 * Shows one frame of a video file, with a single byte-bounded bitmap cache shared by all instances
 * and keyed by path. setVideo cancels any earlier load and starts a coroutine that checks the
 * cache. If a usable cached bitmap is found, Glide shows it on the main thread and the coroutine
 * cancels itself. Otherwise the view is cleared, FFmpegMediaMetadataRetriever extracts a frame off
 * the main thread, and that frame is shown and cached. Detaching the view cancels the pending
 * load.
 */
package com.selteno.file3.tool_uv

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.LruCache
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wseemann.media.FFmpegMediaMetadataRetriever

class MImageView_uv : AppCompatImageView {

    /**
     * Current load, cancelled by a later setVideo call or by detaching.
     */
    var job: Job? = null

    companion object {

        private val bitmapCache: LruCache<String, Bitmap>

        init {

            // An eighth of the maximum available memory
            val cacheSize = (Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            // Capacity is in bytes because sizeOf returns byteCount, so a 256 MiB heap limit gives
            // 33,554,432, and the coerce keeps larger limits from overflowing Int.
            bitmapCache = object : LruCache<String, Bitmap>(cacheSize) {

                override fun sizeOf(key: String?, bitmap: Bitmap): Int {
                    return bitmap.byteCount
                }
            }
        }

        fun getBitmapCache(): LruCache<String, Bitmap> {
            return bitmapCache
        }
    }

    private var source: String = ""

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        job?.cancel()
    }

    fun setVideo(path: String?) {
        // Stops an earlier load from showing or caching its frame after this call starts.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {

            val cachedImage = getBitmapCache()[path]

            withContext(Dispatchers.Main) {
                if (cachedImage != null && !cachedImage.isRecycled) {
                    Glide.with(context).load(cachedImage).into(this@MImageView_uv)
                    // A cached frame is shown, so no frame needs to be extracted
                    cancel()
                } else {
                    this@MImageView_uv.setImageBitmap(null)
                }
            }

            val mmr = FFmpegMediaMetadataRetriever()
            try {
                mmr.setDataSource(path)

                // Any extraction error is swallowed by the catch below, so the view stays cleared.
                val image = mmr.frameAtTime

                withContext(Dispatchers.Main) {
                    Glide.with(context).load(image).into(this@MImageView_uv)
                    getBitmapCache().put(path, image)
                }

            } catch (e: Exception) {

            } finally {
                try {
                    // Errors from release are ignored so that cleanup cannot throw out of the
                    // coroutine.
                    mmr.release()
                } catch (ignored: Exception) {

                }
            }
        }
    }
}
