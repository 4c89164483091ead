/*
 * Lists ad failure reasons. Each constant pairs a numeric code from 10000 to 10009 with a readable
 * message, and callers read both through the public errorCode and message fields.
 */
package app.ads2;

public enum AdErrorCode {
  /**
   * Codes rise by one per constant, so each code is unique.
   */
  UNKNOWN(10000, "Unknown."),

  INVALID_REQUEST(10001, "Invalid Ad request."),

  NO_FILL(10002, "Ad request successful, but no ad returned due to lack of ad inventory."),

  NETWORK_ERROR(10003, "A network error occurred."),

  INTERNAL_ERROR(10004, "There was an internal error."),

  REQUEST_TIMES_ERROR(10005, "don't request multiple times, please create a new loader"),

  FEATURE_INIT_ERROR(10006, "Please initialize SDK."),

  FEATURE_DISABLE(10007, "Function not available."),

  OPERATION_ERROR(10008, "Operation error"),
  BID_FLOOR_ERROR(10009, "BidFloor error")
  ;

  public String message;
  public final int errorCode;

  AdErrorCode(int code,String msg) {
    errorCode = code;
    message = msg;
  }
}
