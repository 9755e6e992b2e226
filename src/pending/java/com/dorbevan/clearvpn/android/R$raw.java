/*
 * Holds int identifiers for named raw resources, one constant each with consecutive values, used
 * in place of literal numbers; the private constructor keeps the class from being instantiated.
 */
package com.dorbevan.clearvpn.android;

public final class R$raw {
  public static final int consumer_onesignal_keep=0x7f130000;

  public static final int firebase_common_keep=0x7f130001;

  public static final int firebase_crashlytics_keep=0x7f130002;

  public static final int live_bg_animation_active=0x7f130003;

  public static final int live_bg_animation_default=0x7f130004;

  public static final int loader_animation=0x7f130005;

  public static final int main_animation_active=0x7f130006;

  public static final int main_animation_default=0x7f130007;

  public static final int push_notification_alert=0x7f130008;

  private R$raw() {}
}
