/*
 * Lets a java.net.HttpCookie be stored with Java serialization and rebuilt from a hex string.
 * writeObject writes each cookie attribute in a fixed order, and readObject reads them back in
 * that same order into a new HttpCookie, so the two must change together or reading breaks. The
 * httpOnly flag has no public setter, so both directions reach the private field by reflection and
 * cache it in httpOnlyField. decode turns hex text into bytes and deserializes them, letting only
 * this class be resolved.
 */
package app.net.cookie;

import app.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpCookie;

public class SerializableCookie implements Serializable {
  /**
   * Tag passed to Logger for the error and verbose messages in this class.
   */
  public static final String TAG = SerializableCookie.class.getSimpleName();
  private static final long  serialVersionUID = 6374381323722046732L;

  /**
   * Transient because writeObject and readObject handle it attribute by attribute; after decode it
   * holds the rebuilt cookie.
   */
  public transient HttpCookie      cookie;
  public           Field           httpOnlyField;

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    final String        name   = (String) in.readObject();
    final String        value  = (String) in.readObject();
    this.cookie = new HttpCookie(name, value);
    cookie.setComment((String) in.readObject());
    cookie.setCommentURL((String) in.readObject());
    cookie.setDomain((String) in.readObject());
    cookie.setMaxAge(in.readLong());
    cookie.setPath((String) in.readObject());
    cookie.setPortlist((String) in.readObject());
    cookie.setVersion(in.readInt());
    cookie.setSecure(in.readBoolean());
    cookie.setDiscard(in.readBoolean());

    // HttpCookie has no public setter for httpOnly, so it is set via reflection
    final boolean                           httpOnly = in.readBoolean();
    // If the field lookup or set fails, the error is logged and the cookie keeps HttpCookie's
    // default httpOnly value.
    try {
      httpOnlyField = cookie.getClass().getDeclaredField("httpOnly");
      httpOnlyField.setAccessible(true);
      httpOnlyField.set(cookie, httpOnly);
    } catch (Exception e){Logger.logError(TAG, e.toString());}
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(cookie.getName());
    out.writeObject(cookie.getValue());
    out.writeObject(cookie.getComment());
    out.writeObject(cookie.getCommentURL());
    out.writeObject(cookie.getDomain());
    out.writeLong(cookie.getMaxAge());         // how many seconds till cookie is purged
    out.writeObject(cookie.getPath());
    out.writeObject(cookie.getPortlist());
    out.writeInt(cookie.getVersion());
    out.writeBoolean(cookie.getSecure());
    out.writeBoolean(cookie.getDiscard());     // whether the cookie is discarded at session end
    boolean httpOnly;
    try {
      httpOnlyField = cookie.getClass().getDeclaredField("httpOnly");
      httpOnlyField.setAccessible(true);
      httpOnly = (Boolean)httpOnlyField.get(cookie);
    } catch (Exception e){
      Logger.logError(TAG, e.toString());
      // A failed reflective read still writes false, so the stream keeps the final boolean that
      // readObject expects.
      httpOnly = false;
    }
    out.writeBoolean(httpOnly);
  }

  /** Decodes a hex string holding a serialized {@link SerializableCookie}. */
  public HttpCookie decode(String encoded) {
    String s       = encoded;
    int    length  = s.length();
    // Two hex characters make one byte, e.g. "1f" becomes (1 << 4) + 15 = 31; an odd length makes
    // charAt(i + 1) throw StringIndexOutOfBoundsException.
    byte[] bytes  = new byte[length / 2];
    for (int i = 0; i < length; i += 2) {
      bytes[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
    }

    HttpCookie           cookie = null;
    ByteArrayInputStream bais   = new ByteArrayInputStream(bytes);
    try {
      ObjectInputStream      ois = new ObjectInputStream(bais) {
        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          // Any class other than SerializableCookie throws InvalidClassException, which the
          // IOException handler below catches, so decode returns null.
          if (!SerializableCookie.class.getName().equals(desc.getName())) {
            throw new InvalidClassException(desc.getName(), "Unexpected class in serialized cookie");
          }
          return super.resolveClass(desc);
        }

        @Override
        protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
          throw new InvalidClassException("Unexpected proxy class in serialized cookie");
        }
      };
      cookie = ((SerializableCookie) ois.readObject()).cookie;
    } catch(IOException e){
      Logger.logVerbose(TAG, "IOException in decodeCookie: " + e);
    } catch(ClassNotFoundException e){
      Logger.logVerbose(TAG, "ClassNotFoundException in decodeCookie: " + e);
    }

    // Null when the stream cannot be read or resolved; otherwise the cookie rebuilt by readObject.
    return cookie;
  }
}
