/*
 * Wraps an OutputStream as a DataOutputStream whose close() does nothing, so the wrapped stream
 * stays open.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NonClosingDataOutputStream extends DataOutputStream {
  public NonClosingDataOutputStream(OutputStream out) {
    super(out);
  }

  @Override public void close() {
    // noop
  }

  /**
   * Runs the inherited close, which flushes and then closes the wrapped stream.
   */
  public void closeUnderlying() throws IOException {
    super.close();
  }
}
