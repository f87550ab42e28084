/*
 * Holds HTTP session state in two places: a session ID persisted through MCSUserModel, and cookies
 * kept in one process-wide CookieManager. The first getInstance call registers that manager as the
 * default CookieHandler. storeCookies scans response headers, saving one header's value as the
 * session ID and parsing another header into the cookie store, which getCookies2 reads back.
 * buildAuthHeader decrypts a key and a value from app string resources and Base64-encodes them
 * together after a decoded prefix.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.util.Base64;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.CryptoHelper;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class SessionCookieStore
{
  /**
   * Static, so every instance shares one cookie jar, and it exists before any instance is created.
   */
  private static final CookieManager cookieManager = new CookieManager();
  /**
   * Created lazily on the first getInstance call, without locking.
   */
  private static SessionCookieStore instance;

  private SessionCookieStore()
  {
  }

  /**
   * If the user model lookup throws the caught exception type, the ID is not stored and nothing is
   * reported.
   */
  public static void setSessionId(String sessionId, Context context)
  {
    try {
      MCSUserModel.getSharedInstance(context).setOndotSessionId(sessionId);
    } catch (OndotAuthObject$ArrayOutOfBoundsException e) {
    }
  }

  public static SessionCookieStore getInstance() {
    if (instance == null)
    {
      instance = new SessionCookieStore();

      // ACCEPT_ALL keeps cookies from any host, not only from the server that was first contacted.
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
      // Registers the manager for the whole process, so URL connections share these cookies.
      CookieHandler.setDefault(cookieManager);
    }

    return instance;
  }

  /**
   * Returns null when the user model lookup throws the caught exception type, and otherwise
   * whatever the model holds.
   */
  public static String getSessionId(Context context) {
    try {
      return MCSUserModel.getSharedInstance(context).getOndotSessionId();
    } catch (OndotAuthObject$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Returns an empty string unless both decrypted parts are non-empty. For example, key "ab" and
   * value "cd" join to "abcd", which Base64-encodes to "YWJjZA==", and that goes after the prefix.
   */
  public String buildAuthHeader(Context context)
  {
    String check = "0";
    String key;
    String value;
    String header = "";

    // This branch is always taken, because parseInt of "0" is zero, so both key and value are
    // always decrypted.
    if (Integer.parseInt("0") == 0) {
      key = CryptoHelper.decrypt(context.getString(StringResourceIds.app_authHeadersKey), context, true);
      check = "0";
    } else {
      key = null;
    }
    if (Integer.parseInt(check) == 0) {
      value = CryptoHelper.decrypt(context.getString(StringResourceIds.app_authHeadersValue), context, true);
    } else {
      value = null;
    }

    if ((key != null) && (key.length() != 0) && (value != null) && (value.length() != 0))
    {
      StringBuilder headerBuilder = new StringBuilder();
      headerBuilder.append(StringDecoder.decode("", -17));

      StringBuilder credentials = new StringBuilder();
      String innerCheck = "0";

      if (Integer.parseInt("0") == 0) {
        credentials.append(key);
        innerCheck = "0";
      }
      // Appending an empty string adds nothing, so key and value are joined with no separator
      // between them.
      credentials.append("");

      if (Integer.parseInt(innerCheck) == 0) {
        credentials.append(value);
      }

      // getBytes uses the platform default charset, and NO_WRAP keeps the Base64 text on a single
      // line, as a header value requires.
      header = headerBuilder.append(new String(Base64.encode(credentials.toString().getBytes(), Base64.NO_WRAP))).toString();
    }

    return header;
  }

  public List<HttpCookie> getCookies2() {
    // Returns null rather than an empty list when no cookies are stored, so callers must check for
    // null.
    return !cookieManager.getCookieStore().getCookies().isEmpty() ? cookieManager.getCookieStore().getCookies() : null;
  }

  public void storeCookies(Map<String, String> headers, Context context)
  {
    // A null header map is ignored and nothing is stored.
    if (headers != null)
    {
      for (Map.Entry<String, String> entry : headers.entrySet())
      {
        String name = null;
        String value = null;

        if (Integer.parseInt("0") == 0) {
          name = entry.getKey();
          value = entry.getValue();
        }

        // The session header name is matched without regard to case, and the value is saved only
        // when it is non-null.
        if ((value != null) && (name.equalsIgnoreCase(StringLookup.decode(-32, ""))))
        {
          setSessionId(value, context);
        }

        // The constant is the receiver of equalsIgnoreCase, so a null header name simply fails
        // this match.
        if ((Integer.parseInt("0") != 0 ? null : StringLookup.decode(40, "")).equalsIgnoreCase(name))
        {
          // HttpCookie.parse can return several cookies, but only the first one is kept. The null
          // URI means the cookie is not tied to any host.
          cookieManager.getCookieStore().add(null, HttpCookie.parse(Integer.parseInt("0") != 0 ? null : entry.getValue()).get(0));
        }
      }
    }
  }
}
