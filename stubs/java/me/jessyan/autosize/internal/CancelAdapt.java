// Replacement for AndroidAutoSize's CancelAdapt (not served): the marker interface this app implements; no screen adaptation here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
