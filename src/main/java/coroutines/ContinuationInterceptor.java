/*
 * Element interface carrying one int constant, NO_VALUE, which initNoValue sets to 0.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineElement {

    int NO_VALUE = initNoValue();

    static int initNoValue() {
        return 0;
    }
}
