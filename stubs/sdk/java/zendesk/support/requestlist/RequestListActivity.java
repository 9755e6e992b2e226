// Stand-in for the Zendesk Support SDK, which no registry serves:
// the screen listing the user's support requests.
package zendesk.support.requestlist;

import android.content.Context;
import android.os.Bundle;

import zendesk.support.SupportScreen;
import zendesk.support.request.RequestConfiguration;

/**
 * Opens the request-list screen by passing this class, an empty Bundle and the configurations to
 * SupportScreen.show.
 */
public class RequestListActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context, RequestConfiguration... configurations) {
            SupportScreen.show(context, RequestListActivity.class, new Bundle(), configurations);
        }
    }
}
