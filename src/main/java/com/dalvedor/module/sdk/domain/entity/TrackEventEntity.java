/*
 * Records one tracking event as a row that TrackEventEntityDao stores in the "TrackEvent" table. A
 * row holds the user, an event number, the previous and current page, free-form event data and a
 * timestamp. The four-argument constructor is for new events and fills in the user and time
 * itself, while the seven-argument one rebuilds a stored row, id included. toString renders the
 * whole object as JSON through the application's shared Gson.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.setting.Session;

public class TrackEventEntity extends BaseEntity {
    //用户id
    public String pk_user;
    //事件id
    public int event_id;
    //前一页面id
    public String pre_page_id;
    //当前页面id
    public String curr_page_id;
    //事件数据
    public String event_data;
    //事件触发的时间戳
    public Long event_time;
    /**
     * Stays null for a new event until it is inserted. The DAO then lets SQLite choose the id and
     * writes the row id back here.
     */
    public Long id;

    public TrackEventEntity() {
    }

    public TrackEventEntity(int event_id, String pre_page_id, String curr_page_id, String event_data) {
        // Read from Session when the object is built, so the event keeps whatever Session returned
        // at that moment even if the user changes before the event is saved.
        this.pk_user = Session.getPKUser();
        this.event_id = event_id;
        this.pre_page_id = pre_page_id;
        this.curr_page_id = curr_page_id;
        this.event_data = event_data;
        // Milliseconds since the epoch, taken when the object is built rather than when it is
        // inserted.
        this.event_time = System.currentTimeMillis();
    }

    /**
     * Argument order matches the DAO's cursor columns, with id first and event_time last.
     */
    public TrackEventEntity(Long id, String pk_user, int event_id, String pre_page_id,
                            String curr_page_id, String event_data, Long event_time) {
        this.id = id;
        this.pk_user = pk_user;
        this.event_id = event_id;
        this.pre_page_id = pre_page_id;
        this.curr_page_id = curr_page_id;
        this.event_data = event_data;
        this.event_time = event_time;
    }

    public String getPk_user() {
        return pk_user;
    }

    public void setPk_user(String pk_user) {
        this.pk_user = pk_user;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getPre_page_id() {
        return pre_page_id;
    }

    public void setPre_page_id(String pre_page_id) {
        this.pre_page_id = pre_page_id;
    }

    public String getCurr_page_id() {
        return curr_page_id;
    }

    public void setCurr_page_id(String curr_page_id) {
        this.curr_page_id = curr_page_id;
    }

    public String getEvent_data() {
        return event_data;
    }

    public void setEvent_data(String event_data) {
        this.event_data = event_data;
    }

    public Long getEvent_time() {
        return event_time;
    }

    public void setEvent_time(Long event_time) {
        this.event_time = event_time;
    }

    @Override
    public String toString() {
        // The JSON is built from the object's fields rather than its getters.
        return BaseSdkApplication.Companion.getGson().toJson(this);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
