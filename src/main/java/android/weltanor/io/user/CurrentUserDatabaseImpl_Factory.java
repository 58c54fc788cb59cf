package android.weltanor.io.user;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() call builds a new CurrentUserDatabaseImpl from the current Context and
 * Gson, so nothing is cached here and any scoping comes from the component.
 */
public final class CurrentUserDatabaseImpl_Factory implements Factory<CurrentUserDatabaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores providers only; nothing is resolved until get().
   */
  public CurrentUserDatabaseImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CurrentUserDatabaseImpl get() {
    // Delegates to the static builder, so both paths create the instance the same way.
    return provideInstance(contextProvider, gsonProvider);
  }

  /**
   * Resolves both providers on every call. A new instance each time means no caching here.
   */
  public static CurrentUserDatabaseImpl provideInstance(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CurrentUserDatabaseImpl(contextProvider.get(), gsonProvider.get());
  }

  public static CurrentUserDatabaseImpl_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CurrentUserDatabaseImpl_Factory(contextProvider, gsonProvider);
  }

  /**
   * Takes resolved values directly, without going through Providers.
   */
  public static CurrentUserDatabaseImpl newCurrentUserDatabaseImpl(Context context, Gson gson) {
    return new CurrentUserDatabaseImpl(context, gson);
  }
}
