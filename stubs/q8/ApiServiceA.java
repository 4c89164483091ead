// Stand-in for Firebase Installations' token result builder (firebase-installations is not on the class
// path), which R8 merged into q8.ApiServiceA with other builders (its kind 16): the three values of an
// installation token, unset until given.
package q8;

public final class ApiServiceA {
    public final int kind;
    public Object token;
    public Object tokenExpirationTimestamp;
    public Object tokenCreationTimestamp;

    public ApiServiceA(int kind) {
        this.kind = kind;
    }
}
