// Stand-in for the ads SDK's banner view: a plain view that marks the banner slot.
package n1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Only hides the view; the ads SDK's destroy releases the ad.
     */
    public void destroy() {
        setVisibility(GONE);
    }

    public void pause() {
    }

    public void resume() {
    }
}
