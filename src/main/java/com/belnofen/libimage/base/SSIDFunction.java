package com.belnofen.libimage.base;

/**
 * Reply of cmd 3029: the camera's Wi-Fi SSID and passphrase.
 */
public class SSIDFunction extends BaseFunction {
    public String Ssid;
    public String Password;

    public String getSsid() {
        return Ssid;
    }

    public String getPassword() {
        return Password;
    }

    public void setSsid(String ssid) {
        Ssid = ssid;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
