package app.navactions;

import com.dorbevan.clearvpn.android.data.cache.entity.Env;

public final class EnvHolder {

    /**
     * Assigned once at class load, so every reader always sees PROD.
     */
    public static final Env environment = Env.PROD;
}
