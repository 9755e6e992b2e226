package app.navactions;

import com.dorbevan.clearvpn.android.data.cache.entity.Env;

public final class EnvHolder {

    /**
     * Assigned once at class load from the system property backend.env (an Env name); LOCAL, the
     * backend on this machine, when it is unset.
     */
    public static final Env environment = Env.valueOf(System.getProperty("backend.env", "LOCAL"));
}
