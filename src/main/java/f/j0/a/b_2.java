package f.j0.a;

import a.c.d.z;

import d.b0;
import d.v;

import e.e_2;
import e.f_2;
import e.i;

import f.j;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Turns a value into a UTF-8 JSON body held fully in memory before it is returned.
 */
public final class b_2<T> implements j {

  public static final v c = v.a("application/json; charset=UTF-8");
  public static final Charset d_3 = Charset.forName("UTF-8");

  public final a.c.d.j a;
  public final z<T> b;

  public b_2(a.c.d.j gson, z<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public Object a(Object value) {
    try {
      f_2 buffer = new f_2();
      Writer writer = new OutputStreamWriter(new e_2(buffer), d_3);
      a.c.d.j gson = a;
      // Non-executable prefix guarding against JSON hijacking.
      if (gson.g) {
        writer.write(")]}'\n");
      }
      a.c.d.e0.c_2 jsonWriter = new a.c.d.e0.c_2(writer);
      // Pretty printing indents by two spaces and puts ": " between names and values.
      if (gson.h_2) {
        jsonWriter.d = "  ";
        jsonWriter.e = ": ";
      }
      jsonWriter.h = gson.f;
      b.a(jsonWriter, (T) value);
      // Closing flushes the OutputStreamWriter's buffered characters, so this must come before the
      // buffer is read.
      jsonWriter.close();
      return new b0(c, buffer.q());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
