// Stand-in for the vivo push SDK's PushConfig (outside service, not served).
package com.vivo.push;

public class PushConfig {
    public static class Builder {
        public Builder agreePrivacyStatement(boolean agree) { return this; }
        public PushConfig build() { return new PushConfig(); }
    }
}
