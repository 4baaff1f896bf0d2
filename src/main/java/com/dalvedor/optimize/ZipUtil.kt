/*
 * Extracts a zip archive into a destination directory by streaming each entry through
 * commons-compress and writing it as a file or directory under that directory. unzip creates the
 * destination, walks the entries in order, and rejects any entry whose canonical path lies outside
 * the destination root. Any exception aborts extraction and is reported as false, and files
 * already written stay in place.
 */
package com.dalvedor.optimize

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import org.apache.commons.compress.utils.IOUtils

object ZipUtil {

    fun unzip(zipPath: String, desDir: String): Boolean {
        try {
            val file = File(desDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            ZipArchiveInputStream(
                BufferedInputStream(
                    FileInputStream(zipPath),
                    8192
                )
            ).use { zipIs ->
                val destRoot = file.canonicalPath
                while (true) {
                    val zipEn = zipIs.nextEntry ?: break
                    // Entries that use an unsupported compression method or encryption are skipped
                    // silently instead of failing the whole archive.
                    if (!zipIs.canReadEntryData(zipEn)) {
                        continue
                    }
                    val destFile = File(fileName(desDir, zipEn.name ?: ""))
                    // Reject entries that resolve outside the destination directory
                    val destPath = destFile.canonicalPath
                    // Comparing against the root plus a separator stops a sibling such as
                    // /data/out2 passing as inside /data/out; an entry named ../x resolves outside
                    // and throws.
                    if (destPath != destRoot && !destPath.startsWith(destRoot + File.separator)) {
                        throw IOException("illegal entry path $destFile")
                    }
                    if (zipEn.isDirectory) {
                        if (!destFile.isDirectory &&
                            !destFile.mkdirs()
                        ) throw IOException("failed to create directory $destFile")
                    } else {
                        val parent = destFile.parentFile
                        if (!parent!!.isDirectory &&
                            !parent.mkdirs()
                        ) throw IOException("failed to create directory $parent")
                        FileOutputStream(destFile.path).use { fos ->
                            IOUtils.copy(zipIs, fos)
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun fileName(parent: String, son: String): String {
        // Joins with the platform separator and collapses one doubled slash, so desDir "out/" and
        // entry "a.txt" give "out/a.txt" instead of "out//a.txt".
        return "$parent${File.separator}$son"
            .replace("//", "/")
    }
}
