/*
 * Field-less AnalyticsState subtype, used through its single shared INSTANCE.
 */
package app.result;

import app.sort.AnalyticsState;

public final class SingletonRequestI extends AnalyticsState {

    public static final SingletonRequestI INSTANCE = new SingletonRequestI();
}
