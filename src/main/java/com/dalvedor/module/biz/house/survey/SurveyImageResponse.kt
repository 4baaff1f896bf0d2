/*
 * Holds a survey's coordinates, address, an image-count-limit flag and three image string arrays,
 * each starting empty.
 */
package com.dalvedor.module.biz.house.survey

class SurveyImageResponse {

    var latitude = 0.0
    var longitude = 0.0
    var address = ""
    var isImageCountLimit = false


    // 现场照片
    var surveyImages: Array<String> = Array(0) { "" }

    // 打卡照片
    var attendanceImages: Array<String> = Array(0) { "" }

    // 原始现场照片
    var originalSurveyImages: Array<String> = Array(0) { "" }
}
