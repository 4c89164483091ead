/*
 * Wraps a reflective Type for Gson-style comparison. The constructor canonicalizes the type,
 * derives its raw class and caches the hash. equals, hashCode and toString then all work from that
 * canonical form.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken(Type type) {
        // A null type throws NullPointerException here, before any Gson helper receives it.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TypeToken) {
            return $Gson$Types.equals(this.type, ((TypeToken) o).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
