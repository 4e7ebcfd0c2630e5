package f.j0.a;

import a.c.d.z;

import d.d0;
import d.g0;

import f.e0;
import f.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Hands out a writer (b_2) and a reader (c_2) that share this gson instance.
 */
public final class a_2 extends j.a_2 {
  /**
   * The annotations and retrofit arguments are ignored; only the type decides which adapter is
   * used.
   */
  @Override public j<?, d0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0 retrofit) {
    z adapter = a.a(new a.c.d.d0.a_2(type));
    return new b_2<>(a, adapter);
  }

  @Override public j<g0, ?> a(Type type, Annotation[] annotations, e0 retrofit) {
    z adapter = a.a(new a.c.d.d0.a_2(type));
    return new c_2<>(a, adapter);
  }

  public final a.c.d.j a;

  public a_2(a.c.d.j gson) {
    this.a = gson;
  }
}
