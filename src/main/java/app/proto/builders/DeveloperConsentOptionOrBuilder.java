package app.proto.builders;

import com.google.protobuf.ec_2;

/**
 * Marker interface; it adds no methods to the one it extends.
 */
public interface DeveloperConsentOptionOrBuilder extends ec_2 {
}
