// Stand-in for the Zendesk Support SDK, which no registry serves:
// the screen for a new support request.
package zendesk.support.request;

import zendesk.support.SupportScreen;

public class RequestActivity extends SupportScreen {

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }
}
