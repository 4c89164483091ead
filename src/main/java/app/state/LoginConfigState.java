/*
 * Immutable ConfigEvent holding a single showGoogleLogin flag; equality and hash depend only on
 * that flag, so hash is 1 for true and 0 for false.
 */
package app.state;

/**
 * 登录配置状态
 *
 */
public final class LoginConfigState extends ConfigEvent {

    public final boolean showGoogleLogin;

    public LoginConfigState(boolean showGoogleLogin) {
        this.showGoogleLogin = showGoogleLogin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginConfigState)) return false;
        LoginConfigState that = (LoginConfigState) other;
        return showGoogleLogin == that.showGoogleLogin;
    }

    @Override
    public int hashCode() {
        return showGoogleLogin ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text form uses the label LoginConfig rather than the class name.
        return "LoginConfig(showGoogleLogin=" + showGoogleLogin + ")";
    }

}
