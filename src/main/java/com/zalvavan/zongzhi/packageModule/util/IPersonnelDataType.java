/*
 * Personnel record exposing its housing id and data type as strings.
 */
package com.zalvavan.zongzhi.packageModule.util;

/**
 *  人员数据
 */

public interface IPersonnelDataType {

     String getHousingId() ;

     String getDataType();
}
