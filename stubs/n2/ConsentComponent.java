// Stand-in for the consent SDK's component: its task runner and the stored consent status.
package n2;

import android.content.Context;
import android.content.SharedPreferences;

import b1.TaskRunner;

public final class ConsentComponent {
    public final TaskRunner taskRunner = new TaskRunner();
    public final Storage storage;

    public ConsentComponent(Context context) {
        storage = new Storage(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
