/*
 * Contract for a downloadable resource package: its expected MD5, local zip path, download URL and
 * unpacked path.
 */
package com.dalvedor.optimize.model;

public   abstract class AbstractBaseOptimizeModel {

     public abstract String getMD5Code();

     // zip文件的路径
     public abstract String  getZip();

     // url地址
     public abstract String  getUrl();

     // 根目录下文件的路径
     public abstract String  getPath();

}
