/*
 * Protobuf message for a report entry: four nested ReportPayload messages, an int64 timestamp,
 * three strings and an enum-like mode. clear resets to protobuf defaults, and mergeFrom decodes
 * wire tags into the fields.
 */
package com.kwai.network.core;

public final class ReportEntry extends ProtoMessage2 {
    public ReportPayload request;
    public ReportPayload response;
    public long timestamp;
    public ReportPayload detail;
    public String url;
    public String title;
    public String source;
    public int mode;
    public ReportPayload extra;

    /**
     * Strings reset to empty and messages to null, so a null nested field means it was never read.
     */
    public ReportEntry clear() {
        this.request = null;
        this.response = null;
        this.timestamp = 0L;
        this.detail = null;
        this.url = "";
        this.title = "";
        this.source = "";
        this.mode = 0;
        this.extra = null;
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader protoReader) throws ProtoParseException {
        while (true) {
            // A tag is the field number times 8 plus the wire type: 10, 18, 34 and 74 are messages
            // in fields 1, 2, 4 and 9; 24 and 64 are varints in fields 3 and 8; 42, 50 and 58 are
            // the strings in fields 5 to 7.
            int tag = protoReader.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Each nested message is created on first sight and merged into after that, so
                    // repeated occurrences combine.
                    if (this.request == null) {
                        this.request = new ReportPayload();
                    }
                    protoReader.readMessage(this.request);
                    break;
                case 18:
                    if (this.response == null) {
                        this.response = new ReportPayload();
                    }
                    protoReader.readMessage(this.response);
                    break;
                case 24:
                    this.timestamp = protoReader.readInt64();
                    break;
                case 34:
                    if (this.detail == null) {
                        this.detail = new ReportPayload();
                    }
                    protoReader.readMessage(this.detail);
                    break;
                case 42:
                    this.url = protoReader.readString();
                    break;
                case 50:
                    this.title = protoReader.readString();
                    break;
                case 58:
                    this.source = protoReader.readString();
                    break;
                case 64:
                    int value = protoReader.readInt32();
                    // Only 0 to 3 are accepted; any other value, for example 7, is read and
                    // dropped, and mode keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = value;
                            break;
                    }
                    break;
                case 74:
                    if (this.extra == null) {
                        this.extra = new ReportPayload();
                    }
                    protoReader.readMessage(this.extra);
                    break;
                default:
                    // Unknown fields are skipped; a false result from skipField ends parsing
                    // early.
                    if (!protoReader.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public ReportEntry() {
        this.clear();
    }
}
