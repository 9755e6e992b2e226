/*
 * Provider that hands out a reset-analytics flag source through a memoized provider created once
 * per instance; INSTANCE is the shared one.
 */
package analytics;

/** Provides a singleton reset analytics flag source.
 */
public final class SingletonProvider implements common.Provider {
  public static SingletonProvider INSTANCE = new SingletonProvider();

  public final common.Providers.MemoizedProvider provider;

  public SingletonProvider() {
    ResetAnalyticsFlag resetFlag = new ResetAnalyticsFlag();
    provider = new common.Providers.MemoizedProvider<>(resetFlag);
  }

  @Override
  public  BooleanFlagSource get() {
    // Returns the memoized provider's stored instance, cast to BooleanFlagSource.
    return (BooleanFlagSource) provider.instance;
  }

}
