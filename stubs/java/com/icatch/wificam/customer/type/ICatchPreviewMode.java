// Stand-in for the iCatch Wi-Fi camera SDK's preview modes (camera SDK with native code, not served).
package com.icatch.wificam.customer.type;

public enum ICatchPreviewMode { ICH_STILL_PREVIEW_MODE }
