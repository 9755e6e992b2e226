/*
 * Value holder for an Android context and a provider of optional hermetic file overrides, with
 * equality, hashing and a text form over those two fields. equals accepts any FlagsBase and
 * compares through its getters, so two subclasses holding equal values compare equal.
 */
package analytics;

import android.content.Context;
import app.vpn.Optional;
import common.Provider;

public final class FlagsContext extends FlagsBase {
  public final Context context;
  public final Provider<Optional<FileOverride>> hermeticFileOverrides;

  public FlagsContext(Context context, Provider<Optional<FileOverride>> hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides =  hermeticFileOverrides;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // context must be non-null here, because equals is called on it directly;
    // hermeticFileOverrides may be null and matches only another null.
    if (o instanceof FlagsBase) {
      FlagsBase that = (FlagsBase) o;
      return this.context.equals(that.getContext())
          && (this.hermeticFileOverrides == null ? that.getHermeticFileOverrides() == null
          : this.hermeticFileOverrides.equals(that.getHermeticFileOverrides()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields by multiply-then-XOR: h = ((1 * 1000003) ^ contextHash) * 1000003 ^
    // overridesHash, with 0 used for a null provider.
    int h = 1;
    h *= 1000003;
    h ^= this.context.hashCode();
    h *= 1000003;
    h ^= (this.hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
    return h;
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public Provider<Optional<FileOverride>> getHermeticFileOverrides() {
    return hermeticFileOverrides;
  }

  @Override
  public String toString() {
    return "FlagsContext{"
        + "context=" + context + ", "
        + "hermeticFileOverrides=" + hermeticFileOverrides
        + "}";
  }
}
