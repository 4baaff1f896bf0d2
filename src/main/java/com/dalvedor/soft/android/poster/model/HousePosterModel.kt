/*
 * Data-binding model for a house poster, filled once from a PosterShowModel. The init block copies
 * the show model's tag, info values, description labels and contact details, builds the company
 * string, and then calls setContent, which derives the two read-only content strings. Each
 * bindable setter notifies its own BR id. The info2–info8 setters also notify content, and the
 * contact, telephone and company setters also notify title_0 and title_1, whose values are
 * computed on every read.
 */
package com.dalvedor.soft.android.poster.model

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.databinding.Bindable
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.extensions.takeWith
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel
import com.dalvedor.soft.android.presentation.BR
import java.io.Serializable

class HousePosterModel(context: Context?, showModel: PosterShowModel) : PosterModel(), Serializable {


    var qRCode: Bitmap? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.qRCode)
        }

    var currentColor : Int = 5
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentColor)
        }
    /**
     * Unlike the other fields, tag has no bindable accessor and sends no change notification, so
     * writing it later does not refresh bound views.
     */
    var tag = ""
    var info0: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info0)
        }
    var info1: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info1)
        }
    var info2: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info2)
            // Notifying content makes views bound to it read it again, but the text they read is
            // whatever setContent last stored.
            notifyPropertyChanged(BR.content)
        }
    var info3: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info3)
            notifyPropertyChanged(BR.content)
        }
    var info4: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info4)
            notifyPropertyChanged(BR.content)
        }
    var info5: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info5)
            notifyPropertyChanged(BR.content)
        }
    var info6: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info6)
            notifyPropertyChanged(BR.content)
        }
    var info7: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info7)
            notifyPropertyChanged(BR.content)
        }
    var info8: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.info8)
            notifyPropertyChanged(BR.content)
        }

    /**
     * infoDesc2–infoDesc8 act as the labels in setContent, and an empty label drops that pair from
     * both content strings. infoDesc1 is not used there.
     */
    var infoDesc1: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc1)
        }
    var infoDesc2: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc2)
        }
    var infoDesc3: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc3)
        }
    var infoDesc4: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc4)
        }
    var infoDesc5: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc5)
        }
    var infoDesc6: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc6)
        }
    var infoDesc7: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc7)
        }
    var infoDesc8: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoDesc8)
        }

    var photo: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.photo)
        }
    /**
     * Only setContent writes this, joining one "labelvalue" entry per non-empty label with a
     * newline separator.
     */
    var content: String = ""
        private set
        @Bindable
        get() = field

    /**
     * Same entries as content, but with a full-width colon between each label and its value.
     */
    var contentWitColon: String = ""
        private set
        @Bindable
        get() = field

    var contact: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.contact)

            notifyPropertyChanged(BR.title_0)
            notifyPropertyChanged(BR.title_1)
        }
    var telephone: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.telephone)

            notifyPropertyChanged(BR.title_0)
            notifyPropertyChanged(BR.title_1)
        }
    var company: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.company)

            notifyPropertyChanged(BR.title_0)
            notifyPropertyChanged(BR.title_1)
        }

    /**
     * Puts contact (through takeWith(12)) and telephone (through takeWith(11)) on one line
     * separated by a space, with company on the next line.
     */
    @get:Bindable
    val title_0: String
        get() = "${contact.takeWith(12)} ${telephone.takeWith(11)}\n$company"

    /**
     * trimIndent removes the shared indentation and the blank first and last lines, which leaves
     * contact, telephone and company on three lines. The literal parenthesised marker is stripped
     * from company here but kept in title_0.
     */
    @get:Bindable
    val title_1: String
        get() = """
        ${contact.takeWith(12)}
        ${telephone.takeWith(11)}
        ${company.replace("(总店)","")}
        """.trimIndent()

    private fun setContent() {
        // The two arrays are paired by index, seven pairs from 2 to 8. For example,
        // infoDesc2="Area" with info2="90" adds "Area90" and "Area：90", and a pair whose label is
        // empty is skipped.
        val list = arrayOf(infoDesc2, infoDesc3, infoDesc4, infoDesc5, infoDesc6, infoDesc7, infoDesc8)
        val content = arrayOf(info2, info3, info4, info5, info6, info7, info8)
        val infoList = mutableListOf<String>()
        val infoWithColon = mutableListOf<String>()
        for (i in list.indices) {
            // Writes every label and value at error level under tag "DDD" on each pass, including
            // the pairs that are skipped.
            Log.e("DDD", list[i])
            Log.e("DDD", content[i])
            // Only the label is checked, so a pair with an empty value but a non-empty label is
            // still added.
            if (list[i].isNotEmpty()) {
                infoList.add("${list[i]}${content[i]}")
                infoWithColon.add("${list[i]}：${content[i]}")
            }
        }
        this.content = infoList.flattenWith("\n")
        this.contentWitColon = infoWithColon.flattenWith("\n")
    }

    /**
     * Assignments here go through the setters, so notifications fire during construction, before
     * any observer can be attached.
     */
    init {
        tag = showModel.tag
        //第一个信息
        info0 = showModel.info0

        infoDesc1 = showModel.infoDesc1
        info1 = showModel.info1

        infoDesc2 = showModel.infoDesc2
        info2 = showModel.info2

        infoDesc3 = showModel.infoDesc3
        info3 = showModel.info3

        infoDesc4 = showModel.infoDesc4
        info4 = showModel.info4

        infoDesc5 = showModel.infoDesc5
        info5 = showModel.info5

        infoDesc6 = showModel.infoDesc6
        info6 = showModel.info6

        infoDesc7 = showModel.infoDesc7
        info7 = showModel.info7

        infoDesc8 = showModel.infoDesc8
        info8 = showModel.info8

        contact = showModel.userName
        telephone = showModel.cellPhone
        // Always wraps the department in parentheses. For example, "Acme" with "North" gives
        // "Acme(North)", and an empty department gives "Acme()".
        company = "${showModel.companyName}(${showModel.departmentName})"

        // Must run after every infoDesc/info pair above has been assigned, because it reads them
        // all and this is the only call that sets content and contentWitColon.
        setContent()
    }
}
