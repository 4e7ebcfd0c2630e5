package f.j0.a;

import a.c.d.p;
import a.c.d.z;

import d.g0;
import d.v;

import e.h;

import f.j;

import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads one JSON value from a response body and always closes the body, whether reading succeeds
 * or fails.
 */
public final class c_2<T> implements j {
  public final a.c.d.j a_5;
  public final z<T> b;

  public c_2(a.c.d.j gson, z<T> adapter) {
    this.a_5 = gson;
    this.b = adapter;
  }

  @Override public Object a(Object value) {
    g0 responseBody = (g0) value;

    a.c.d.j gson = this.a_5;
    // Creates the body's character stream once and caches it on the body.
    Reader reader = responseBody.a;
    if (reader == null) {
      h source = responseBody.l();
      v contentType = responseBody.k();
      // The default charset stays in use when there is no content type, no charset parameter, or
      // an unknown charset name.
      Charset charset = d.j0.c_2.i_2;
      if (contentType != null) {
        try {
          if (contentType.c != null) {
            charset = Charset.forName(contentType.c);
          }
        } catch (IllegalArgumentException ignored) {
        }
      }
      reader = new g0.a_2(source, charset);
      responseBody.a = reader;
    }
    if (gson == null) {
      throw null;
    }
    a.c.d.e0.a_2 jsonReader = new a.c.d.e0.a_2(reader);
    jsonReader.b = gson.i;
    try {
      T result = b.a(jsonReader);
      // Content after the first value is rejected, so "{}{}" fails instead of returning the first
      // object.
      if (jsonReader.B() != a.c.d.e0.b_2.END_DOCUMENT) {
        throw new p("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      responseBody.close();
    }
  }
}
