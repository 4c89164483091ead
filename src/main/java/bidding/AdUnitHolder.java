package bidding;

import addata.AdDataHolder;

/**
 * Base class holding an AdDataHolder.
 */
public abstract class AdUnitHolder {
    
    /**
     * Set once in the constructor; subclasses can read it but never reassign it.
     */
    public final AdDataHolder adData;
    
    public AdUnitHolder(AdDataHolder adData) {
        this.adData = adData;
    }
}
