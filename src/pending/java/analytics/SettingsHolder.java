package analytics;

import java.nio.charset.Charset;

public final class SettingsHolder {

  public static final androidx.appcompat.widget.o_2 defaultOptions = new androidx.appcompat.widget.o_2();

  public final Executor2 executor;

  public SettingsHolder() {
    this.executor = new DefaultExecutor(
        ConfigSource.source, defaultOptions);
    // Reads the charset so that its holder class is initialized.
    Charset charset = ByteEncoding.CHARSET;
  }

}
