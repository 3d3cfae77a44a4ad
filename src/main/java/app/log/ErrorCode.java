/*
 * Immutable holder that keeps only the int code passed to its constructor.
 */
package app.log;

public final class ErrorCode {
  public final int code;

  public ErrorCode(boolean clientSide, int code) {
    this.code = code;
  }
}
