package encode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileStreamEncoderTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun writesTheWholeStreamIntoTheFile() {
        val data = ByteArray(200_000) { (it % 251).toByte() }
        val out = tmp.newFile()
        assertTrue(FileStreamEncoder(LruArrayPool()).encode(data.inputStream(), out, Options()))
        assertArrayEquals(data, out.readBytes())
    }

    @Test
    fun reportsFailureWhenTheFileCannotBeWritten() {
        val out = File(tmp.root, "missing/dir/out.bin")
        assertFalse(FileStreamEncoder(LruArrayPool()).encode(ByteArray(10).inputStream(), out, Options()))
    }
}
