/*
 * Holds the editable settings for one generated video (cover, title, background music, whether to
 * drop the original audio, source material and output paths) and a companion that fills them from
 * a template list. getDefault picks a template index and hands it to setTemplate, which turns the
 * template's cover and music into positions in the lists from DouKwaiViewModel. Equality covers
 * only the editing choices and source material, not the output paths or sampleIndex.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.viewmodel.DouKwaiViewModel
import com.dalvedor.module.biz.house.douyin.viewmodel.MaterialBean
import kotlin.random.Random

class DouyinVideoModel {

    var coverIndex = 0
    var title = ""
    var musicIndex = 0
    var clearVoice = false //是否清除原视频音乐
    var type = 0
    var originVideoPath = MaterialBean()
    var originImagePath: Array<MaterialBean> = arrayOf()
    var resultVideoPath = ""
    var coverPath = ""
    var tailPath = ""
    var watermarkPath = "" //水印的文图

    /**
     * Records the template index chosen by setTemplate.
     */
    var sampleIndex = 0

    /**
     * Uses contentHashCode for the array so models with equal elements hash alike, matching
     * contentEquals in equals.
     */
    override fun hashCode(): Int {
        var result = coverIndex
        result = 31 * result + title.hashCode()
        result = 31 * result + musicIndex
        result = 31 * result + clearVoice.hashCode()
        result = 31 * result + type
        result = 31 * result + originVideoPath.hashCode()
        result = 31 * result + originImagePath.contentHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DouyinVideoModel

        if (coverIndex != other.coverIndex) return false
        if (title != other.title) return false
        if (musicIndex != other.musicIndex) return false
        if (clearVoice != other.clearVoice) return false
        if (type != other.type) return false
        if (originVideoPath != other.originVideoPath) return false
        if (!originImagePath.contentEquals(other.originImagePath)) return false

        return true
    }


    companion object {
        fun getDefault(): DouyinVideoModel {
            val model = DouyinVideoModel()
            // With 5 templates, nextInt(0, 5) yields 0 to 4; with none, index 0 is passed and
            // setTemplate's empty-list guards avoid indexing.
            setTemplate(if (template.size != 0) Random.nextInt(0, template.size) else 0, model)
            return model
        }

        /**
         * When the template list is non-empty, index must lie within it or template[index] throws.
         */
        fun setTemplate(index: Int, model: DouyinVideoModel) {
            model.sampleIndex = index
            model.coverIndex =
                if (template.size == 0)
                    0
                else
                    DouKwaiViewModel.getDKCoverList().indexOf(
                        template[index].cover
                    )
            model.title = if (template.size == 0) "" else template[index].title
            model.musicIndex = if (template.size == 0) {
                0
            } else {
                // Gives -1 when no music entry has the template's musicUrl.
                DouKwaiViewModel.getDKMusic().indexOfFirst {
                    it.musicUrl == template[index].musicUrl
                }
            }

        }

        val coverLayout = R.layout.module_house_layout_douyin_cover

        val titleItems = DouKwaiViewModel.getDkTitleList()

        val template = DouKwaiViewModel.getDKTemplateList()

    }

    data class VideoSample(var cover: String, var title: String, var videoUrl: String = "", var musicUrl: String = "")


}
