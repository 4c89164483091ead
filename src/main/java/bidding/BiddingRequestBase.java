package bidding;

import java.util.HashMap;

/**
 * Base class for bidding request parameters.
 */
public abstract class BiddingRequestBase {
    
    public final String adUnitName;
    public final HashMap params = new HashMap();
    
    /**
     * These defaults are stored before any subclass constructor body runs, so a subclass can
     * overwrite them with put.
     */
    public BiddingRequestBase(String adUnitRuntimeName) {
        this.adUnitName = adUnitRuntimeName;
        // Default bid floor values
        this.params.put("bidfloor", "0");
        this.params.put("bidfloorcur", "USD");
        // Mediation type
        this.params.put("knMediationType", "0");
    }
}
