/*
 * Holds a list of comments parsed from JSON, where Gson maps each short key to a named field, and
 * lets a single comment travel through an Android Parcel. Each comment can carry the comment it
 * answers in replied, so a comment and its chain of parents are written and read together, in the
 * same field order on both sides.
 */
package com.zalvavan.zongzhi.leadership.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalvavan.zongzhi.R;

import java.util.List;

public class CommentResponseBean {
    /**
     * Stays null when the JSON has no data key, so callers iterating getData should allow for
     * that.
     */
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public static class CommentBean implements Parcelable{
        private String id;

        @SerializedName("pingLR")
        private String commenter;

        @SerializedName("pingLRHead")
        private String avatar;

        @SerializedName("pingLRSex")
        private String gender;

        @SerializedName("pingLRLeiX")
        private String commenterCategory;

        @SerializedName("neiR")
        private String content;

        @SerializedName("chuangJShJ")
        private String time;

        @SerializedName("huiFSh")
        private String replyCount;

        @SerializedName("xiaoXID")
        private String messageId;

        /**
         * Same type as the enclosing comment; Gson fills it recursively, and it stays null when
         * the key is absent.
         */
        @SerializedName("shangJPL")
        private CommentBean replied;

        public CommentBean() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; the nested replied comment
         * is rebuilt through CREATOR with this class's loader, and a null written there comes back
         * as null.
         */
        private CommentBean(Parcel in) {
            id = in.readString();
            commenter = in.readString();
            avatar = in.readString();
            gender = in.readString();
            commenterCategory = in.readString();
            content = in.readString();
            time = in.readString();
            replyCount = in.readString();
            messageId = in.readString();
            replied = in.readParcelable(CommentBean.class.getClassLoader());
        }

        public String getId() {
            return id;
        }

        public String getCommenter() {
            return commenter;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Picks the icon from two fields: a category of "0" wins over gender and gives the
         * department icon; otherwise gender "2" gives female and anything else, including null,
         * gives male. For example, category "1" with gender "2" yields R.mipmap.female. Comparing
         * from the literal side keeps null fields from throwing.
         */
        public int getGenderResource() {
            if ("0".equals(commenterCategory)) {
                //单位
                return R.mipmap.department;
            } else {
                //个人男女
                return "2".equals(gender)? R.mipmap.female:R.mipmap.male;
            }
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getMessageId() {
            return messageId;
        }

        public CommentBean getReplied() {
            return replied;
        }

        public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
            @Override
            public CommentBean createFromParcel(Parcel in) {
                return new CommentBean(in);
            }

            @Override
            public CommentBean[] newArray(int size) {
                return new CommentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(commenter);
            dest.writeString(avatar);
            dest.writeString(gender);
            dest.writeString(commenterCategory);
            dest.writeString(content);
            dest.writeString(time);
            dest.writeString(replyCount);
            dest.writeString(messageId);
            // Writes the nested comment after the flat strings, so a reply chain is written
            // depth-first; reordering here needs the same change in the Parcel constructor.
            dest.writeParcelable(replied,flags);
        }
    }
}
