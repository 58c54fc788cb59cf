/*
 * Supplies the Retrofit instance from RetrofitModule.retrofit, combining a Server value, an
 * OkHttpClient and a Gson. get() hands the three stored providers to provideInstance, which
 * resolves them and calls proxyRetrofit. proxyRetrofit calls the module and rejects null with
 * NullPointerException. The login, patient and user service factories each take a
 * Provider<Retrofit>, which matches the type this class produces.
 */
package io.weltanor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Server> serverProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_RetrofitFactory(RetrofitModule module, Provider<Server> serverProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.serverProvider = serverProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, serverProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(RetrofitModule module, Provider<Server> serverProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    // Arguments are evaluated left to right, so the server provider is queried before the client
    // and Gson providers on every call, and an exception from any of them stops the call before
    // the module is reached.
    return proxyRetrofit(module, serverProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitModule_RetrofitFactory create(RetrofitModule module,
      Provider<Server> serverProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_RetrofitFactory(module, serverProvider, clientProvider, gsonProvider);
  }

  public static Retrofit proxyRetrofit(RetrofitModule instance, Server server, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNull(instance.retrofit(server, client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
