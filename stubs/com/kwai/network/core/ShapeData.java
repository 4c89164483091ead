// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the animated value of a shape; no member of it is read here.
package com.kwai.network.core;

public class ShapeData {
}
