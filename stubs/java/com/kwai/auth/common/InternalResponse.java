// Stand-in for the Kuaishou auth SDK's response (outside login service, not served): the sign-in's code.
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;

    public InternalResponse(String code) { this.code = code; }

    public String getCode() { return code; }
}
