// Stand-in for ironSource mediation 7.x's test suite web view wrapper (7.x calls it ld; in the
// served 8.10.0 the name ld belongs to another class and the wrapper, wv, is not public): its
// callback b hands the page's "UI ready" on to the test suite (com.ironsource.oi).
package com.ironsource;

public class wv_2 {

    public static class b implements oi {
        private final oi target;

        public b(oi target) {
            this.target = target;
        }

        @Override
        public void onUIReady() {
            target.onUIReady();
        }

        @Override
        public void onClosed() {
            target.onClosed();
        }
    }
}
