/*
 * PlanRsp groups a list of PlanBean items under a bdid, a dateTag and a dateString, with plain
 * accessors. PlanBean is one list entry: it reports its itemViewType as its multi-item type, fills
 * empty fields through check(), and turns permissions, status, priority, noticeTime and delayDay
 * into labels, flags and drawable ids for display. It can also be passed through a Parcel. Segment
 * is a text-only entry whose item type is always 0. DataBeanConverter stores a PlanBean list as a
 * JSON string and reads it back, keeping null as null both ways.
 */
package com.galvalin.baodao.ui.home.instans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvalin.baodao.R;
import com.galvalin.baodao.utils.GsonUtil;
import com.galvalin.baodao.utils.VeDate;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PlanRsp {

    private Long bdid;
    private String dateTag;
    private String dateString;
    private List<PlanBean> data;

    public PlanRsp(Long bdid, String dateTag, String dateString, List<PlanBean> data) {
        this.bdid = bdid;
        this.dateTag = dateTag;
        this.dateString = dateString;
        this.data = data;
    }

    public Long getBdid() {
        return bdid;
    }

    public List<PlanBean> getData() {
        return data;
    }

    public String getDateString() {
        return dateString;
    }

    public String getDateTag() {
        return dateTag;
    }

    public void setBdid(Long bdid) {
        this.bdid = bdid;
    }

    public void setData(List<PlanBean> data) {
        this.data = data;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setDateTag(String dateTag) {
        this.dateTag = dateTag;
    }

    public PlanRsp() {
    }

    public static class PlanBean implements MultiItemEntity, Parcelable {

        public String day;
        public String month;
        public String year;
        /**
         * getPermissionsStr gives the self-only label for 1 and the superior label for any other
         * value, so values other than 1 and 2 act like 2.
         */
        private int permissions = 2;  // 1-自己可见  2-上级可见
        /**
         * An empty string means no delay; isShowDelayTime calls equals on it, so setting it to
         * null makes that check throw.
         */
        private String delayDay = "";
        /**
         * noticeTime and updateTime are epoch milliseconds; 0 means no reminder for noticeTime.
         */
        private long updateTime = 0;
        private String id = "";        //planId
        private int priority = 0;     //评分
        public int planType = 1;
        private long noticeTime = 0;  //提醒的时间
        private String content = "";   //提醒的文字
        private int status = 1;
        private int itemViewType = 1;  //view的类型
        public String teacherId = "";
        public boolean isTeacherPlan = false;

        public int showDataString = 0;
        public int positionInDay = 0;
        public Boolean isToday = false;
        public Boolean isShowLine = true;
        private String planDay;
        public String dateString;
        public String dateString2;

        @Override
        public int getItemType() {
            return itemViewType;
        }

        public PlanBean() {
        }

        /**
         * Fills defaults in place: an empty content gets a placeholder message, an empty id gets a
         * random UUID, and a null or empty planDay gets today's date as yyyy-MM-dd. A second call
         * changes nothing, because each field is non-empty after the first. A null content or id
         * makes the equals calls throw.
         */
        public void check(){
            if(content.equals("")){
                content = "这是一条错误的信息，请手动删除";
            }
            if(id.equals("")){
                id = UUID.randomUUID().toString();
            }
            if(planDay == null || planDay.equals("")){
                planDay = VeDate.getStringDate(new Date(), "yyyy-MM-dd");
            }
        }

        public PlanBean(String content) {
            this.content = content;
        }

        /**
         * Picks a drawable from the permissions field and the status argument, not the status
         * field. With permissions 1, status 0 gives the gray drawable and anything else the
         * colorpri one; with any other permissions the choice flips, so permissions 2 with status
         * 0 gives colorpri.
         */
        public Integer getCheckRes1(int status) {
            if (permissions == 1) {
                return status == 0 ? R.drawable.bg_rect_gray_round5 : R.drawable.bg_rect_colorpri_round5;
            } else {
                return status == 0 ? R.drawable.bg_rect_colorpri_round5 : R.drawable.bg_rect_gray_round5;
            }
        }


        public String getContent() {
            return content;
        }

        public String getDelayDay() {
            return delayDay;
        }

        /**
         * Reformats a yyyy-MM-dd delayDay as yyyy.MM.dd behind the 延期至 prefix. An empty or
         * malformed value makes the parse fail, and the catch turns that into "".
         */
        public String getDelayTimeString() {
            try {
                Date date = VeDate.parse(delayDay, "yyyy-MM-dd");
                String dt = VeDate.getStringDate(date, "yyyy.MM.dd");
                return "延期至" + dt;
            } catch (Exception e) {
                return "";
            }

        }

        public String getId() {
            return id;

        }

        public int getItemViewType() {
            return itemViewType;
        }


        public long getNoticeTime() {
            return noticeTime;
        }

        /**
         * This version always formats, so a noticeTime of 0 shows the epoch start in local time;
         * getNoticeTimeString2 returns "" for 0 instead.
         */
        public String getNoticeTimeString() {
            return VeDate.getStringDate(new Date(noticeTime), "yyyy.MM.dd HH:mm");
        }

        public String getNoticeTimeString2() {
            if (noticeTime == 0) return "";
            return VeDate.getStringDate(new Date(noticeTime), "yyyy.MM.dd HH:mm");
        }

        public int getPermissions() {
            return permissions;
        }

        public String getPermissionsStr() {
            return permissions == 1 ? "@仅自己" : "@仅上级";
        }

        public String getPlanDay() {
            return planDay;
        }

        public int getPriority() {
            return priority;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This works like getCheckRes1 but keys on the status field equalling 1: for field 1,
         * argument 0 gives gray; for any other field value, argument 0 gives colorpri.
         */
        public Integer getStatusRes(int status) {
            if (this.status == 1) {
                return status == 0 ? R.drawable.bg_rect_gray_round5 : R.drawable.bg_rect_colorpri_round5;
            } else {
                return status == 0 ? R.drawable.bg_rect_colorpri_round5 : R.drawable.bg_rect_gray_round5;
            }
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public boolean isShowDelayTime() {
            return !delayDay.equals("");
        }

        public boolean isShowNoticeTime() {
            return noticeTime != 0;
        }

        public boolean isShowRating() {
            return priority != 0;
        }
        /**
         * isShowRating1 and isShowRating2 split a non-zero priority by status 0 or 1; any other
         * status shows neither.
         */
        public boolean isShowRating1() {
            return priority != 0 && status == 0;
        }

        public boolean isShowRating2() {
            return priority != 0 && status == 1;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public void setDelayDay(String delayDay) {
            this.delayDay = delayDay;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemViewType(int itemViewType) {
            this.itemViewType = itemViewType;
        }


        public void setNoticeTime(long noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public void setPlanDay(String planDay) {
            this.planDay = planDay;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor field by field, or
         * values land in the wrong fields. day, month, year, delayDay, isTeacherPlan, isToday and
         * isShowLine are not written. After unparcelling they hold their initial values, or null
         * for the three date parts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.permissions);
            dest.writeLong(this.updateTime);
            dest.writeString(this.id);
            dest.writeString(this.planDay);
            dest.writeInt(this.priority);
            dest.writeInt(this.planType);
            dest.writeLong(this.noticeTime);
            dest.writeString(this.content);
            dest.writeInt(this.status);
            dest.writeInt(this.itemViewType);
            dest.writeString(this.dateString);
            dest.writeString(this.dateString2);
            dest.writeInt(this.positionInDay);
            dest.writeInt(this.showDataString);
            dest.writeString(this.teacherId);

        }



        protected PlanBean(Parcel in) {
            this.permissions = in.readInt();
            this.updateTime = in.readLong();
            this.id = in.readString();
            this.planDay = in.readString();
            this.priority = in.readInt();
            this.planType = in.readInt();
            this.noticeTime = in.readLong();
            this.content = in.readString();
            this.status = in.readInt();
            this.itemViewType = in.readInt();
            this.dateString = in.readString();
            this.dateString2 = in.readString();
            this.positionInDay = in.readInt();
            this.showDataString = in.readInt();
            this.teacherId=in.readString();
        }

        /**
         * Android rebuilds PlanBean from a Parcel through this static CREATOR, which delegates to
         * the protected Parcel constructor.
         */
        public static final Parcelable.Creator<PlanBean> CREATOR = new Parcelable.Creator<PlanBean>() {
            @Override
            public PlanBean createFromParcel(Parcel source) {
                return new PlanBean(source);
            }

            @Override
            public PlanBean[] newArray(int size) {
                return new PlanBean[size];
            }
        };
    }
    /**
     * Its fixed type 0 differs from PlanBean's default itemViewType of 1, as long as no PlanBean
     * has its type set to 0.
     */
    public static class Segment implements MultiItemEntity  {
        public String content;
        public Segment(String content) {
            this.content = content;
        }
        @Override
        public int getItemType() {
            return 0;
        }
    }


    /**
     * Null maps to null in both directions. Otherwise the list is serialized with Gson and parsed
     * back into PlanBean objects through GsonUtil.fromJsonList.
     */
    public static class DataBeanConverter implements PropertyConverter<List<PlanBean>, String> {
        @Override
        public List<PlanBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return GsonUtil.fromJsonList(databaseValue, PlanBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<PlanBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                // Gson's toJson writes every non-transient field, including display-only ones such
                // as isToday and positionInDay that the parcel form leaves out.
                Gson gson = new Gson();
                return gson.toJson(entityProperty);
            }
        }
    }



}
