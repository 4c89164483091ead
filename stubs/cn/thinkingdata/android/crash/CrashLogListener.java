/* Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android.crash): told of each crash log file found. */
package cn.thinkingdata.android.crash;

import java.io.File;

public interface CrashLogListener {
    void onFile(File file);
}
