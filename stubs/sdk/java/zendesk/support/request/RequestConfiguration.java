// Stand-in for the Zendesk Support SDK, which no registry serves:
// the tags and subject a support request is opened with. RequestActivity.builder() is the same
// builder, started with show().
package zendesk.support.request;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.SupportScreen;

public class RequestConfiguration {
    public final List<String> tags;
    public final String subject;

    private RequestConfiguration(List<String> tags, String subject) {
        this.tags = tags;
        this.subject = subject;
    }

    public static class Builder {
        private final List<String> tags = new ArrayList<>();
        private String subject;

        public Builder withTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public RequestConfiguration config() {
            return new RequestConfiguration(new ArrayList<>(tags), subject);
        }

        /** Opens a new request with this builder's tags and subject. */
        public void show(Context context, RequestConfiguration... configurations) {
            RequestConfiguration[] all = new RequestConfiguration[configurations.length + 1];
            System.arraycopy(configurations, 0, all, 1, configurations.length);
            all[0] = config();
            SupportScreen.show(context, RequestActivity.class, new Bundle(), all);
        }
    }
}
