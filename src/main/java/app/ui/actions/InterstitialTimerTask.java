package app.ui.actions;

import com.ironsource.fc_2;

import java.util.TimerTask;

/**
 * Timer task that triggers the timer manager's b.a().
 */
public final class InterstitialTimerTask extends TimerTask {
    public final fc_2 timerManager;
    
    public InterstitialTimerTask(fc_2 timerManager) {
        this.timerManager = timerManager;
    }
    
    /**
     * Runs on the scheduling Timer's thread; timerManager.b must be non-null by then.
     */
    @Override
    public void run() {
        timerManager.b.a();
    }
}
