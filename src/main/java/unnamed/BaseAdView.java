/*
 * The base layout for ad views: a RelativeLayout that centers its children on construction and
 * leaves binding content and releasing resources to subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

abstract public class BaseAdView extends RelativeLayout implements AdViewComponent {

    public BaseAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    abstract public void bindView();

    abstract public void release();
}
