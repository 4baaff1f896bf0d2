// Stand-in for the vivo push SDK's action listener (outside service, not served); state 0 means success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
