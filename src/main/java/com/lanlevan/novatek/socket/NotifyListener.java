package com.lanlevan.novatek.socket;

import com.lanlevan.novatek.model.CommandResponse;

/**
 * Receives the status notices the camera pushes on its notification socket.
 */
public interface NotifyListener {
    void onNotify(CommandResponse response);
}
