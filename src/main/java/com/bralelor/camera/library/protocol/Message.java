package com.bralelor.camera.library.protocol;

/**
 * A message on the camera's command channel, named by its command.
 */
public interface Message {
    String getCommand();

    interface Request extends Message {
    }

    interface Response extends Message {
    }
}
