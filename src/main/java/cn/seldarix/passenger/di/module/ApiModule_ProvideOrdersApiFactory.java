/*
 * Produces OrdersService on demand: each get() fetches Retrofit from retrofitProvider and passes
 * it to ApiModule.provideOrdersApi, keeping no result between calls.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.orders.service.OrdersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrdersApiFactory implements Factory<OrdersService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts guard both arguments only when JVM assertions are on; without them a null is kept
   * and breaks get() later.
   */
  public ApiModule_ProvideOrdersApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrdersService get() {
    // Throws NullPointerException with this message if provideOrdersApi returns null, so a null
    // service never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideOrdersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOrdersApiFactory(module, retrofitProvider);
  }
}
