/*
 * Holds one user's profile, login-session tokens and role codes as a Gson-mapped entity, filled
 * through setters or deserialization. The role checks compare the user-type code against the
 * department constants, and for unit users the unit-category code splits the role further. The
 * info-collection id string is split on demand into a list, and the nested CulturalCenter type
 * maps short JSON keys onto readable field names.
 */
package com.zalvavan.zongzhi.main.domain;

import android.text.TextUtils;

import com.dvp.base.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Staff extends BaseEntity {

	/**
	 * Values 0, 1, 2 and 8 are compared with yongHLB, while 6 and 99 are compared with danWLB only
	 * after yongHLB has matched ID_DEPARTMENT_UNIT.
	 */
	public static final String ID_DEPARTMENT_CENTER = "0";
	public static final String ID_DEPARTMENT_GRID = "1";
	public static final String ID_DEPARTMENT_UNIT = "2";
	public static final String ID_DEPARTMENT_UNIT_CULTURAL_TRAVEL = "6";
	public static final String ID_DEPARTMENT_CULTURAL_TRAVEL = "8";
	public static final String ID_DEPARTMENT_UNIT_OTHER = "99";

	private String id; // 用户ID
	private String name; // 用户姓名
	private String loginName; // 登录名
	private String password; // 密码
	private String siteId; // 街道ID
	/**
	 * Drives isNormalStaff, isLeadership, isUnitStaff and isCulturalTravelStaff; a null value
	 * makes every one of them false, because each constant is non-null.
	 */
	private String yongHLB; // 用户类型类别ID
	private String mobile; // 电话
	private String sex; // 性别
	private String yingHXChId;// 隐患巡查ID

	private String articleClassid; // 栏目ID
	private String qdqk; // 文化活动开展的情况

	private String head; // 头像
	private String danWId; // 单位ID

	private String danWMCh; // 单位名称
	/**
	 * Read only by the unit sub-checks, which consult it after isUnitStaff is true.
	 */
	private String danWLB; // 单位类别ID

	private String shiFDWFZR; // 是否单位负责人
	private String shiPRH; // 是否融合单位
	private String shiPRHUrl;// 融合单位图片
	private String climename;
	private String climecode;
	private String statusCode;
	private String errorMessage;

	private String refresh_token;
	private String access_token;
	private String agoraAppId;
	private String zhiHZhLLDT;

	private int bfxz;

	private long login_time;

	private String wenhzhxId; // 文化中心ID
	/**
	 * Kept raw and parsed by getInfoCollectionIdList on each call.
	 */
	private String xxcjId; // 信息采集ID，多个以逗号分隔

	public String getZhiHZhLLDT() {
		return zhiHZhLLDT;
	}

	public void setZhiHZhLLDT(String zhiHZhLLDT) {
		this.zhiHZhLLDT = zhiHZhLLDT;
	}

	public int getBfxz() {
		return bfxz;
	}

	public void setBfxz(int bfxz) {
		this.bfxz = bfxz;
	}

	public long getLogin_time() {
		return login_time;
	}

	public void setLogin_time(long login_time) {
		this.login_time = login_time;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getAgoraAppId() {
		return agoraAppId;
	}

	public void setAgoraAppId(String agoraAppId) {
		this.agoraAppId = agoraAppId;
	}

	public String getShiPRH() {
		return shiPRH;
	}

	public void setShiPRH(String shiPRH) {
		this.shiPRH = shiPRH;
	}

	public String getShiPRHUrl() {
		return shiPRHUrl;
	}

	public void setShiPRHUrl(String shiPRHUrl) {
		this.shiPRHUrl = shiPRHUrl;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDanWMCh() {
		return danWMCh;
	}

	public void setDanWMCh(String danWMCh) {
		this.danWMCh = danWMCh;
	}

	public String getClimename() {
		return climename;
	}

	public void setClimename(String climename) {
		this.climename = climename;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getClimecode() {
		return climecode;
	}

	public void setClimecode(String climecode) {
		this.climecode = climecode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getDanWId() {
		return danWId;
	}

	public void setDanWId(String danWId) {
		this.danWId = danWId;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getYongHLB() {
		return yongHLB;
	}

	public void setYongHLB(String yongHLB) {
		this.yongHLB = yongHLB;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShiFDWFZR() {
		return shiFDWFZR;
	}

	public void setShiFDWFZR(String shiFDWFZR) {
		this.shiFDWFZR = shiFDWFZR;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWenhzhxId() {
		return wenhzhxId;
	}

	public String getDanWLB() {
		return danWLB;
	}

	public String getYingHXChId() {
		return yingHXChId;
	}

	public String getArticleClassid() {
		return articleClassid;
	}

	/**
	 * Returns a new list each call and never null. With "1,2,3," the split yields 1, 2, 3 because
	 * Java's split drops trailing empty strings. With ",,4" it yields two empty strings and 4, and
	 * the empty ones are filtered out. A comma-free value such as "7" gives a one-element list,
	 * and null or "" gives an empty list.
	 */
	public List<String> getInfoCollectionIdList() {
		// 1,2,3,
		if (!TextUtils.isEmpty(xxcjId) && xxcjId.contains(",")) {
			String[] split = xxcjId.split(",");
			List<String> idList = new ArrayList<>();
			// The empty check removes pieces produced by leading or doubled commas, which split
			// keeps.
			for (String id : split) {
				if (!TextUtils.isEmpty(id)) {
					idList.add(id);
				}
			}
			return idList;
		} else {
			List<String> strings = new ArrayList<>(1);
			if (!TextUtils.isEmpty(xxcjId)) {
				strings.add(xxcjId);
			}
			return strings;
		}

	}

	/**
	 * TextUtils.equals is null-safe, so an unset yongHLB returns false rather than throwing.
	 */
	public boolean isNormalStaff() {
		return TextUtils.equals(ID_DEPARTMENT_GRID, yongHLB);
	}

	public boolean isCulturalTravelStaff() {
		return TextUtils.equals(ID_DEPARTMENT_CULTURAL_TRAVEL, yongHLB);
	}

	public boolean isLeadership() {
		return TextUtils.equals(ID_DEPARTMENT_CENTER, yongHLB);
	}

	public boolean isUnitStaff() {
		return TextUtils.equals(ID_DEPARTMENT_UNIT, yongHLB);
	}

	/**
	 * Any danWLB other than "99" counts, including null and "6". A unit cultural-travel user is
	 * therefore also reported as unit-normal staff.
	 */
	public boolean isUnitNormalStaff() {
		return isUnitStaff() && !TextUtils.equals(ID_DEPARTMENT_UNIT_OTHER, danWLB);
	}

	/**
	 * Within unit staff this is the exact complement of isUnitNormalStaff, so exactly one of the
	 * two is true whenever isUnitStaff is true.
	 */
	public boolean isUnitOtherStaff() {
		return isUnitStaff() && TextUtils.equals(ID_DEPARTMENT_UNIT_OTHER, danWLB);
	}

	/**
	 * Overlaps isUnitNormalStaff, because "6" is not "99"; callers that branch on both must decide
	 * which one to test first.
	 */
	public boolean isUnitCulturalTravelStaff() {
		return isUnitStaff() && TextUtils.equals(ID_DEPARTMENT_UNIT_CULTURAL_TRAVEL, danWLB);
	}

	/**
	 * True for any non-empty yingHXChId; the id's content is not checked.
	 */
	public boolean hasTroublePatrol() {
		return !TextUtils.isEmpty(yingHXChId);
	}

	public String getQdqk() {
		return qdqk;
	}

	public void setQdqk(String qdqk) {
		this.qdqk = qdqk;
	}

	/**
	 * Bound to the JSON key "wenhzhx", and stays null when that key is absent; the getter returns
	 * the value as is.
	 */
	@SerializedName("wenhzhx")
	private CulturalCenter culturalCenter;// 文化中心

	public CulturalCenter getCulturalCenter() {
		return culturalCenter;
	}

	/**
	 * Only Gson fills these package-private fields, using the keys in the annotations, since the
	 * type has getters only. If a key is absent, range stays 0 and the string fields stay null.
	 * Longitude and latitude stay strings, so callers must parse them before any distance check
	 * against range.
	 */
	public static class CulturalCenter {

		@SerializedName("kaiMDKShJ")
		String openTime;
		@SerializedName("guanMDKShJ")
		String closeTime;
		@SerializedName("daKFW")
		int range;
		@SerializedName("zxName")
		String name;
		@SerializedName("jinD")
		String longitude;
		@SerializedName("weiD")
		String latitude;

		public String getOpenTime() {
			return openTime;
		}

		public String getCloseTime() {
			return closeTime;
		}

		public int getRange() {
			return range;
		}

		public String getName() {
			return name;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getLatitude() {
			return latitude;
		}
	}
}
