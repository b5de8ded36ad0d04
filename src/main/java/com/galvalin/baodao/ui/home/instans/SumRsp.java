/*
 * Groups a list of SumBean entries under a bdid and a date string. DataBeanConverter lets greenDAO
 * store that list as one JSON text column and rebuild it on load. Each SumBean serves two roles: a
 * row for a multi-type RecyclerView adapter, where getItemType hands back itemViewType, and a
 * Parcelable that carries its nested VisitsBean and TagsBean lists with it. The is... methods and
 * getCheckRes1 derive display state from the stored fields, and check() replaces empty text fields
 * with defaults. Every Parcelable here reads its parcel in exactly the order its writeToParcel
 * writes it.
 */
package com.galvalin.baodao.ui.home.instans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvalin.baodao.R;
import com.galvalin.baodao.utils.GsonUtil;
import com.galvalin.baodao.utils.VeDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SumRsp {
    /**
     * bdid is boxed, so it is null until set, for example after the no-argument constructor.
     */
    private Long bdid;
    private String dateString;
    /**
     * This list is what DataBeanConverter turns to and from JSON; the no-argument constructor
     * leaves it null.
     */
    private List<SumBean> data;


    public SumRsp(Long bdid, String dateString, List<SumBean> data) {
        this.bdid = bdid;
        this.dateString = dateString;
        this.data = data;
    }

    public Long getBdid() {
        return bdid;
    }

    public List<SumBean> getData() {
        return data;
    }

    public String getDateString() {
        return dateString;
    }

    public void setBdid(Long bdid) {
        this.bdid = bdid;
    }

    public void setData(List<SumBean> data) {
        this.data = data;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public SumRsp() {
    }


    /**
     * Maps null to null in both directions. It writes with Gson but reads with
     * GsonUtil.fromJsonList, so both must agree on field names and the list format, or stored rows
     * will not read back.
     */
    public static class DataBeanConverter implements PropertyConverter<List<SumBean>, String> {
        @Override
        public String convertToDatabaseValue(List<SumBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public List<SumBean> convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null
                    : GsonUtil.fromJsonList(databaseValue, SumBean.class);
        }

    }

    /**
     * A single entry. Its defaults are empty strings, zero times, priority 0, permissions 2 and
     * empty lists, so a fresh bean passes the display checks and check() without throwing. The one
     * exception is delImgs, which starts null.
     */
    public static class SumBean implements MultiItemEntity, Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        private String dailyHours = "";
        private long updateTime = 0;
        private int priority = 0;
        private String userId = "";
        private String content = "";
        private String dailyTime = "";
        private long createTime = 0;
        /**
         * Only the value 1 is singled out by getPermissionsStr and getCheckRes1, so the default 2
         * and any other value behave the same way.
         */
        private int permissions = 2;
        private String id = "";
        private String dailyDayId = "";
        private List<String> imgs = new ArrayList<>();
        /**
         * Without an initializer this stays null until set. Parcelling keeps that null, because
         * writeStringList records a null list and createStringArrayList returns null for it.
         */
        private List<String> delImgs;
        private List<String> localImgs = new ArrayList<>();
        /**
         * showImgs and showTags are the lists the display checks read; imgs and tags are not read
         * by any of them.
         */
        private List<String> showImgs = new ArrayList<>();
        private List<TagsBean> showTags = new ArrayList<>();
        private List<TagsBean> tags = new ArrayList<>();
        private List<VisitsBean> visits = new ArrayList<>();

        public SumBean() {
        }

        //控制是否需要展示 图片的容器
        public boolean isShowImgView1() {
            // Null and empty both give false, while one image gives true.
            return !(showImgs == null || showImgs.size() == 0);
        }

        public boolean isShowImgView2() {
            // Only more than three images give true: three gives false and four gives true.
            return !(showImgs == null || showImgs.size() <= 3);
        }

        public boolean isShowRating() {
            return priority != 0;
        }

        public boolean isShowTabs() {
            // A null showTags throws inside the try and leaves result false, so null and empty
            // lists both give false.
            boolean result = false;
            try {
                result = showTags.size() != 0;
            } catch (Exception e) {
            }
            return result;
        }

        public boolean isShowImg(int index) {
            // index is compared against the count, so it works as a 1-based position. With two
            // images, index 2 gives true and index 3 gives false. showImgs must be non-null here.
            return showImgs.size() >= index;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDailyDayId() {
            return dailyDayId;
        }

        public String getDailyHours() {
            return dailyHours;
        }

        public String getDailyTime() {
            return dailyTime;
        }

        public List<String> getDelImgs() {
            return delImgs;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getLocalImgs() {
            return localImgs;
        }

        public int getPermissions() {
            return permissions;
        }

        public String getPermissionsStr() {
            // Only permissions 1 yields the first label; every other value, including the default
            // 2, yields the second.
            if (permissions == 1) {
                return "@仅自己";
            } else {
                return "@仅上级";
            }
        }

        public int getPriority() {
            return priority;
        }

        public List<String> getShowImgs() {
            return showImgs;
        }

        public List<TagsBean> getShowTags() {
            return showTags;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<VisitsBean> getVisits() {
            return visits;
        }

        public VisitsBean getVisitInfo() {
            // visits must hold at least one entry. An empty list makes get(0) throw
            // IndexOutOfBoundsException, and a null list throws as well.
            VisitsBean result = visits.get(0);
            return result;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDailyDayId(String dailyDayId) {
            this.dailyDayId = dailyDayId;
        }

        public void setDailyHours(String dailyHours) {
            this.dailyHours = dailyHours;
        }

        public void setDailyTime(String dailyTime) {
            this.dailyTime = dailyTime;
        }

        public void setDelImgs(List<String> delImgs) {
            this.delImgs = delImgs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setLocalImgs(List<String> localImgs) {
            this.localImgs = localImgs;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setShowImgs(List<String> showImgs) {
            this.showImgs = showImgs;
        }

        public void setShowTags(List<TagsBean> showTags) {
            this.showTags = showTags;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVisits(List<VisitsBean> visits) {
            this.visits = visits;
        }

        /**
         * Fills each empty field with a default: a fixed placeholder text for content, the current
         * time as HH:mm for dailyHours, today's date as yyyy-MM-dd for dailyTime, and a random
         * UUID for id. Fields that already hold text are kept. Each of the four fields must be
         * non-null, since equals is called on it. The defaults satisfy this, but a null set
         * through a setter or read from a parcel makes the call throw.
         */
        public void check() {
            if (content.equals("")) {
                content = "这是一条错误的信息，请手动删除";
            }
            if (dailyHours.equals("")) {
                dailyHours = VeDate.getStringDate(new Date(), "HH:mm");
            }
            if (dailyTime.equals("")) {
                dailyTime = VeDate.getStringDate(new Date(), "yyyy-MM-dd");
            }
            if (id.equals("")) {
                id = UUID.randomUUID().toString();
            }
        }

        @Override
        public int getItemType() {
            // Returns itemViewType, which is declared further down with default 1. A multi-type
            // adapter calls this to choose the layout for the row.
            return itemViewType;
        }

        private String sumPosition;

        public void setSumPosition(String sumPosition) {
            this.sumPosition = sumPosition;
        }

        public String getSumPosition() {
            return sumPosition;
        }

        private boolean needFocus = false;

        public void setNeedFocus(boolean needFocus) {
            this.needFocus = needFocus;
        }

        public boolean isNeedFocus() {
            return this.needFocus;
        }

        private int itemViewType = 1;

        public int getItemViewType() {
            return itemViewType;
        }

        public void setItemViewType(int itemViewType) {
            this.itemViewType = itemViewType;
        }

        /**
         * Public with no accessors; it is parcelled right after itemViewType.
         */
        public int positionInDay;

        /**
         * Picks the icon for one of two radio buttons. blog 0 is the button for permissions 1, and
         * any other blog value is the button for every other permissions value. With permissions
         * 1, blog 0 gets ic_radio_on and blog 1 gets ic_radio_off. With permissions 2 it is the
         * reverse, so exactly one of the pair shows as on.
         */
        public Integer getCheckRes1(int blog) {

            if (permissions == 1) {
                if (blog == 0) {
                    return R.drawable.ic_radio_on;
                } else {
                    return R.drawable.ic_radio_off;
                }
            } else {
                if (blog == 0) {
                    return R.drawable.ic_radio_off;
                } else {
                    return R.drawable.ic_radio_on;
                }
            }

        }

        /**
         * One visit attached to an entry. Only addressBookName, giftName and giftPriceStr default
         * to empty strings; the other strings start null.
         */
        public static class VisitsBean implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            private String addressBookName = "";
            private long createTime;
            private String giftName = "";
            /**
             * giftPrice and giftPriceStr are set separately, and nothing in this class derives one
             * from the other.
             */
            private double giftPrice;
            private String giftPriceStr = "";
            private String addBookId;
            private int showOrder;
            private String logId;
            private String id;
            private String dailyId;
            private int type;

            public String getAddBookId() {
                return addBookId;
            }

            public String getAddressBookName() {
                return addressBookName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDailyId() {
                return dailyId;
            }

            public String getGiftName() {
                return giftName;
            }

            public double getGiftPrice() {
                return giftPrice;
            }

            public String getGiftPriceStr() {
                return giftPriceStr;
            }

            public String getId() {
                return id;
            }

            public String getLogId() {
                return logId;
            }

            public int getShowOrder() {
                return showOrder;
            }

            public int getType() {
                return type;
            }

            public void setAddBookId(String addBookId) {
                this.addBookId = addBookId;
            }

            public void setAddressBookName(String addressBookName) {
                this.addressBookName = addressBookName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDailyId(String dailyId) {
                this.dailyId = dailyId;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setGiftPrice(double giftPrice) {
                this.giftPrice = giftPrice;
            }

            public void setGiftPriceStr(String giftPriceStr) {
                this.giftPriceStr = giftPriceStr;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogId(String logId) {
                this.logId = logId;
            }

            public void setShowOrder(int showOrder) {
                this.showOrder = showOrder;
            }

            public void setType(int type) {
                this.type = type;
            }

            public VisitsBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.addressBookName);
                dest.writeLong(this.createTime);
                dest.writeString(this.giftName);
                dest.writeDouble(this.giftPrice);
                dest.writeString(this.giftPriceStr);
                dest.writeString(this.addBookId);
                dest.writeInt(this.showOrder);
                dest.writeString(this.logId);
                dest.writeString(this.id);
                dest.writeString(this.dailyId);
                dest.writeInt(this.type);
            }

            protected VisitsBean(Parcel in) {
                this.addressBookName = in.readString();
                this.createTime = in.readLong();
                this.giftName = in.readString();
                this.giftPrice = in.readDouble();
                this.giftPriceStr = in.readString();
                this.addBookId = in.readString();
                this.showOrder = in.readInt();
                this.logId = in.readString();
                this.id = in.readString();
                this.dailyId = in.readString();
                this.type = in.readInt();
            }

            /**
             * SumBean's Parcel constructor passes this to createTypedArrayList to rebuild the
             * visits list.
             */
            public static final Creator<VisitsBean> CREATOR = new Creator<VisitsBean>() {
                @Override
                public VisitsBean createFromParcel(Parcel source) {
                    return new VisitsBean(source);
                }

                @Override
                public VisitsBean[] newArray(int size) {
                    return new VisitsBean[size];
                }
            };
        }

        /**
         * A tag with a name and an id. giftName, giftPrice and type are public and are set
         * directly or through the five-argument constructor. type defaults to 0, and the
         * two-argument constructor keeps that default.
         */
        public static class TagsBean implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            public String giftName;
            public int giftPrice;
            private String name;
            private String id;
            public int type = 0;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes name and id first, then the three public fields; the Parcel constructor
                // reads them back in this same order.
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeString(this.giftName);
                dest.writeInt(this.giftPrice);
                dest.writeInt(this.type);
            }

            public TagsBean(String name, String id) {
                this.name = name;
                this.id = id;
            }

            public TagsBean(String name, String id, String giftName, int giftPrice, int type) {
                this.name = name;
                this.id = id;
                this.giftName = giftName;
                this.giftPrice = giftPrice;
                this.type = type;
            }

            public TagsBean() {
            }

            protected TagsBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
                this.giftName = in.readString();
                this.giftPrice = in.readInt();
                this.type = in.readInt();
            }

            /**
             * Rebuilds both the showTags and the tags lists in SumBean's Parcel constructor.
             */
            public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                @Override
                public TagsBean createFromParcel(Parcel source) {
                    return new TagsBean(source);
                }

                @Override
                public TagsBean[] newArray(int size) {
                    return new TagsBean[size];
                }
            };
        }


        /**
         * Reads the fields in exactly the order writeToParcel writes them. The three typed lists
         * come last, as showTags, visits, tags, and each is rebuilt through its element type's
         * CREATOR.
         */
        protected SumBean(Parcel in) {
            this.dailyHours = in.readString();
            this.updateTime = in.readLong();
            this.priority = in.readInt();
            this.userId = in.readString();
            this.content = in.readString();
            this.dailyTime = in.readString();
            this.createTime = in.readLong();
            this.permissions = in.readInt();
            this.id = in.readString();
            this.dailyDayId = in.readString();
            // Each list comes back as a new ArrayList, and a list that was written as null comes
            // back null.
            this.imgs = in.createStringArrayList();
            this.delImgs = in.createStringArrayList();
            this.localImgs = in.createStringArrayList();
            this.showImgs = in.createStringArrayList();
            this.needFocus = in.readByte() != 0;
            this.sumPosition = in.readString();
            this.itemViewType = in.readInt();
            this.positionInDay = in.readInt();
            this.showTags = in.createTypedArrayList(TagsBean.CREATOR);
            this.visits = in.createTypedArrayList(VisitsBean.CREATOR);
            this.tags = in.createTypedArrayList(TagsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any field added to SumBean must be written here and read in the Parcel constructor
            // at the same position; otherwise every later value reads back shifted.
            dest.writeString(this.dailyHours);
            dest.writeLong(this.updateTime);
            dest.writeInt(this.priority);
            dest.writeString(this.userId);
            dest.writeString(this.content);
            dest.writeString(this.dailyTime);
            dest.writeLong(this.createTime);
            dest.writeInt(this.permissions);
            dest.writeString(this.id);
            dest.writeString(this.dailyDayId);
            dest.writeStringList(this.imgs);
            dest.writeStringList(this.delImgs);
            dest.writeStringList(this.localImgs);
            dest.writeStringList(this.showImgs);
            // needFocus travels as one byte, and the reader treats any nonzero byte as true.
            dest.writeByte(this.needFocus ? (byte) 1 : (byte) 0);
            dest.writeString(this.sumPosition);
            dest.writeInt(this.itemViewType);
            dest.writeInt(this.positionInDay);
            dest.writeTypedList(this.showTags);
            dest.writeTypedList(this.visits);
            dest.writeTypedList(this.tags);
        }


        /**
         * Parcelable requires this to rebuild single SumBean objects and SumBean arrays from a
         * Parcel.
         */
        public static final Creator<SumBean> CREATOR = new Creator<SumBean>() {
            @Override
            public SumBean createFromParcel(Parcel source) {
                return new SumBean(source);
            }

            @Override
            public SumBean[] newArray(int size) {
                return new SumBean[size];
            }
        };
    }


}
