// Stand-in for the Zendesk Support SDK, which no registry serves:
// the support singleton, set up over Zendesk, with the help center's locale override.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private Locale helpCenterLocaleOverride;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public Locale getHelpCenterLocaleOverride() {
        return helpCenterLocaleOverride;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocaleOverride = locale;
    }
}
