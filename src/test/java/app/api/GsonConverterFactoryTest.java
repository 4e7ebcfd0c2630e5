/*
 * Asks the app's shared Retrofit for the converters its login call uses and checks them directly:
 * the media type and UTF-8 bytes of the request body, reading a reply in the charset its
 * Content-Type names, and rejecting a body with a second JSON value. ApiClient.retrofit is cleared
 * after each test.
 */
package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

import uz.pdp.ussds11.models.api.TokenData;
import uz.pdp.ussds11.models.api.UserModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The converters as the app's Retrofit (ApiClient; Android platform, hence Robolectric) picks them for its login call. */
@RunWith(RobolectricTestRunner.class)
public class GsonConverterFactoryTest {
    /**
     * These are empty annotation arrays, so the converters are looked up as for a method with no
     * parameter or method annotations.
     */
    private static final Annotation[] NONE = new Annotation[0];

    @After
    public void dropRetrofit() {
        ApiClient.retrofit = null;
    }

    @Test
    public void requestBodyIsUtf8Json() throws IOException {
        Converter<UserModel, RequestBody> converter = ApiClient.getRetrofit().requestBodyConverter(UserModel.class, NONE, NONE);
        // The Cyrillic username checks that non-ASCII text reaches the bytes as raw UTF-8 rather
        // than escaped.
        RequestBody body = converter.convert(new UserModel("юзер", "1"));
        Buffer sent = new Buffer();
        body.writeTo(sent);

        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        assertArrayEquals("{\"username\":\"юзер\",\"password\":\"1\"}".getBytes(StandardCharsets.UTF_8), sent.readByteArray());
    }

    @Test
    public void replyIsReadInItsCharset() throws IOException {
        // The reply is UTF-16LE, so decoding it as UTF-8 would garble the token; the converter has
        // to honour the charset parameter.
        ResponseBody reply = ResponseBody.create(MediaType.get("application/json; charset=UTF-16LE"),
                "{\"token\":\"токен\"}".getBytes(StandardCharsets.UTF_16LE));

        assertEquals("токен", tokenReader().convert(reply).getToken());
    }

    @Test
    public void replyWithContentAfterFirstValueIsRejected() {
        // Two objects come back to back, so the converter has to fail rather than return token a.
        ResponseBody reply = ResponseBody.create(MediaType.get("application/json"), "{\"token\":\"a\"}{\"token\":\"b\"}");

        assertThrows(IOException.class, () -> tokenReader().convert(reply));
    }

    private static Converter<ResponseBody, TokenData> tokenReader() {
        return ApiClient.getRetrofit().responseBodyConverter(TokenData.class, NONE);
    }
}
