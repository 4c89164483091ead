/*
 * Reads one JSON object of short property keys into a TextDocument, with a shared stateless
 * INSTANCE for reuse.
 */
package com.kwai.network.core;

import android.util.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {

        // Defaults apply for absent keys: null strings, zero numbers and colors, and of true.
        String fontAssetName = null;
        String str = null;
        double t = 0.0;
        int tr = 0;
        int j = 0;
        double lh = 0.0;
        double ls = 0.0;
        int fc = 0;
        int sc = 0;
        double sw = 0.0;
        boolean of = true;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys map to fields as they stand: "f" fills str, "t" fills fontAssetName and "s"
            // fills t.
            switch (jsonReader.nextName()) {
                case "f":
                    str = jsonReader.nextString();
                    break;
                case "fc":
                    // Colors are read through SdkContextHolder.readColor rather than as plain
                    // numbers.
                    fc = SdkContextHolder.readColor(jsonReader);
                    break;
                case "j":
                    j = jsonReader.nextInt();
                    break;
                case "lh":
                    lh = jsonReader.nextDouble();
                    break;
                case "ls":
                    ls = jsonReader.nextDouble();
                    break;
                case "of":
                    of = jsonReader.nextBoolean();
                    break;
                case "s":
                    t = jsonReader.nextDouble();
                    break;
                case "sc":
                    sc = SdkContextHolder.readColor(jsonReader);
                    break;
                case "sw":
                    sw = jsonReader.nextDouble();
                    break;
                case "t":
                    fontAssetName = jsonReader.nextString();
                    break;
                case "tr":
                    tr = jsonReader.nextInt();
                    break;
                default:
                    // Unknown keys are skipped, so extra properties never break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();

        // Argument order matters: fontAssetName, str, t, j, tr, lh, ls, fc, sc, sw, of.
        return new TextDocument(fontAssetName, str, t, j, tr, lh, ls, fc, sc, sw, of);
    }
}
