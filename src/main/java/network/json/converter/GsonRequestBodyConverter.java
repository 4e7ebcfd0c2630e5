package network.json.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Turns a value into a UTF-8 JSON body held fully in memory before it is returned.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) {
    try {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      // The writer takes gson's settings: the non-executable prefix, pretty printing, html escaping
      // and nulls.
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      // Closing flushes the OutputStreamWriter's buffered characters, so this must come before the
      // buffer is read.
      jsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
