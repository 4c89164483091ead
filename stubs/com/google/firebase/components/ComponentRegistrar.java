// Stand-in for com.google.firebase.components.ComponentRegistrar (firebase-components), which is
// not on the class path: hands out the components a library registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
