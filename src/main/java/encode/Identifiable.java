package encode;

import androidx.annotation.Nullable;

public interface Identifiable {

  /**
   * Returns this object's id, or null.
   */
  @Nullable String getId();
}
