/*
 * Adapter whose two constructors each pick a parser source and a matching signalProvider. Type 0
 * wraps a NoOpClickListener in ScarSignalProvider, and type 1 feeds the XML string through
 * AdConfig2 and AdRequestFactory into AudioCompletionListener.
 */
package app.scar.parser;

import adapters.AdapterBase;
import ads.AdRequestFactory;
import app.ads.ScarSignalProvider;
import audio.AudioCompletionListener;
import config.AdConfig2;
import listeners.NoOpClickListener;

import com.unity3d.scar.adapter.common.c_2;

public final class XmlParserAdapter extends AdapterBase {
    public final int adapterType;
    /**
     * Held as Object, so adapterType tells which class to cast back to: 0 for NoOpClickListener
     * and 1 for AdRequestFactory.
     */
    public final Object parserSource;

    public XmlParserAdapter(c_2 adapter) {
        super(adapter);
        this.adapterType = 0;
        this.parserSource = new NoOpClickListener(0);
        this.signalProvider = new ScarSignalProvider((NoOpClickListener) this.parserSource);
    }

    public XmlParserAdapter(c_2 adapter, String xmlData) {
        super(adapter);
        this.adapterType = 1;
        this.parserSource = new AdRequestFactory(new AdConfig2(xmlData));
        this.signalProvider = new AudioCompletionListener((AdRequestFactory) this.parserSource);
    }
}
