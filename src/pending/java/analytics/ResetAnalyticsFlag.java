/*
 * Creates one boolean ConfigFlag when the class loads, tied to the measurement content-provider
 * URI; isEnabled unboxes the flag's current value.
 */
package analytics;

public final class ResetAnalyticsFlag implements BooleanFlagSource {
  public static final ConfigFlag RESET_ANALYTICS_FLAG;
  
  static {
    RESET_ANALYTICS_FLAG = (ConfigFlag)(new FlagFactory(null, UriFactory.getContentProviderUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null))
      .createBooleanFlag("measurement.fix_engagement_on_reset_analytics_data", true);
  }
  
  @Override
  public final boolean isEnabled() {
    return ((Boolean)RESET_ANALYTICS_FLAG.get()).booleanValue();
  }
}
