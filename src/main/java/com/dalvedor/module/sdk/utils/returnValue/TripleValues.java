/*
 * Holds three values of independent types in one mutable object, so a method can return them
 * together. Each getter or setter reads or replaces one slot, and none of them checks for null.
 */
package com.dalvedor.module.sdk.utils.returnValue;

public class TripleValues<O, P, Q> {
    private O o;
    private P p;
    private Q q;

    public TripleValues(O o, P p, Q q) {
        this.o = o;
        this.p = p;
        this.q = q;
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

    public Q getThird() {
        return q;
    }

    public void setThird(Q q) {
        this.q = q;
    }
}
