package com.dalvedor.module.sdk.utils.returnValue;

/**
 * Holder for two values of unrelated types; any slot may be null.
 */
public class BinaryValues<O, P> {
    private O o;
    private P p;

    public BinaryValues(O o, P p) {
        this.o = o;
        this.p = p;
    }

    public O getFirst() {
        return o;
    }

    public void setFirst(O o) {
        this.o = o;
    }

    public P getSecond() {
        return p;
    }

    public void setSecond(P p) {
        this.p = p;
    }
}
