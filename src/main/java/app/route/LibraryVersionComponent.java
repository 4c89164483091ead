/*
 * A ComponentFactory whose kind picks one of two behaviours. Kind 0 reads one string about the app
 * or device from the Context found in the container, chosen by the payload's AppInfoExtractor
 * type, and returns it paired with the name as a LibraryVersion. Any other kind treats the payload
 * as a Component and delegates to its factory, wrapping the call in a system trace section
 * labelled with the name.
 */
package app.route;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.e4_2;

import app.component.Component;
import app.component.ComponentFactory;
import app.platform.AppInfoExtractor;

import com.google.firebase.FirebaseCommonRegistrar;

public final class LibraryVersionComponent implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object payload;

    public LibraryVersionComponent(String name, Object payload, int kind) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override // app.component.ComponentFactory
    public final Object instantiate(e4_2 container) {
        int kind = this.kind;
        String name = this.name;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // The payload is cast to ProductInfo and then to AppInfoExtractor, so kind 0 needs
                // a payload that is both.
                ProductInfo productInfo = (ProductInfo) payload;
                Context context = (Context) container.a(Context.class);
                String value;
                // 0: target SDK, 1: min SDK, 2: device form factor, otherwise installer package
                switch (((AppInfoExtractor) productInfo).type) {
                    case 0: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo yields an empty version string rather than
                        // null, which the LibraryVersion constructor would reject.
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 1: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion exists on ApplicationInfo only from API 24, so older
                        // devices get an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 2: {
                        int sdk = Build.VERSION.SDK_INT;
                        // The checks run in a fixed order and the first match wins, so a device
                        // reporting both television and watch features yields "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        // Automotive is checked only from API 23 and embedded only from API 26; a
                        // device matching none of the four gets an empty string.
                        if (sdk >= 23 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (sdk >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    }
                    default: {
                        // This can return null when no installer is recorded for the package; that
                        // case maps to an empty string.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        value = "";
                        break;
                    }
                }
                return new LibraryVersion(name, value);
            }
            default:
                Component component = (Component) payload;
                try {
                    Trace.beginSection(name);
                    return component.factory.instantiate(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
