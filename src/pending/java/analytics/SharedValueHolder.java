/*
 * Wraps a HolderSupplier in a MemoizedProvider and returns its stored value field cast to
 * HolderValue; INSTANCE is one shared holder.
 */
package analytics;

import provider.Provider;
import provider.ProviderUtil;

public final class SharedValueHolder implements Provider {
  public static SharedValueHolder INSTANCE = new SharedValueHolder();
  public final ProviderUtil.MemoizedProvider holder;
  
  public SharedValueHolder() {
    HolderSupplier holderSupplier = new HolderSupplier();
    this.holder = new ProviderUtil.MemoizedProvider<>(holderSupplier);
  }
  
  @Override
  public final Object get() {
    return (HolderValue)this.holder.value;
  }
}
