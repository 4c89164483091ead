package app.ui.actions;

import com.ironsource.kc_2;
import com.ironsource.u1_2;

/**
 * Task that calls R() on the controller when it runs.
 */
public final class InterstitialShowTask extends kc_2 {
    public final u1_2 controller;
    
    public InterstitialShowTask(u1_2 controller) {
        this.controller = controller;
    }
    
    /**
     * Overrides a() from kc_2 and only forwards to controller.R(); controller must be non-null.
     */
    @Override
    public void a() {
        controller.R();
    }
}
