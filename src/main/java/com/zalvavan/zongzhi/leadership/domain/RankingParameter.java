/*
 * Immutable set of three strings describing a ranking tab, which can be carried through an Android
 * Parcel and rebuilt by CREATOR.
 */
package com.zalvavan.zongzhi.leadership.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingParameter implements Parcelable {
    private final String urlAction;
    private final String requestType;
    private final String tabName;

    /**
     * Takes tabName first, but the Parcel order below puts it last; the two orders are
     * independent, so pass arguments by this signature.
     */
    public RankingParameter(String tabName,String urlAction, String requestType){
        this.urlAction = urlAction;
        this.requestType = requestType;
        this.tabName = tabName;
    }

    /**
     * Must read in the order writeToParcel writes: urlAction, requestType, tabName. Swapping two
     * reads would silently exchange their values, since all three are strings.
     */
    private RankingParameter(Parcel in) {
        urlAction = in.readString();
        requestType = in.readString();
        tabName = in.readString();
    }

    public String getUrlAction() {
        return urlAction;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getTabName() {
        return tabName;
    }

    public static final Creator<RankingParameter> CREATOR = new Creator<RankingParameter>() {
        @Override
        public RankingParameter createFromParcel(Parcel in) {
            return new RankingParameter(in);
        }

        @Override
        public RankingParameter[] newArray(int size) {
            return new RankingParameter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlAction);
        dest.writeString(requestType);
        dest.writeString(tabName);
    }
}
