/*
 * Immutable pair of a housing id and a data-type string, set once by the constructor, which takes
 * the housing id first.
 */
package com.zalvavan.zongzhi.packageModule.domain;

public class PersonnelDataTypeChangeEvent {

    private final String dataType;
    private final String housingId;

    public PersonnelDataTypeChangeEvent(String housingId, String dataType) {
        this.housingId = housingId;
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getHousingId() {
        return housingId;
    }
}
