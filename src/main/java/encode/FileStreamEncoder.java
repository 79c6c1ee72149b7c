package encode;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStreamEncoder implements Encoder<InputStream> {
  private static final String TAG = "StreamEncoder";
  private static final int BUFFER_SIZE = 65536;
  private final ArrayPool arrayPool;

  public FileStreamEncoder(ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  /**
   * Writes the given data from the given input stream to the given file using the
   * {@link ArrayPool} provided in the constructor to obtain a temporary byte[] to use as a buffer.
   *
   * @param data The input stream to read data from.
   * @param file The file to write the data to.
   */
  @Override
  public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
    byte[] buffer = arrayPool.get(BUFFER_SIZE, byte[].class);

    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      arrayPool.put(buffer);
    }
    return success;
  }
}
