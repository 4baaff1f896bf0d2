/*
 * Pairs a display name with a file path; both fields are public and can be changed after
 * construction.
 */
package com.dalvedor.optimize.model;

public class FileMapper {

    public String displayName;      // 文件显示的名称
    public String filePath;             // 文件的路径

    public FileMapper(String displayName, String filePath) {
        this.displayName = displayName;
        this.filePath = filePath;
    }

}
