/*
 * CookiePolicy that accepts every cookie from any URI by always returning true.
 */
package app.net.cookie;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;

public class AcceptAllCookiePolicy implements CookiePolicy {

  @Override
  public boolean shouldAccept(URI uri, HttpCookie cookie) {
    return true;
  }
}
