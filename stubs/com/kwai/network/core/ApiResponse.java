// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the envelope of an API answer: status, message and the parsed data.
package com.kwai.network.core;

public class ApiResponse<T> {
    public int status;
    public String message;
    public T data;
}
