package app.api;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.Utils;

import network.json.converter.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ApiClient {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Platform platform = Platform.PLATFORM;
            List<Converter.Factory> converterFactories = new ArrayList<>();
            List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
            Utils.checkNotNull("http://api.example/", "baseUrl == null");
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder.parse(null, "http://api.example/");
            HttpUrl baseUrl = urlBuilder.build();
            Utils.checkNotNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.pathSegments;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            GsonConverterFactory gsonFactory = new GsonConverterFactory(gson);
            Utils.checkNotNull(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            OkHttpClient client = new OkHttpClient();
            Executor executor = platform.defaultCallbackExecutor();
            List<CallAdapter.Factory> adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.defaultCallAdapterFactories(executor));
            // Built-in converters first, then Gson, then the platform defaults
            int converterCount = platform.defaultConverterFactoriesSize() + converterFactories.size() + 1;
            List<Converter.Factory> allConverters = new ArrayList<>(converterCount);
            allConverters.add(new BuiltInConverters());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.defaultConverterFactories());
            retrofit = new Retrofit(client, baseUrl,
                    Collections.unmodifiableList(allConverters),
                    Collections.unmodifiableList(adapterFactories),
                    executor, false);
        }
        return retrofit;
    }
}
