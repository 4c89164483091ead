// Stand-in for a nested protobuf-nano message of the Kwai ads SDK (not served) that the tree's messages
// read into; its fields are not known from the tree, so every field is read past.
package com.kwai.network.core;

public final class ImageItem extends ProtoMessage2 {
    @Override
    public ProtoMessage2 mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
