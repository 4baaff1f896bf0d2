// Stand-in for the iCatch Wi-Fi camera SDK's file types (camera SDK with native code, not served).
package com.icatch.wificam.customer.type;

public enum ICatchFileType { ICH_TYPE_IMAGE }
