/*
 * Builds a file URL by putting Constants.FILE_SERVER directly in front of the path, with no
 * separator added.
 */
package com.dalvedor.module.sdk.io

import com.dalvedor.module.sdk.app.Constants

class FileKtUtil {
    companion object {
        fun getFastDFSUrl(path: String): String {
            return Constants.FILE_SERVER + path
        }
    }

}
