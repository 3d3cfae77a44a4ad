/*
 * Runtime exception that carries a message and, in one constructor, an extra payload object.
 */
package app.log;

public class CodedException extends RuntimeException {
  public Object payload;

  public CodedException(int code) {
    this(code, null);
  }

  public CodedException(int code, String message) {
    super(message);
  }

  public CodedException(int code, String message, Object payload) {
    super(message);
    this.payload = payload;
  }

  public CodedException(int code, String message, int flags) {
    // Only this constructor uses code: with flags 3, 3 & 2 is 2, so code 7 gives the message
    // "Error Code: 7", while flags 1 gives a null message.
    super((flags & 2) != 0 ? "Error Code: " + code : null);
  }

  @Override
  public void printStackTrace() {
    super.printStackTrace();
  }
}
