/*
 * Declares no members of its own and only widens MessageLiteOrBuilder as a type.
 */
package app.proto.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {
}
