// Stand-in for the Zendesk Support SDK, which no registry serves:
// the help center screen.
package zendesk.support.guide;

import android.content.Context;
import android.os.Bundle;

import zendesk.support.SupportScreen;
import zendesk.support.request.RequestConfiguration;

public class HelpCenterActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle options = new Bundle();

        public Builder withShowConversationsMenuButton(boolean show) {
            options.putBoolean("showConversationsMenuButton", show);
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            options.putBoolean("contactUsButtonVisible", visible);
            return this;
        }

        /**
         * Unlike Zendesk, which shows help center articles, this stub only lists these options and
         * the request tags as text.
         */
        public void show(Context context, RequestConfiguration... configurations) {
            SupportScreen.show(context, HelpCenterActivity.class, options, configurations);
        }
    }
}
