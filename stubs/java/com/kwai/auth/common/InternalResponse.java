// Stand-in for the Kuaishou auth SDK's response (outside login service, not served); the stand-in never sends one.
package com.kwai.auth.common;

public class InternalResponse {
    private String code;

    public String getCode() { return code; }
}
