// Stand-in for FFmpegMediaMetadataRetriever (its native library cannot load on the JVM): hands on to android.media.MediaMetadataRetriever.
package wseemann.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

class FFmpegMediaMetadataRetriever {
    private val retriever = MediaMetadataRetriever()

    val frameAtTime: Bitmap?
        get() = retriever.frameAtTime

    fun setDataSource(path: String?) {
        retriever.setDataSource(path)
    }

    fun release() {
        retriever.release()
    }
}
