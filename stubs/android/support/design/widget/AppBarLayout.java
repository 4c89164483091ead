/*
 * Stand-in for the support design library's AppBarLayout (com.android.support:design, not served),
 * which SmartRefreshLayout's pre-AndroidX bytecode names when it looks for a collapsing app bar in
 * a coordinator layout. The app has no AppBarLayout; this class only lets that lookup load.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

  /** Told the bar's vertical offset when it moves. */
  public interface OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
  }

  private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

  public AppBarLayout(Context context) {
    super(context);
  }

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
    listeners.remove(listener);
  }
}
