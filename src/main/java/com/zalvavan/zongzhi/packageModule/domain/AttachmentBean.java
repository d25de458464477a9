/*
 * Describes one uploaded file and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the protected Parcel constructor move the seven string fields in one fixed
 * order, and that order is the only link between them. Adding, removing or reordering a field on
 * one side alone shifts every later value into the wrong field. CREATOR is what Android calls to
 * rebuild single instances and arrays from a parcel.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachmentBean implements Parcelable {

    /**
     * fileName : /dcims//upload/LOG/50623/imgs/20181130152258A07ZRS0QSZ.jpg
     * attachType : .jpg
     * size : 1
     * physicalName : 20181130152258A07ZRS0QSZ.jpg
     * attachName : 20181130152258A07ZRS0QSZ.jpg
     * id : 0b81451bfff5413ebf2fae37baa862ea
     * uploadTime : 2018-11-30 15:22:58
     */

    private String fileName;
    private String attachType;
    private String size;
    private String physicalName;
    private String attachName;
    private String id;
    private String uploadTime;
    public AttachmentBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.attachType);
        dest.writeString(this.size);
        dest.writeString(this.physicalName);
        dest.writeString(this.attachName);
        dest.writeString(this.id);
        dest.writeString(this.uploadTime);
    }

    /**
     * A null written by writeString reads back as null here, so unset fields stay null after the
     * round trip.
     */
    protected AttachmentBean(Parcel in) {
        this.fileName = in.readString();
        this.attachType = in.readString();
        this.size = in.readString();
        this.physicalName = in.readString();
        this.attachName = in.readString();
        this.id = in.readString();
        this.uploadTime = in.readString();
    }

    public static final Creator<AttachmentBean> CREATOR = new Creator<AttachmentBean>() {
        @Override
        public AttachmentBean createFromParcel(Parcel source) {
            return new AttachmentBean(source);
        }

        @Override
        public AttachmentBean[] newArray(int size) {
            return new AttachmentBean[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public String getAttachType() {
        return attachType;
    }

    public String getSize() {
        return size;
    }

    public String getPhysicalName() {
        return physicalName;
    }

    public String getAttachName() {
        return attachName;
    }

    public String getId() {
        return id;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    /**
     * Plain concatenation of a fixed base and fileName with no encoding; a null fileName yields
     * the base followed by the text null.
     */
    public String getUrl(){
        return "https://203.0.113.10:1443/" + fileName;
    }
}
