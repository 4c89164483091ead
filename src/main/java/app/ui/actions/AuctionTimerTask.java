package app.ui.actions;

import com.ironsource.kc_2;
import com.ironsource.u1_2;

/**
 * Task that hands the controller over to u1_2.S when it runs.
 */
public final class AuctionTimerTask extends kc_2 {
    public final u1_2 controller;
    
    public AuctionTimerTask(u1_2 controller) {
        this.controller = controller;
    }
    
    /**
     * Overrides a() from kc_2 and passes the stored controller to the static u1_2.S.
     */
    @Override
    public void a() {
        u1_2.S(controller);
    }
}
