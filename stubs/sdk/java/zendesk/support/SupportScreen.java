// Stand-in for the Zendesk Support SDK, which no registry serves:
// the SDK's support screens. Each stand-in screen is a plain Activity that lists what it was
// started with (tags, subject, options), one "name: value" line each.
package zendesk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import zendesk.support.request.RequestConfiguration;

public class SupportScreen extends Activity {

    /** Starts the screen with the tags and subject of the configurations, later ones adding to earlier. */
    public static void show(Context context, Class<? extends SupportScreen> screen, Bundle options,
                            RequestConfiguration... configurations) {
        ArrayList<String> tags = new ArrayList<>();
        Intent intent = new Intent(context, screen).putExtras(options);
        for (RequestConfiguration configuration : configurations) {
            tags.addAll(configuration.tags);
            if (configuration.subject != null) intent.putExtra("subject", configuration.subject);
        }
        context.startActivity(intent.putStringArrayListExtra("tags", tags));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) text.append('\n').append(key).append(": ").append(extras.get(key));
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
