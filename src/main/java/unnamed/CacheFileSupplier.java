/*
 * Declares a supplier that returns a non-null File for caching.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface CacheFileSupplier {
  @NonNull File getFile();
}
