package network.json.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads one JSON value from a response body and always closes the body, whether reading succeeds
 * or fails.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody responseBody) throws IOException {
    // The body's character stream is made once and cached on the body. It decodes in the content
    // type's charset; UTF-8 stays in use when there is no content type, no charset parameter, or
    // an unknown charset name.
    Reader reader = responseBody.charStream();
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      T result = adapter.read(jsonReader);
      // Content after the first value is rejected, so "{}{}" fails instead of returning the first
      // object.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      responseBody.close();
    }
  }
}
