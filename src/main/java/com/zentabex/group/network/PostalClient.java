/*
 * Lazily created singleton that owns the Retrofit instance for the postal lookup host. It is
 * configured with a Gson that has a Date adapter, 30-second timeouts and its own disk cache. The
 * constructor builds the Retrofit into a static field, and getApi creates the Api proxy from it
 * once and then reuses it, so callers go through getInstance() first.
 */
package com.zentabex.group.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.zentabex.group.App;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostalClient {

  private static volatile PostalClient instance = null;

  /**
   * 1000 * 60 / 2 = 30,000 ms, which is 30 seconds, used for both connecting and reading.
   */
  public static final int HTTP_CONNECT_TIMEOUT = 1000 * 60 / 2;
  public static final int HTTP_READ_TIMEOUT = 1000 * 60 / 2;

  private static final int CACHE_SIZE = 5 * 1024 * 1024;

  /**
   * Created when the class loads, so App.getInstance() must already be usable. The postal
   * subdirectory keeps this cache apart from RestClient's, since two OkHttp caches must not share
   * a directory.
   */
  private static Cache cache = new Cache(new File(App.getInstance().getCacheDir(), "postal"), CACHE_SIZE);
  private static Api api;
  private static Retrofit retrofit;

  /**
   * Double-checked locking; the volatile field makes the fully constructed instance visible to
   * other threads.
   */
  public static PostalClient getInstance() {
    if (instance == null) {
      synchronized (PostalClient.class) {
        if (instance == null) {
          instance = new PostalClient();
        }
      }
    }
    return instance;
  }

  private PostalClient() {
    retrofit = buildRetrofit();
  }

  private Retrofit buildRetrofit() {
    return (new Retrofit.Builder())
            .baseUrl(Url.POSTAL_API_HOST)
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build();
  }

  /**
   * Rebuilds each request without changes and passes it on.
   */
  private Interceptor AUTHENTICATION = new Interceptor() {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request().newBuilder()
              .build();
      return chain.proceed(request);
    }
  };

  private Gson createGson() {
    return new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .create();
  }

  private OkHttpClient createHttpClient() {
    return new OkHttpClient.Builder()
            .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .cache(cache)
            .addInterceptor(AUTHENTICATION)
            .addInterceptor(createLoggingInterceptor())
            .build();
  }

  private HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // Level NONE logs nothing; raise the level to see request and response traffic.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  public Api getApi() {
    if (api == null) {
      api = retrofit.create(Api.class);
    }
    return api;
  }

  public Retrofit getRetrofit() {
    if (retrofit == null) {
      retrofit = buildRetrofit();
    }
    return retrofit;
  }
}
