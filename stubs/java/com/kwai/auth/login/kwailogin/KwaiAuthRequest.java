// Stand-in for the Kuaishou auth SDK's request (outside login service, not served).
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private final String state;

    private KwaiAuthRequest(String state) { this.state = state; }

    public String getState() { return state; }

    public static class Builder {
        private String state = "";

        public Builder setState(String state) { this.state = state; return this; }
        /**
         * These three setters drop their arguments here, while the Kuaishou SDK keeps them on the
         * request it sends.
         */
        public Builder setAuthMode(String authMode) { return this; }
        public Builder setLoginType(int loginType) { return this; }
        public Builder setPlatformArray(String[] platforms) { return this; }
        public KwaiAuthRequest build() { return new KwaiAuthRequest(state); }
    }
}
