package app.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // The base address is a setting (the system property "ussd.api.url"); it must end in /.
            Gson gson = new Gson();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ussd.api.url", "http://api.example/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
