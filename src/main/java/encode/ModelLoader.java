/*
 * Turns a model into something that can be loaded. Callers first ask handles whether a model is
 * supported, then call buildLoadData, which returns a LoadData pairing cache keys with the
 * DataFetcher that produces Data, or null.
 */
package encode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

  /**
   * 封装 Model 的 Key、备用 Key 与 DataFetcher
   */
  class LoadData<Data> {
    public final Key sourceKey;
    public final List<Key> alternateKeys;
    public final DataFetcher<Data> fetcher;

    /**
     * Passes an empty alternate-key list, so alternateKeys is never null even when no alternates
     * exist.
     */
    public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
      this(sourceKey, Collections.<Key>emptyList(), fetcher);
    }

    public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                    @NonNull DataFetcher<Data> fetcher) {
      // Each argument goes through checkNotNull, so a null fails here at construction instead of
      // on later use.
      this.sourceKey = Preconditions.checkNotNull(sourceKey);
      this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
      this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }

  /**
   * 判断能否加载该 Model
   */
  boolean handles(@NonNull Model model);

  /**
   * 为 Model 构建 LoadData，其中包含 Fetcher
   */
  @Nullable
  LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                               @NonNull Options options);
}
