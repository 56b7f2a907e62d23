package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.login.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Nothing is cached: each get() requests a Retrofit and builds another LoginService through the
 * module.
 */
public final class ApiModule_ProvideCarpoolApiFactory implements Factory<LoginService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCarpoolApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // The null checks only run with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // A null from provideCarpoolApi surfaces as a NullPointerException with this message rather than
    // as an injected null.
    return Preconditions.checkNotNull(
        module.provideCarpoolApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCarpoolApiFactory(module, retrofitProvider);
  }
}
